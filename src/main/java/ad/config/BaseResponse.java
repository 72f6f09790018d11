/*
 * Parses the status and ext shared by every backend answer; a subclass implements
 * jsonObjToJavaBean for its own payload and can call commonJsonObjToJavaBean to fill the shared
 * part from the same JSONObject.
 */
package ad.config;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Common part of the backend's answers: status (0 is success) and the member's ext (token,
 * coins and cash). Gson fills these fields by name; commonJsonObjToJavaBean reads
 * them from a JSONObject.
 */
public abstract class BaseResponse {

    private int status;
    private Ext ext;

    public abstract BaseResponse jsonObjToJavaBean(JSONObject obj);

    public void commonJsonObjToJavaBean(JSONObject json) {
        // optInt yields 0 when status is missing or not a number, so a missing status reads as
        // success.
        status = json.optInt("status");
        JSONObject extJson = json.optJSONObject("ext");
        // A missing or non-object ext leaves ext null, so callers check getExt() before reading
        // the token or coins.
        ext = extJson != null ? new Gson().fromJson(extJson.toString(), Ext.class) : null;
    }

    public int getStatus() {
        return status;
    }

    public Ext getExt() {
        return ext;
    }

    public static class Ext {
        private String token;
        private int coin;
        private double cash;

        public String getToken() {
            return token;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public double getBonusCash() {
            return cash;
        }

        public void setBonusCash(double cash) {
            this.cash = cash;
        }
    }
}
