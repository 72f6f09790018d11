/*
 * Reads the app's package name, version name and signing-certificate MD5, and caches them in
 * static fields so each successful lookup happens once per process. getVersionName and
 * getPackageName share loadPackageInfo, which fills both fields together. getAppSignatureMd5
 * builds on getPackageName and md5Hex. The public getters are synchronized on the class, which
 * guards these lazy fills.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用信息工具类
 * 提供Android应用信息获取功能，包括签名MD5、版本信息、包名等
 * 
 */
public class AppInfoUtil {
    
    /** 缓存的MD5签名值 */
    private static String cachedMd5;
    /** 缓存的包名 */
    private static String cachedPackageName;
    /** 缓存的应用版本名称 */
    private static String cachedVersionName;
    /** 缓存的应用签名 */
    private static String cachedSignature;
    
    /** 十六进制字符数组 */
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    
    /**
     * 获取应用签名MD5值
     *
     * @param context 应用上下文
     * @return 应用签名MD5值，获取失败时返回空字符串
     */
    public synchronized static String getAppSignatureMd5(Context context) {
        try {
            if (cachedMd5 == null) {
                PackageInfo info = context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_SIGNATURES);
                // Only the first signature is hashed. An exception anywhere leaves cachedMd5 null
                // and returns an empty string, so the next call retries.
                Signature signature = info.signatures[0];
                byte[] signatureByteArray = signature.toByteArray();
                cachedMd5 = md5Hex(signatureByteArray);
            }
            return cachedMd5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算字节数组的MD5值
     *
     * @param bytes 要计算MD5的字节数组
     * @return MD5哈希值的十六进制字符串，计算失败时返回null
     */
    public static String md5Hex(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] md5Digest = digest.digest();
            // An MD5 digest is 16 bytes, so a successful result is always 32 lowercase hex
            // characters.
            char[] hexChars = new char[16 * 2];
            int index = 0;
            for (int i = 0; i < 16; i++) {
                byte b = md5Digest[i];
                // Writes the high nibble first, e.g. byte 0x3C becomes "3c"; masking with 0xf
                // keeps negative, sign-extended bytes within the 16-entry table.
                hexChars[index++] = HEX_DIGITS[b >>> 4 & 0xf];
                hexChars[index++] = HEX_DIGITS[b & 0xf];
            }
            return new String(hexChars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取应用版本名称
     *
     * @param context 应用上下文
     * @return 应用版本名称
     */
    public synchronized static String getVersionName(Context context) {
        loadPackageInfo(context);
        return cachedVersionName;
    }

    /**
     * 加载应用包信息
     * 缓存包名和版本名称
     * 
     * @param context 应用上下文
     */
    private static void loadPackageInfo(Context context) {
        // Runs a lookup while either value is missing. On failure nothing is cached, so the
        // getters can return null and later calls try again.
        if (cachedPackageName == null || cachedVersionName == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = info.versionName;
                cachedPackageName = info.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取应用包名
     *
     * @param context 应用上下文
     * @return 应用包名
     */
    public synchronized static String getPackageName(Context context) {
        loadPackageInfo(context);
        return cachedPackageName;
    }

}
