/*
 * Compares the MD5 of the app's first signing certificate with an expected hex string, and ends
 * the app when they differ. verifySignature reads the signatures with GET_SIGNATURES, hashes the
 * first one with md5Hex, strips colons from the expected value and compares ignoring case, then
 * calls exitProcess on a mismatch. An empty expected value, a missing or empty signature array, or
 * an exception during the check leaves the app running.
 */
package app.util7;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.List;

/**
 * 签名校验工具类
 * 校验应用签名是否匹配，篡改签名后退出应用
 */
public class SignatureChecker {

    /**
     * 校验应用签名
     *
     * @param context 上下文
     * @param appSign 期望的签名MD5值（支持带冒号和不带冒号的格式）
     */
    public static  void verifySignature(Context context, String appSign) {
        try {
            if (TextUtils.isEmpty(appSign)) {
                return;
            }

            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES
            );

            Signature[] signatures = info.signatures;

            if (signatures != null && signatures.length > 0) {
                String certMD5 = md5Hex(signatures[0].toByteArray());
                // Removing colons lets "AB:CD:…" and "abcd…" both match the plain lowercase output
                // of md5Hex.
                String expectedSign = appSign.replace(":", "");

                if (!certMD5.equalsIgnoreCase(expectedSign)) {
                    exitProcess(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算字节数组的MD5值
     *
     * @param bs 字节数组
     * @return MD5字符串（小写）
     */
    public static String md5Hex(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(bs);
            byte[] hash = digest.digest();
            for (byte aHash : hash) {
                // Bytes below 0x10 get a leading zero so that each byte gives exactly two
                // characters, for example 0x0a gives "0a", and a 16-byte digest gives 32
                // characters.
                if ((0xFF & aHash) < 0x10) {
                    sb.append("0").append(Integer.toHexString(0xFF & aHash));
                } else {
                    sb.append(Integer.toHexString(0xFF & aHash));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 退出应用
     *
     * @param context 上下文
     */
    public static void exitProcess(Context context) {
        // 完成所有任务
        ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Finishes and removes each of this app's tasks before the process is killed.
        List<ActivityManager.AppTask> mList = mActivityManager.getAppTasks();
        for (ActivityManager.AppTask task : mList) {
            task.finishAndRemoveTask();
        }
        
        // 杀死进程并退出
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
