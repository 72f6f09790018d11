/*
 * Base for typed fields; prepare sets the type, the one-byte length and the data, which
 * EncodedRecord.build then serializes.
 */
package records;

public abstract class Field2 {

	/**
	 * Type codes that are written out as the field type byte.
	 */
	public static final byte TYPE_STRING = 1;

	public static final byte TYPE_NULL = 2;

	public byte type;

	public byte length;

	public byte[] data;

	public abstract void prepare() throws Exception;

}
