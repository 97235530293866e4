/*
 * Reads column values through a driver connection and, when a value is requested as a character
 * type, first converts it to the column's own data type, then passes it through the processor.
 * create needs a non-null connection and sets up both processors and the UseRSBTime setting before
 * initialize is called.
 */
package ObveTor;

import java.sql.Types;

public class TypeCoercingAccessor extends ColumnValueAccessor {

	public static TypeCoercingAccessor create(DriverConnection conn, ColumnInfo column) throws LookupException {
		if (conn == null)
			throw new IllegalArgumentException("Parameter conn is null");

		ValueProcessor unnamedProcessor = createUnnamedProcessor(conn);
		ValueProcessor namedProcessor = createNamedProcessor(conn);

		TypeCoercingAccessor accessor = new TypeCoercingAccessor();
		accessor.setUseRsbTime(conn.getBooleanProperty(ConnectionProperty.UseRSBTime, false));
		accessor.initialize(column, unnamedProcessor, namedProcessor);

		return accessor;
	}

	@Override
	public Object convert(Object value, int type, int scale) throws LookupException {
		// Only targets of type VARCHAR and CHAR (the character types) go through column-aware
		// conversion; other types are converted directly.
		if (type != Types.VARCHAR && type != Types.CHAR)
			return converter.convert(value, type, scale);

		// A column whose IsUnsigned attribute is true is converted as the unsigned variant of its
		// type.
		int dataType = column.getDataType();
		if (PlatformRegistry.toBoolean(column.getAttribute("IsUnsigned"), false))
			dataType = SqlTypes.unsignedTypeOf(dataType);

		// No conversion for binary types
		if (dataType == Types.BINARY || dataType == Types.VARBINARY)
			return value;

		// A character column asked for as a character type is returned without any conversion.
		if (dataType == Types.VARCHAR || dataType == Types.CHAR)
			return value;

		int dataScale = scale;
		// A scale of -1 means that the column's own scale is used.
		if (dataScale == -1)
			dataScale = column.getScale();
		Object converted = converter.convert(value, dataType, dataScale);
		return processor.process(converted);
	}
}
