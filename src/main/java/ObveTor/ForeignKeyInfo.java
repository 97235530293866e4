/*
 * Holds one column of a foreign key as an immutable row, the kind ForeignKeyCollector gathers. It
 * pairs the referenced side's catalog, schema, table and column with the referencing side's, and
 * adds the key names, the position and the deferrability.
 */
package ObveTor;

/**
 * One column of a foreign key: the referenced (primary key) side and the referencing side.
 */
public class ForeignKeyInfo {

  private final short position;
  private final String pkCatalog;
  private final String pkSchema;
  private final String pkTable;
  private final String pkColumn;
  private final String fkCatalog;
  private final String fkSchema;
  private final String fkTable;
  private final String fkColumn;
  /**
   * The constraint names, taken from the constructor's pkName and fkName in that order.
   */
  private final String pkName;
  private final String fkName;
  private final int deferrability;

  /**
   * The arguments come as four pk values, then four fk values, then pkName, fkName and
   * deferrability; the trailing extra argument is accepted but not kept in any field.
   */
  public ForeignKeyInfo(short position, String pkCatalog, String pkSchema, String pkTable, String pkColumn,
      String fkCatalog, String fkSchema, String fkTable, String fkColumn, String pkName, String fkName,
      int deferrability, Object extra) {
    this.position = position;
    this.pkCatalog = pkCatalog;
    this.pkSchema = pkSchema;
    this.pkTable = pkTable;
    this.pkColumn = pkColumn;
    this.fkCatalog = fkCatalog;
    this.fkSchema = fkSchema;
    this.fkTable = fkTable;
    this.fkColumn = fkColumn;
    this.pkName = pkName;
    this.fkName = fkName;
    this.deferrability = deferrability;
  }

  public short getPosition() { return position; }
  public String getPkCatalog() { return pkCatalog; }
  public String getPkSchema() { return pkSchema; }
  public String getPkTable() { return pkTable; }
  public String getPkColumn() { return pkColumn; }
  public String getFkCatalog() { return fkCatalog; }
  public String getFkSchema() { return fkSchema; }
  public String getFkTable() { return fkTable; }
  public String getFkColumn() { return fkColumn; }
  public String getPkName() { return pkName; }
  public String getFkName() { return fkName; }
  public int getDeferrability() { return deferrability; }
}
