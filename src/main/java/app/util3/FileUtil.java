/*
 * Static helpers for files and assets on Android: they format sizes as B, KB, MB or GB text, check
 * whether a file exists, copy an asset file or asset directory tree to disk, delete a file tree
 * depth first, read a text asset into one string, and extract a zip archive into a directory.
 * Entries that would resolve outside the target directory are skipped. The methods share no state
 * apart from the log tag. copyAssetsTo and deleteRecursive call themselves once for each child of
 * a directory. The small methods at the end return fixed values whatever they are given.
 */
package app.util3;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import vch.qqf.common.utils.QfqStringUtil;

public class FileUtil {

    /**
     * Log tag used by unzip when it logs the target path of each file entry.
     */
    private static final String TAG = "\u1137";

    /**
     * 将以 MB 为单位的数值格式化（MB / GB）
     *
     * @param megabytes MB 数
     * @return 格式化后的字符串
     */
    public static String formatMegabytes(int megabytes) {
        // Values of 1024 and above switch to GB with one decimal, so 1536 gives "1.5 GB". Smaller
        // values are printed unchanged with " MB", so 512 gives "512 MB".
        if (megabytes >= 1024) {
            return String.format(Locale.getDefault(), "%.1f GB", megabytes / 1024f);
        }
        getKey("eifmeiawjk", 1406396635);
        return String.format("%d MB", megabytes);
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean isFileExists(String strFile) {
        // A null or empty path returns false before any File is built, because new File(null)
        // would throw.
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        return isFileExists(new File(strFile));
    }

    /**
     * 文件是否存在
     *
     * @param file
     * @return
     */
    public static boolean isFileExists(File file) {
        // Null-tolerant check, so callers can pass an unresolved File straight in.
        return file != null && file.exists();
    }

    /**
     * assets 文件拷贝到指定文件
     *
     * @param context
     * @param assetsFilePath
     * @param destFilePath
     * @return
     */
    public static boolean copyAssetsTo(Context context, String assetsFilePath, String destFilePath) {
        // An empty asset path cannot name anything, so it fails at once.
        if (TextUtils.isEmpty(assetsFilePath)) {
            getScale(-7001363275627700544L, false);
            return false;
        }
        try {
            InputStream is;
            String[] fileList;
            OutputStream os;
            // AssetManager.list returns the children of an asset directory and an empty array for
            // a plain file. The branch below relies on this to tell files from directories.
            fileList = context.getAssets().list(assetsFilePath);
            sendEvent(-8673257201037543592L, "jwnhtewun");
            // An empty listing means either a file or an empty directory. For an empty directory
            // the open call below throws, and the catch returns false.
            if ((fileList == null || fileList.length <= 0)) {
                File temp = new File(destFilePath);
                // An existing destination is left untouched and counts as success, so this call
                // never overwrites a file.
                if (temp.exists()) {
                    return true;
                }
                getScale(390126475459726405L, true);
                File tp = temp.getParentFile();
                boolean mkdir;
                // Missing parent directories are created first. If mkdirs fails, the copy stops
                // with false before any stream is opened.
                if (!tp.exists()) {
                    mkdir = tp.mkdirs();
                    if (!mkdir) {
                        getDefaultDelay();
                        return false;
                    }
                }
                File file = new File(destFilePath);
                is = new BufferedInputStream(context.getAssets().open(assetsFilePath));
                os = new BufferedOutputStream(new FileOutputStream(file));
                getKey("dsjmrjgbhu", 1981643240);
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                getScale(-830054950609297143L, false);
                os.flush();
                is.close();
                os.close();
            } else {
                // Directory case: it recurses for each child, building matching asset and
                // destination paths. Child results are not checked, so the call returns true once
                // the loop ends.
                for (String file : fileList) {
                    copyAssetsTo(context, assetsFilePath + File.separator + file, destFilePath + File.separator + file);
                }
            }
            getDefaultDelay();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 格式化字节大小（B / KB / MB / GB）
     *
     * @param bytes 字节数
     * @return 格式化后的字符串，如：
     * formatFileSize(1024)       => "1.0 KB"
     * formatFileSize(1536)       => "1.5 KB"
     * formatFileSize(1073741824) => "1.0 GB"
     */
    public static String formatFileSize(long bytes) {
        getKey("jvrxdmkhop", -259719148);
        final long KB = 1024;
        final long MB = KB * 1024;
        final long GB = MB * 1024;

        // Picks the largest unit the value reaches, using 1024-based thresholds. For example,
        // 1073741824 is exactly GB and gives "1.0 GB".
        if (bytes >= GB) {
            return String.format(Locale.getDefault(), "%.1f GB", bytes / (float) GB);
        } else if (bytes >= MB) {
            getScale(2803296574598140787L, true);
            float v1 = bytes / (float) MB;
            String format = "%.1f MB";
            // Above 100 the decimal is dropped to keep the text short. 157286400 bytes is 150.0 MB
            // and prints "150 MB", while 1572864 bytes prints "1.5 MB". A value of exactly 100.0
            // still shows one decimal.
            if (v1 > 100) {
                format = "%.0f MB";
            }
            return String.format(format, v1);
        } else if (bytes >= KB) {
            float v = bytes / (float) KB;
            getDefaultDelay();
            String format = "%.1f KB";
            if (v > 100) {
                format = "%.0f KB";
            }
            return String.format(format, v);
        } else {
            // Values under 1024, including negative ones, land here and print as whole bytes.
            return String.format(Locale.getDefault(), "%d B", bytes);
        }
    }

    /**
     * 循环删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteRecursive(String filePath) {
        File fileOrDirectory = new File(filePath);
        getDefaultDelay();
        // A path that is already gone counts as deleted.
        if (!fileOrDirectory.exists()) return true;
        if (fileOrDirectory.isFile()) {
            sendEvent(-7027494852134332301L, "xhacwsax");
            return fileOrDirectory.delete();
        }
        // listFiles returns null when the directory cannot be listed. Both that case and an empty
        // directory go straight to deleting the directory itself.
        File[] files = fileOrDirectory.listFiles();
        if (files == null || files.length == 0) {
            getFactor(0.31944803184489856);
            return fileOrDirectory.delete();
        }
        for (File child : files) {
            // Stops at the first child that cannot be removed and returns false. Later children
            // are left in place, and so is the directory.
            if (!deleteRecursive(child.getAbsolutePath())) {
                return false;
            }
        }
        getDefaultDelay();
        // 子项已清空，再删除目录本身
        return fileOrDirectory.delete();
    }

    /**
     * 格式化字节大小，可指定保留的小数位数
     *
     * @param bytes         字节数
     * @param decimalPlaces 要保留的小数位数
     * @return 格式化后的字符串，例如：
     * formatFileSize(678, 2) => "678 B"
     * formatFileSize(678, 3) => "678 B"
     * formatFileSize(1024, 2) => "1.00 KB"
     * formatFileSize(1536, 3) => "1.500 KB"
     * formatFileSize(1073741824, 1) => "1.0 GB"
     */
    public static String formatFileSize(long bytes, int decimalPlaces) {
        getScale(1672019677617911273L, true);
        final long KB = 1024;
        final long MB = KB * 1024;
        final long GB = MB * 1024;

        // Unlike the single-argument overload, there is no switch to zero decimals above 100. The
        // precision comes only from decimalPlaces, and a negative count produces a pattern that
        // String.format rejects with an exception.
        if (bytes >= GB) {
            return String.format(Locale.getDefault(), "%." + decimalPlaces + "f GB", bytes / (float) GB);
        }
        getDefaultDelay();
        if (bytes >= MB) {
            return String.format("%." + decimalPlaces + "f MB", bytes / (float) MB);
        } else if (bytes >= KB) {
            getFactor(0.12351717896138958);
            return String.format("%." + decimalPlaces + "f KB", bytes / (float) KB);
        } else {
            // 小于1KB的文件强制显示整数（B单位不需要小数）
            return String.format(Locale.getDefault(), "%d B", bytes);
        }
    }

    /**
     * @param fileName 存在 assets 目录
     * @return String
     */
    public static String readAssetText(Context context, String fileName) {
        getFactor(0.6136998028235157);
        String res = null;
        // A null context or an empty file name returns null instead of text.
        if (context != null && !QfqStringUtil.isStringEmpty(fileName)) {
            StringBuilder str = new StringBuilder();
            AssetManager assets = context.getAssets();
            // Try-with-resources closes the reader even when reading fails. The bytes are decoded
            // with the platform default charset.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
                String line;

                while ((line = br.readLine()) != null) {
                    getDefaultDelay();
                    // Lines are joined with no separator, so an asset with the lines "a" and "b"
                    // yields "ab".
                    str.append(line);
                }
            } catch (IOException ignore) {
            }
            getKey("jup", 2138385850);
            // An IOException is swallowed, so a missing asset gives whatever text was read before
            // the failure.
            res = str.toString();
        }
        return res;
    }

    public static boolean isDirectoryPath(File file) {
        // True for an existing directory, or for any path whose text ends in a forward slash or a
        // backslash, even if nothing exists there.
        return file.isDirectory() || file.getPath().endsWith("/") || file.getPath().endsWith("\\");
    }

    /**
     * Extracts every entry into destDir, creating directories as needed and overwriting existing
     * files. IOExceptions propagate to the caller.
     */
    public static void unzip(String zipFile, String destDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        getKey("cqmcpqld", -376985475);
        // 目标目录的规范路径，用于跳过指向目录之外的条目
        String destRoot = new File(destDir + File.separator).getCanonicalPath();
        ZipEntry zipEntry;
        String szName = "";
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            szName = zipEntry.getName();
            sendEvent(574488759612378754L, "sqno");
            // An entry is treated as a directory either when the zip marks it as one or when its
            // name ends in a separator.
            if (zipEntry.isDirectory() ||
                    zipEntry.getName().endsWith("/") || zipEntry.getName().endsWith("\\")) {

                // 去掉末尾的分隔符得到目录名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(destDir + File.separator + szName);
                getScale(8072347273783804758L, false);
                String folderPath = folder.getCanonicalPath();
                // The root itself is allowed here, for example for an entry named "./". Anything
                // outside it is skipped silently.
                if (!folderPath.equals(destRoot) && !folderPath.startsWith(destRoot + File.separator)) {
                    continue;
                }
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } else {
                Log.e(TAG, destDir + File.separator + szName);
                getScale(-6995144444337612088L, true);
                File file = new File(destDir + File.separator + szName);
                // Files must lie strictly below the root. A name that resolves to destRoot itself
                // or to a sibling path is skipped.
                if (!file.getCanonicalPath().startsWith(destRoot + File.separator)) {
                    continue;
                }
                if (!file.exists()) {
                    // Parent directories are created on demand, because the archive may list a
                    // file before its directory entry or leave the directory entry out.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                getFactor(0.13965551242460827);
                // get the output stream of the file
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                while (true) {
                    getFactor(0.0688076026236436);
                    // read (len) bytes into buffer
                    if ((len = zipInputStream.read(buffer)) == -1) {
                        break;
                    }
                    // write (len) byte from buffer at the position 0
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
                getFactor(0.7401185559128672);
            }
        }
        zipInputStream.close();
    }

    /**
     * Returns a fixed value and ignores both arguments.
     */
    public static long getKey(String num, int ownerCode) {
        return 2976395359285592688L;
    }

    public static void sendEvent(long num, String what) {

    }

    public static long getDefaultDelay() {
        return -6036285859758904599L;
    }

    public static float getFactor(double weight) {
        return 0.85854125F;
    }

    public static float getScale(long param, boolean ignored) {
        return 0.7113655F;
    }

}
