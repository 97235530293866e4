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

		int dp_type = column.getDataType();
		// Columns marked IsUnsigned are mapped to their unsigned type before choosing the
		// conversion.
		if (PlatformRegistry.toBoolean(column.getAttribute("IsUnsigned"), false))
			dp_type = SqlTypes.unsignedTypeOf(dp_type);

		// No conversion for binary types
		if (dp_type == Types.BINARY || dp_type == Types.VARBINARY)
			return value;

		// A column that already holds character data is returned as is.
		if (dp_type == Types.VARCHAR || dp_type == Types.CHAR)
			return value;

		int dpscale = scale;
		// A scale of -1 means none was given, so the column's own scale is used.
		if (dpscale == -1)
			dpscale = column.getScale();
		Object converted = converter.convert(value, dp_type, dpscale);
		return processor.process(converted);
	}
}
