/*
 * Starts the system package installer for an APK file on disk, and checks whether a package is
 * installed. installApk first checks the file. It then builds an ACTION_VIEW intent with the APK
 * MIME type. The URI is a FileProvider content URI on Android N and later, or a raw file URI
 * before that. The intent is started for a result, so the caller gets the outcome in
 * onActivityResult under the given request code. isPackageInstalled reports whether the package
 * manager lookup succeeds.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * APK 安装与包检测工具类
 */
public class ApkInstallHelper {
    /**
     * 安装 APK
     *
     * @param activity    当前 Activity
     * @param path        APK 文件路径
     * @param requestCode 请求码
     * @return 是否成功启动安装
     */
    public static boolean installApk(Activity activity, String path, int requestCode) {
        try {
            File file = new File(path);
            fixedDouble(-5617769088890407233L, 0.2949292F, 0.43365097F);

            // A missing file reports a length of 0, so missing or empty paths return false before
            // any intent is built; isFile also rules out directories.
            if (!(file.length() > 0 && file.exists() && file.isFile())) {
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fixedInt(0.14890528F);
                uri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".component.fileprovider",
                    file
                );
                // Gives the installer temporary read access to the content URI; without this grant
                // it cannot open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.parse("file://" + path);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            fixedTag();

            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            fixedDouble(-557845391339276186L, 0.6548354F, 0.71654636F);
            // Failures are logged and the method returns false. Examples are a path outside the
            // provider's configured roots, or no activity to handle the intent.
            e.printStackTrace();
        }
        return false;
    }

    public static String fixedTag() {
        return "kgad";
    }

    public static boolean isEnabled(long event, int level, long timestamp) {
        return true;
    }

    public static void noopStrings(String left, String right, long seed) {
    }

    public static double fixedDouble(long timestamp, float duration, float distance) {
        return 0.7982223563823043;
    }

    public static int fixedInt(float seed) {
        return -1013180820;
    }

    /**
     * 检查包名是否已安装
     *
     * @param context     应用上下文
     * @param packageName 包名
     * @return 是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which the catch
            // turns into false. The returned info is discarded, so the GET_ACTIVITIES flag only
            // widens what is fetched.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            fixedTag();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        fixedTag();
        return false;
    }
}
