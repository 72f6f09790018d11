package records;

/**
 * Field of type TYPE_NULL with no data and length 0.
 */
public final class NullField extends Field2 {

	@Override
	public void prepare() throws Exception {

		type = TYPE_NULL;

		data = new byte[0];

		length = (byte)data.length;
	}

}
