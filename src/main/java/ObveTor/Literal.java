/*
 * Keeps a SQL literal's text unconverted, typed with a java.sql.Types code.
 */
package ObveTor;

import java.sql.Types;

/**
 * A literal written in SQL: a number, a string or a boolean, kept as its text.
 */
public class Literal extends Expression {

  private final LiteralType literalType;
  private final LiteralValue value;

  public Literal(LiteralType literalType, String text) {
    this.literalType = literalType;
    // NUMBER maps to NUMERIC, BOOLEAN to BOOLEAN and STRING to VARCHAR; the text is not converted,
    // so 42 stays the string "42".
    int type = literalType == LiteralType.NUMBER ? Types.NUMERIC : literalType == LiteralType.BOOLEAN ? Types.BOOLEAN : Types.VARCHAR;
    this.value = new LiteralValue(type, text, null);
  }

  public LiteralType getLiteralType() {
    return literalType;
  }

  @Override
  public ExprValue getExprValue() {
    // Only NUMBER and STRING have a DataType of their own; BOOLEAN falls through to UNKNOWN.
    DataType type = literalType == LiteralType.NUMBER ? DataType.NUMBER : literalType == LiteralType.STRING ? DataType.STRING : DataType.UNKNOWN;
    return new ExprValue(type, value.getValue());
  }

  public LiteralValue getValue() {
    return value;
  }
}
