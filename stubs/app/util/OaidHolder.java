// Stand-in for the OAID SDK that the app reaches through app.util.OaidHolder: no OAID provider is
// here, so the device reads as unsupported and a request answers with an error.
package app.util;

import android.content.Context;

public class OaidHolder {

    public interface OaidSdkListener {
        void onOAIDGetComplete(String oaid);

        void onOAIDGetError(Exception e);
    }

    public static class OaidSdk {

        public static boolean isSupported(Context context) {
            return false;
        }

        public static void getOaid(Context context, OaidSdkListener listener) {
            listener.onOAIDGetError(new UnsupportedOperationException());
        }
    }
}
