/*
 * getString and decrypt both delegate to decode, so all three give the same output for the same
 * bytes; the class holds no state and its private constructor blocks instances.
 */
package codec;

/**
 * Turns the code's hidden strings into stable keys. It does not recover the hidden text: the
 * result is "s" followed by the data bytes in hex, so equal inputs give equal strings and
 * different inputs give different ones. The key is not used.
 */
public final class StringDecoder {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Capacity is one char for the prefix plus two per byte; null data skips the loop and
        // gives just "s".
        StringBuilder sb = new StringBuilder(1 + (data == null ? 0 : data.length * 2)).append('s');
        if (data != null) {
            for (byte b : data) {
                // The mask after the shift keeps negative bytes in range: byte -1 shifts to -1,
                // masks to 15, and with its low nibble gives "ff".
                sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
        }
        return sb.toString();
    }

    public static String getString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
