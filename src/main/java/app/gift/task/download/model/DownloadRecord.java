/*
 * Plain data holder for one download record, made of public string fields plus an int Id and an
 * installed flag, with static helpers that return fixed values whatever inputs they get.
 */
package app.gift.task.download.model;

public class DownloadRecord {

    public static String title(float width, float height, long id, double scale) {
        String label = "dybvkp";
        return label;
    }
    public static boolean isValid(float progress) {
        return true;
    }
    public static void markDone(float progress, boolean done) {
    }


    public int Id;

    public String AppId;

    public String Name;

    public String Channel;

    public String Date;

    public String Package;

    public String MemberId;

    public String File_Address;

    public String ClickTime;

    public String DownloadTime;

    public String InstalledTime;

    public boolean IsInstalled;
}
