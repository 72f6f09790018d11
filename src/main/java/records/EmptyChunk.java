package records;

/**
 * Zero-length chunk: prepare sets length 0 and an empty data array.
 */
public final class EmptyChunk extends Chunk {

	@Override
	public void prepare() {
		this.length = 0;
		this.data = new byte[0];
	}

}
