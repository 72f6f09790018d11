/*
 * Holds the sdk key and token parsed from the server reply. startAuthFlow requires both to be
 * non-empty, while getConfig reads only the key.
 */
package app.auth;

public class AuthToken {
    private String sdkKey;
    private String token;

    public String getSdkKey() {
        return sdkKey;
    }

    public void setToken(String token) {
        this.token = token;
        calibrate(false, 0.90502536F, 0.5956345130104346);
    }


    public String getToken() {
        return token;
    }

    /**
     * Returns a fixed value, and setToken discards it.
     */
    public static double calibrate(boolean includeNested, float ratio, double baseline){
        return 0.9206707029580954;
    }

    public static boolean isBlocked(){
        return false;
    }

    public static boolean isValid(int version, String status){
        return false;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
        isBlocked();
    }
}
