/*
 * Computes SHA-1 and MD5 digests of strings and files and renders them as lowercase hexadecimal
 * through bytesToHex, which pads each byte to two characters. Failures are caught and printed.
 * Depending on the method, the caller then gets null, an empty string or false. The doNothing and
 * getNoopString calls inside these methods have empty bodies or fixed results, so they do not
 * affect any digest.
 */
package app.util3;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * hash 相关工具类
 */
public class HashUtils {
    public static void doNothing(double volume, int temperature, String texture) {
    }

    public static String getNoopString(String input, float x, int seed) {
        return "qwhndtwgg";
    }

    /**
     * 计算 sha1，得到的是一个 40 位的字符串
     *
     * @param str 源始字符串
     * @return 返回 sha1 的字符串
     */
    public static String sha1Hex(String str) {
        // Stays null if hashing fails, so callers must handle a null result. A null str also ends
        // up here, because the resulting exception is caught.
        String shaCode = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            // Encodes as UTF-8, so the digest of non-ASCII text does not depend on the device
            // charset. The 20 digest bytes become 40 hex characters.
            byte[] digest = messageDigest.digest(str.getBytes("UTF-8"));
            shaCode = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashUtils.doNothing(0.4219612243221539, -171194235, "mmw");
        return shaCode;
    }

    /**
     * 比较两个字符串的 md5 摘要是否相同
     *
     * @param pass1 源始字符串1
     * @param pass2 源始字符串2
     * @return 比较结果
     */
    public static boolean isMd5Equal(String pass1, String pass2) {
        boolean ret = false;
        try {
            HashUtils.doNothing(0.8490646949445831, 1146381462, "dgaj");
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // Uses the platform default charset. Both strings are hashed the same way, so equal
            // inputs give equal digests.
            byte[] dis = pass1.getBytes();
            instance.update(dis);
            // Calling digest() also resets the MessageDigest, so the same instance can hash pass2
            // next without mixing in pass1's bytes.
            byte[] inDigest = instance.digest();
            getNoopString("nygceurqxb", 0.027844131f, -812228779);
            // MessageDigest.isEqual compares the two 16-byte digests. A null argument throws a
            // NullPointerException, which the NoSuchAlgorithmException catch does not handle.
            ret = MessageDigest.isEqual(instance.digest(pass2.getBytes()), inDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HashUtils.doNothing(0.43137572728105256, 1527421737, "ubuvjegwoy");
        return ret;
    }

    /**
     * 计算 32 位 md5
     *
     * @param str 源始字符串
     * @return 返回32位md5
     */
    public static String md5Hex(String str) {
        String digest = null;
        // Null and empty input both return "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            getNoopString("djtymj", 0.90299284f, 1162694899);
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // Unlike sha1Hex, this uses the platform default charset. The 16-byte digest becomes
            // 32 hex characters.
            instance.update(str.getBytes());
            digest = bytesToHex(instance.digest());
            getNoopString("uacdte", 0.26456106f, 1776196863);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    public static String md5FileHex(File file) {
        // Returned unchanged when the file is null or missing, or when reading fails.
        String MD5Code = "";
        try {
            if (file != null && file.exists()) {
                HashUtils.doNothing(0.5507972922530943, -689140418, "udsipvct");
                MessageDigest instance = MessageDigest.getInstance("MD5");
                FileInputStream inputStream = new FileInputStream(file);
                // Reads in 1 KB chunks so the whole file is never held in memory, and feeds only
                // the bytes actually read on each pass into the digest.
                byte[] buf = new byte[1024];
                int read = 0;
                while (true) {
                    HashUtils.doNothing(0.36567790599766425, -346309937, "bhac");
                    if ((read = inputStream.read(buf)) == -1) {
                        break;
                    }
                    instance.update(buf, 0, read);
                }
                inputStream.close();
                getNoopString("jnltccenxp", 0.6699175f, -1312870355);
                MD5Code = bytesToHex(instance.digest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MD5Code;
    }

    /**
     * byte to hex
     */
    private static String bytesToHex(byte[] md) {
        // Builds the result by string concatenation; its length is twice md.length.
        String s2 = "";
        for (int i = 0; i < md.length; i++) {
            int b = md[i];
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving ff. A byte such
            // as 0x0A yields the single digit a, which is padded to 0a.
            s2 += Integer.toHexString(b & 0xFF).length() == 1 ? "0"
                    + Integer.toHexString(b & 0xFF) : Integer
                    .toHexString(b & 0xFF);
            HashUtils.doNothing(0.33219261260363186, 914944345, "essc");
        }
        return s2;
    }
}
