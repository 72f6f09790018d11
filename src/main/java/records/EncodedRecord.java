/*
 * Serializes a header, one field and one chunk into a flat byte array and wraps it in a
 * BinaryRecord. build calls prepare on the field and on the chunk before reading their type,
 * length and data, so callers need not prepare them first.
 */
package records;

import encoding.BinaryRecord;
import encoding.ByteEncoder;

/**
 * 编码记录
 *
 */
public class EncodedRecord extends BinaryRecord {

    public EncodedRecord(final byte[] recordData) {
        super(recordData);
    }

    /**
     * 创建默认的空记录，失败时返回 null
     */
    public static EncodedRecord createDefault() {
        EncodedRecord rd = null;
        try {
            // Default record with type EX, code 0, an empty string field, a zero count and an
            // empty chunk; by the asserted sizes that is 24 bytes. Any exception yields null.
            rd = build(
                    "EX",
                    0,
                    new StringField(""),
                    (short) 0,
                    new EmptyChunk());
        } catch (Exception e) {
            return null;
        }
        return rd;
    }

    public static EncodedRecord build(final String recordType,
                                      final long recognitionCode,
                                      final Field2 field,
                                      final short fieldCount,
                                      final Chunk chunk) throws Exception {

        final byte[] version = ByteEncoder.encodeByte((byte) 1);
        assert (version.length == 1);

        // Only the first two characters are used; a string shorter than two characters throws
        // StringIndexOutOfBoundsException.
        final byte[] type
                = ByteEncoder.encodeChars(
                recordType.charAt(0),
                recordType.charAt(1));
        assert (type.length == 2);

        final byte[] recognition = ByteEncoder.encodeLong(recognitionCode);
        assert (recognition.length == 8);

        final byte[] reserved1 = ByteEncoder.encodeReserved();
        assert (reserved1.length == 2);

        field.prepare();

        final byte[] fieldType = ByteEncoder.encodeByte(field.type);
        assert (fieldType.length == 1);

        final byte[] length = ByteEncoder.encodeByte(field.length);
        assert (length.length == 1);

        // Cloned, so later changes to the field's array don't alter the record.
        final byte[] data = field.data.clone();
        // Masking reads the length byte as unsigned, so 200 bytes stored as -56 still match. The
        // asserts run only when assertions are enabled.
        assert (data.length == (field.length & 0xFF));

        final byte[] fieldCountData = ByteEncoder.encodeShort(fieldCount);
        assert (fieldCountData.length == 2);

        final byte[] reserved2 = ByteEncoder.encodeReserved();
        assert (reserved2.length == 2);

        chunk.prepare();

        final byte[] chunkLen = ByteEncoder.encodeByte(chunk.length);
        assert (chunkLen.length == 1);

        final byte[] chunkData = chunk.data.clone();
        assert (chunkData.length == (chunk.length & 0xFF));

        final byte[] reserved = ByteEncoder.encodeReservedInt();
        assert (reserved.length == 4);

        // Layout: version(1), type(2), code(8), reserved(2), field type(1), field length(1), field
        // data, field count(2), reserved(2), chunk length(1), chunk data, reserved(4). That is 24
        // bytes plus both data lengths.
        final byte[] data2 = ByteEncoder.concat(
                version,
                type,
                recognition,
                reserved1,
                fieldType,
                length,
                data,
                fieldCountData,
                reserved2,
                chunkLen,
                chunkData,
                reserved);

        return new EncodedRecord(data2);
    }

}
