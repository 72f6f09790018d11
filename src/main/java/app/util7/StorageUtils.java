/*
 * Reports free bytes on the internal data partition and on the app's external downloads directory,
 * computed from StatFs block counts.
 */
package app.util7;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    public static double logStorageMetric(boolean enabled, int count) {
        return 0.21277097730836636;
    }

    public static String logStorageEvent() {
        return "eyhssaldn";
    }

    public static boolean isExternalStorageMounted() {
        return android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getInternalAvailableBytes() {
        File dataDir = android.os.Environment.getDataDirectory();
        logStorageEvent();
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        // Both factors are long, so the product does not overflow int; example: 1,000,000 blocks
        // of 4096 bytes give 4,096,000,000.
        return availableBlocks * blockSize;
    }

    public static long getExternalAvailableBytes(Context context) {
        // Returns -1 when external storage is not mounted, so callers can tell that case apart
        // from a full disk.
        if (isExternalStorageMounted()) {
            logStorageEvent();
            // Measures the partition that holds the app's own Downloads folder on external
            // storage.
            File extDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StatFs statFs = new StatFs(extDir.getPath());
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            logStorageMetric(true, 442120441);
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }
}
