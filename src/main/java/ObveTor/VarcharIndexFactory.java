package ObveTor;

import java.sql.Types;

/**
 * The index factory for varchar columns
 */
 
 public class  VarcharIndexFactory extends ColumnIndexFactory 
{
/**
 * VarcharIndexFactory constructor.
 * @param parent IndexOwner
 * @param info ColumnInfo
 * @param columnType ColumnType
 */
public VarcharIndexFactory(IndexOwner parent, ColumnInfo info, ColumnType columnType) {
	// Collation and column type are taken from this factory and passed along with every value that
	// is added.
	super(parent, info, columnType);
}
/**
 * Returns the index value for this column.
 */
@Override
protected PartitionValue getPartitionValue(PartitionValues partitionValues, int index, boolean initialize) {
	// An index past the existing values gets a fresh empty value, not a stored one.
	return (partitionValues.size() <= index) ? new VarcharPartitionValue() : (PartitionValue)partitionValues.getValue(index);
}
/**
 * Adds a column index for the specified column row to the given index. The index value must be convertible to the data type
 * specified by the column information object.
 */
@Override
protected CellValue addValue(PartitionValue partitionValue, CellValue value) throws Exception {
	// Null cells are not indexed; the partition value is returned unchanged.
	if (value.isNull()) {
		// Returning before the add keeps null cells out of the list. A partition that receives
		// only nulls therefore reports isNull.
		return partitionValue;
	}
	
	((VarcharPartitionValue)partitionValue).addValue(value, this.getInfo().getCollation(), this.getColumnType());		
	// The value was added in place, so the same object is returned.
	return partitionValue;
}
/**
 * Returns the data type constant corresponding to the data type of the values
 * stored by this factory.
 */
@Override
public int getValueType() {
	// This is the same type code, VARCHAR, that this code uses as the default for unknown columns.
	return Types.VARCHAR;
}
}
