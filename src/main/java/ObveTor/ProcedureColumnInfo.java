/*
 * Holds one metadata row for a routine column, fixed at construction and read through getters. The
 * shorter constructor serves routines whose specific name is their own name and forwards to the
 * full one.
 */
package ObveTor;

/**
 * One parameter or result column of a procedure or function; direction is the JDBC column type
 * (1 in, 2 in/out, 4 out, 5 return, ...).
 */
public class ProcedureColumnInfo {

  private final int ordinal;
  private final String id;
  private final String catalog;
  private final String schema;
  private final String procedure;
  /**
   * specificName can differ from procedure only through the full constructor; the short one copies
   * procedure into it.
   */
  private final String specificName;
  private final String name;
  /**
   * direction is stored as a plain int with no check, so codes outside those listed pass through
   * unchanged.
   */
  private final int direction;
  private final int dataType;
  private final int length;
  private final int precision;
  private final int scale;
  /**
   * optional is a flag only; nothing here supplies a default for an omitted argument.
   */
  private final boolean optional;
  private final String typeName;
  private final String description;

  public ProcedureColumnInfo(int ordinal, String id, String catalog, String schema, String procedure, String name,
      int direction, int dataType, int length, int precision, int scale, boolean optional, boolean hidden,
      String typeName, String description, Object extra) {
    // procedure is passed twice, filling both the procedure and specificName slots, so for a
    // routine named ADD_ORDER both getProcedure and getSpecificName return ADD_ORDER.
    this(ordinal, id, catalog, schema, procedure, procedure, name, direction, dataType, length, precision, scale,
        optional, hidden, typeName, description, extra);
  }

  /**
   * Arguments run in field order, with specificName between procedure and name, the slot that the
   * short form omits.
   */
  public ProcedureColumnInfo(int ordinal, String id, String catalog, String schema, String procedure,
      String specificName, String name, int direction, int dataType, int length, int precision, int scale,
      boolean optional, boolean hidden, String typeName, String description, Object extra) {
    this.ordinal = ordinal;
    this.id = id;
    this.catalog = catalog;
    this.schema = schema;
    this.procedure = procedure;
    this.specificName = specificName;
    this.name = name;
    this.direction = direction;
    this.dataType = dataType;
    this.length = length;
    this.precision = precision;
    this.scale = scale;
    this.optional = optional;
    this.typeName = typeName;
    this.description = description;
  }

  public int getOrdinal() { return ordinal; }
  public String getId() { return id; }
  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getProcedure() { return procedure; }
  public String getSpecificName() { return specificName; }
  public String getName() { return name; }
  public int getDirection() { return direction; }
  public int getDataType() { return dataType; }
  public int getLength() { return length; }
  public int getPrecision() { return precision; }
  public int getScale() { return scale; }
  public boolean isOptional() { return optional; }
  public String getTypeName() { return typeName; }
  public String getDescription() { return description; }
}
