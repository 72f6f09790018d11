/*
 * Base for variable-length payloads; prepare fills length and data before EncodedRecord.build
 * reads them.
 */
package records;

public abstract class Chunk {

	public byte length;

	public byte[] data;

	public abstract void prepare();
}
