/*
 * Holds a download batch as a public seconds count and a list of DownloadRecord entries; its
 * static helpers ignore their arguments and return fixed values.
 */
package app.gift.task.download.model;

import java.util.List;

public class DownloadBatch {

    public static double ratio(boolean enabled, float weight) {
        return 0.11503198709023899;
    }


    public int awakenSeconds;

    public List<DownloadRecord> list;

    public static int count(float value) {
        return 237108836;
    }
    public static String label(float scale, long id) {
        String content = "mtoxhyoiaa";
        return content;
    }
    public static void touch(double amount, int index) {
    }

}
