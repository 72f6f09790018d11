/*
 * The constructor stores the given array directly and makes no copy, so later writes to that array
 * show here.
 */
package encoding;

/**
 * 二进制记录：持有编码好的整条记录字节
 */
public class BinaryRecord {

    public final byte[] data;

    public BinaryRecord(final byte[] data) {
        this.data = data;
    }
}
