/*
 * Builds fixed-size big-endian byte arrays for record fields; concat joins any number of them in
 * argument order.
 */
package encoding;

/**
 * 记录字段的字节编码，多字节值按大端序写出
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    public static byte[] encodeByte(final byte value) {
        return new byte[]{value};
    }

    /**
     * Each char is written as its low byte, so two chars give two bytes.
     */
    public static byte[] encodeChars(final char first, final char second) {
        // The high byte of each char is dropped: 'A' (0x0041) gives 0x41, and a char above 0xFF
        // loses its top eight bits.
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] encodeShort(final short value) {
        // 0x1234 gives {0x12, 0x34}; each cast keeps only the low eight bits of the shifted value.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] encodeLong(final long value) {
        final byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Index 0 takes bits 56 to 63, so 1L gives seven zero bytes followed by 0x01.
            bytes[i] = (byte) (value >> (56 - 8 * i));
        }
        return bytes;
    }

    /**
     * Two zero bytes.
     */
    public static byte[] encodeReserved() {
        return new byte[2];
    }

    /**
     * Four zero bytes.
     */
    public static byte[] encodeReservedInt() {
        return new byte[4];
    }

    public static byte[] concat(final byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            // A null part throws NullPointerException here; no parts at all give an empty array.
            length += part.length;
        }
        final byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }
}
