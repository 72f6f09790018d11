/*
 * Screen-size and dp/px helpers, plus a two-stage JSON store under the app's files directory.
 * saveJson writes the content to tempJson/appId/sn. Unless ifClear is set, promoteTempJson then
 * copies that file to localJson/appId/sn and reports the key appId_sn with the interval through
 * LogHelper. I/O failures are printed and swallowed, so callers get no error signal.
 */
package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.blankj.utilcode.util.FileUtils;

import report.LogHelper;

public class AppDisplayUtil {
    //将 tempJson 下的文件转到 localJson
    public static void promoteTempJson(final Context context,
                                        final String appId,
                                        final String sn,
                                        final int interval) {
        // This copies rather than moves, so the temp file stays in place, and the report runs
        // whether or not the copy succeeded.
        FileUtils.copy(new File(context.getFilesDir().getAbsolutePath() + File.separator + "tempJson" + File.separator + appId + File.separator + sn),
                new File(context.getFilesDir().getAbsolutePath() + File.separator + "localJson" + File.separator + appId + File.separator + sn));
        LogHelper.report(context, appId + "_" + sn, interval);
    }

    //获取屏幕高度
    public static int getScreenHeight(Context context) {
        // If the window service is unavailable, the metrics keep their zero defaults and 0 is
        // returned.
        WindowManager windowM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowM != null) {
            windowM.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    public static int px2dp(Context context, float pxValue) {
        int result;
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest dp, e.g. 100 px at density 3 gives 33. If reading the density
            // throws, the pixel value is truncated and returned unscaled.
            result = (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            result = (int) pxValue;
        }
        return result;
    }

    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        WindowManager windowM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowM != null) {
            windowM.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    public static void saveJson(final Context context,
                                 final String content,
                                 final String appId,
                                 final int sn,
                                 final int interval,
                                 final boolean ifClear) {
        //如果文件夹不存在，则创建
        File skinDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tempJson" + File.separator + appId);
        // mkdirs creates tempJson and the appId folder together. Its result is not checked, so a
        // failure only shows up later as a printed IOException.
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        //创建文件
        File skinFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tempJson" + File.separator + appId + File.separator + sn);
        if (!skinFile.exists()) {
            try {
                skinFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // With append set to false, any earlier content for this sn is replaced.
            FileWriter fw = new FileWriter(skinFile, false);
            fw.write(content);
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When ifClear is true, the data stays only in tempJson and nothing is reported.
        if (!ifClear) {
            //将文件转到 localJson
            promoteTempJson(context, appId, String.valueOf(sn), interval);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        int result;
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            // The inverse of px2dp with the same rounding, e.g. 10 dp at density 2.75 gives 28.
            result = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            result = (int) dpValue;
        }
        return result;
    }
}
