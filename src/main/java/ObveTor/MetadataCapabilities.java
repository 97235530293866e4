package ObveTor;

/**
 * What a metadata source can list: the table types it reports and the additional ones a cache
 * keeps as well.
 */
public class MetadataCapabilities {

  private final String[] tableTypes;
  private final String[] additionalTableTypes;

  public MetadataCapabilities(String[] tableTypes, String[] additionalTableTypes) {
    // The arrays are kept as given and returned as they are, so changes to them show through.
    this.tableTypes = tableTypes;
    this.additionalTableTypes = additionalTableTypes;
  }

  public String[] getTableTypes() {
    return tableTypes;
  }

  public String[] getAdditionalTableTypes() {
    return additionalTableTypes;
  }
}
