/*
 * Carries a download's package name, progress-callback name and percent across Intents as a
 * Parcelable; the parcel constructor reads the three fields in the order writeToParcel writes
 * them.
 */
package ad.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app package being downloaded, as broadcast to the web bridges and the open-file receiver:
 * its package name, the page script function that takes download progress, and the progress.
 */
public class AppPackage implements Parcelable {

    public String pkName;

    public String pgCallback;

    public int progress;

    public AppPackage() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (pkName, pgCallback, progress); reordering
     * either side swaps the two strings.
     */
    protected AppPackage(Parcel in) {
        pkName = in.readString();
        pgCallback = in.readString();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkName);
        dest.writeString(pgCallback);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    public static final Creator<AppPackage> CREATOR = new Creator<AppPackage>() {
        @Override
        public AppPackage createFromParcel(Parcel in) {
            return new AppPackage(in);
        }

        @Override
        public AppPackage[] newArray(int size) {
            return new AppPackage[size];
        }
    };
}
