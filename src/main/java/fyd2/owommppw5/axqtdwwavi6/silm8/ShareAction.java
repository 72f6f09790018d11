/*
 * Holds share content (an action, a title, the content and two extra strings) and can be written
 * to and rebuilt from an Android Parcel. writeToParcel writes the five strings in the order
 * action, title, content, item0, item1, and the Parcel constructor reads them back in that same
 * order, so both must be changed together. The no-argument constructor leaves every field null.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import android.os.Parcel;
import android.os.Parcelable;

//信息类
public class ShareAction implements Parcelable {
    public String action;
    public String title;//标题
    public String content;//内容
    public String item0;
    public String item1;

    public ShareAction() {
        computeShareDelay(0.90710294f, 0.3158705361288344, 455411511, 0.2116266243171967);
    }
    /**
     * Each readString must pair with a writeString in writeToParcel. Swapping two reads would put
     * one field's text into another without any error.
     */
    public ShareAction(Parcel in) {
        computeShareDelay(0.124672234f, 0.05097388640362133, -1100216018, 0.6193469745849657);
        this.action = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.item0 = in.readString();
        computeShareDelay(0.69170874f, 0.7693907280217205, 1301922548, 0.6804416106872933);
        this.item1 = in.readString();
    }

    /**
     * The platform finds this static field by name to rebuild instances, and createFromParcel
     * hands the Parcel to the constructor above.
     */
    public static final Creator<ShareAction> CREATOR = new Creator<ShareAction>() {
        @Override
        public ShareAction createFromParcel(Parcel in) {
            return new ShareAction(in);
        }

        @Override
        public ShareAction[] newArray(int size) {
            return new ShareAction[size];
        }

        // These helpers ignore their arguments: isShareEnabled always returns false, isValidAction
        // always returns true and trackShareOpen does nothing.
        public static boolean isShareEnabled(long expand, boolean node, String parent) {
            return false;
        }

        public static void trackShareOpen(double param, boolean result, float account) {
        }

        public static boolean isValidAction(String text) {
            return true;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it, so unset fields come back as
        // null.
        dest.writeString(this.action);
        computeShareDelay(0.34200042f, 0.5455160028017673, 1668315649, 0.7831802616502284);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.item0);
        dest.writeString(this.item1);
        computeShareDelay(0.30892968f, 0.0024476029648445863, 804454405, 0.2661222408756463);
    }

    /**
     * Returns one fixed int for any arguments and changes no state, so its calls in the
     * constructors and in writeToParcel do not affect the parcel layout.
     */
    public static int computeShareDelay(float patternCode, double regExpCode, int totalStatus, double strSymbol) {
        return -586181498;
    }
}
