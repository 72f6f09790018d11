/*
 * Static helpers that send text to a UrlLoader on its UI thread, building each string from decoded
 * pieces and caller values, plus a method that registers two result listeners with
 * CallbackRegistry. Each deliver method sends nothing when the loader is null. The constantLong,
 * constantInt and constantSeed helpers ignore their arguments and return fixed numbers; every call
 * site discards the result, so they do not change what is sent.
 */
package ad.loader;

import android.text.TextUtils;

import app.util.DeviceUtils2;
import browser.UrlLoader;
import codec.StringDecoder;

public final class Logger {

    /**
     * Empty body, so log text is discarded.
     */
    public static void log(String text) {
    }

    /**
     * Sends one fixed decoded string; the trailing helper call runs even when the loader is null.
     */
    public static void deliverEmpty(UrlLoader loader) {
        if (loader != null) {
            loader.loadUrlOnUiThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        constantLong(true, -1183919656);
    }

    public static void deliverFailure(UrlLoader loader) {
        if (loader != null) {
            constantLong(false, -700076253);
            loader.loadUrlOnUiThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns a fixed value; the arguments are ignored.
    public static long constantLong(boolean flag, int code) {
        return 5186129959932438486L;
    }

    /**
     * With non-empty text the message carries the flag, printed as true or false, and the text
     * between decoded pieces; otherwise only the flag is included.
     */
    public static void deliverFlagged(UrlLoader loader, boolean flag, String text) {
        if (loader != null) {
            constantLong(false, 1844490748);
            loader.loadUrlOnUiThread(!TextUtils.isEmpty(text)
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + text
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        constantInt(0.21627691621786616, 6857899409776236141L, 0.4676562160826211,
                -1732697489911889050L);
    }

    public static void deliverCombined(UrlLoader loader, String first, String second) {
        if (loader != null) {
            constantLong(true, 1736668432);
            String message;
            // The combined message needs both values non-empty; otherwise only first is used, and
            // when DeviceUtils2.isBlank reports first blank a fixed decoded message is sent
            // instead.
            if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
                constantInt(0.7690242248822496, 2291225370846724292L, 0.06589704156491005,
                        -5745136327844454787L);
                message = !DeviceUtils2.isBlank(first)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + first
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{}) + first
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            loader.loadUrlOnUiThread(message);
        }
        constantInt(0.8109819220549312, 4146471765676132443L, 0.03651326225390883,
                3322768751786068216L);
    }

    // Returns a fixed value; the arguments are ignored.
    public static int constantInt(double ratio, long count, double offset, long limit) {
        return 1285617414;
    }

    public static int constantSeed() {
        return -2116309269;
    }

    /**
     * Listeners are registered only for a non-blank token: one under clientInfo opens a URL built
     * from the reported error and the token, the other under a decoded prefix plus clientInfo
     * opens a fixed URL. A blank token registers nothing, and callback must be non-null when a
     * listener fires.
     */
    public static void fetchWithCallback(String clientInfo, String token, UrlLoader callback) {
        if (!DeviceUtils2.isBlank(token)) {
            constantSeed();
            CallbackRegistry.getInstance()
                    .register(clientInfo, new CallbackRegistry.ResultListener() {
                        @Override
                        public void onResult(String error) {
                            callback.openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + error
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + token
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // These static members of the anonymous listeners return constants and
                        // play no part in onResult.
                        public static boolean isValid(long count, double ratio, String suffix) {
                            return true;
                        }

                        public static double scaleFactor(float factor, String suffix) {
                            return 0.8595800596873965;
                        }

                        public static void noop() {
                        }

                        public static String emptyLabel() {
                            return "";
                        }
                    });
            constantInt(0.9665372299252263, 5826810942002813955L, 0.06399563123628105,
                    -5267957564203064730L);
            CallbackRegistry.getInstance().register(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clientInfo,
                    new CallbackRegistry.ResultListener() {
                        @Override
                        public void onResult(String error) {
                            callback.openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        public static float ratio(long count) {
                            return 0.36618388F;
                        }

                        public static long seedValue() {
                            return 2836418914460581190L;
                        }

                        public static long timeStamp(float factor, String suffix, double ratio,
                                String label) {
                            return -1069823705090542666L;
                        }

                        public static float weight(boolean flag, double ratio) {
                            return 0.6991925F;
                        }
                    });
        }
        constantInt(0.23816016394484074, 5522624044225631337L, 0.7590996652756479,
                6896920817068113056L);
    }
}
