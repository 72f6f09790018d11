/*
 * Field that carries its text as UTF-8 bytes with a one-byte length.
 */
package records;

public final class StringField extends Field2 {

	public final String	text;

	public StringField(final String text) {
		this.text = text;
	}

	@Override
	public void prepare() throws Exception {
		type = TYPE_STRING;
		data = text.getBytes("UTF-8");
		// The cast keeps the low 8 bits: "中" encodes to 3 bytes and stores 3, while 300 bytes
		// would store 44.
		length = (byte)data.length;
	}

}
