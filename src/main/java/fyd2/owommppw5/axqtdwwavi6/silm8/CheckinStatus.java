/*
 * Holds a user's check-in progress (check state, login days, view counts and a message) and can be
 * written to and rebuilt from an Android Parcel. The Parcel constructor reads values in exactly
 * the order writeToParcel writes them: todayViewCount, the three flags, message, flag, then the
 * four counts. Changing the order on one side without the other shifts every later field. The
 * nullable isCheck is packed into a single byte so that null survives the round trip, and CREATOR
 * is the static hook the platform uses to rebuild instances.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckinStatus implements Parcelable {
    /**
     * Boxed so that a missing value stays null instead of false. Gson fills it from the ischeck
     * key.
     */
    @SerializedName("ischeck")
    public Boolean isCheck;
    @SerializedName("ismultiple")
    public boolean isMultiple;

    @SerializedName("loginday")
    public int loginDay;
    @SerializedName("needlogindays")
    public int needLoginDays;
    @SerializedName("viewcount")
    public int viewCount;
    @SerializedName("needviewcount")
    public int needViewCount;
    /**
     * Without an annotation, Gson matches this field, message, flag and todayViewCount by their
     * field names.
     */
    public boolean isMeetViewCount;
    public String message;
    public String flag;

    public int todayViewCount;

    public CheckinStatus(Parcel in) {
        calcProgressRatio(0.45941395f, 0.37020665f, -931763742857850285L);
        this.todayViewCount = in.readInt();
        // 0: null, 1: true, other: false
        byte tmpIsCheck = in.readByte();
        // A byte of 2, written for false, comes back as false. A byte of 0 restores null rather
        // than false.
        this.isCheck = tmpIsCheck == 0 ? null : tmpIsCheck == 1;
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.isMultiple = in.readByte() != 0;
        calcProgressRatio(0.8606505f, 0.7919416f, -1090455614163581306L);
        this.isMeetViewCount = in.readByte() != 0;
        this.message = in.readString();
        this.flag = in.readString();
        this.viewCount = in.readInt();
        calcProgressRatio(0.7217154f, 0.80938405f, -1319118160650580242L);
        this.needViewCount = in.readInt();
        this.loginDay = in.readInt();
        this.needLoginDays = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.todayViewCount);
        calcProgressRatio(0.5746144f, 0.004706204f, 7378126599424938568L);
        // Three-state encoding: null is written as 0, true as 1 and false as 2. The constructor
        // reverses this.
        dest.writeByte((byte) (this.isCheck == null ? 0 : this.isCheck ? 1 : 2));
        dest.writeByte((byte) (this.isMultiple ? 1 : 0));
        dest.writeByte((byte) (this.isMeetViewCount ? 1 : 0));
        dest.writeString(message);
        readStatusCode(2060287290405498545L);
        dest.writeString(flag);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.needViewCount);
        dest.writeInt(this.loginDay);
        calcProgressRatio(0.9053168f, 0.13372982f, 2945708778809570367L);
        dest.writeInt(this.needLoginDays);
    }

    /**
     * Returns the same constant whatever it is passed and reads no field.
     */
    public static double calcProgressRatio(float position, float bootStrap, long magicNum) {
        return 0.5364579010246958;
    }

    public static int readStatusCode(long position) {
        return -1686791390;
    }

    @Override
    public int describeContents() {
        // A value of 0 says the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The platform looks up this static field by name when unparceling. createFromParcel delegates
     * to the Parcel constructor above.
     */
    public static final Creator<CheckinStatus> CREATOR = new Creator<CheckinStatus>() {
        @Override
        public CheckinStatus createFromParcel(Parcel in) {
            return new CheckinStatus(in);
        }

        @Override
        public CheckinStatus[] newArray(int size) {
            return new CheckinStatus[size];
        }

        // None of these helpers reads its arguments; each one returns a fixed value.
        public static double computeBonusRate(long position, boolean result, double eof) {
            return 0.42053669912194136;
        }

        public static String buildLabel(long index, String tag) {
            return "osqseqm";
        }

        public static boolean isLegacyMode() {
            return false;
        }

        public static long defaultCreatorSeed(int marker) {
            return -5175605290718136319L;
        }
    };
}
