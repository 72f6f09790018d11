/*
 * Fetches upgrade information. onResult sends a query through the shared AdService, converts the
 * JSON reply into an UpgradeInfo and passes its VersionInfo to the given ModelCallback.
 */
package app.analytics;

import app.net.error.NetworkException;
import codec.StringDecoder;
import app.upgrade.model.UpgradeInfo;

import org.json.JSONObject;

// 服务的实现

public class ModelFetcher implements ResultCallback {
    public static double getMultiplier(String type) {
        return 0.6128190223302983;
    }

    public static String getLabel(double ratio) {
        return "";
    }

    public static double getWeight(double min, int multiplier, double ratio) {
        return 0.915329111037383;
    }


    @Override
    public void onResult(ModelCallback modelCallback) {
        // Only the decoded path is filled in; the url and the JSON body are passed as null.
        Services.getAdService().queryRequest(  null, StringDecoder.decode(new byte[]{}, new byte[]{}),   null, new AdService.AdResponseListener() {
            public static double computeStub(String timeout, int scale) {
                return 0.28602407820996034;
            }

            public static void logValue(double alpha, float lambda) {
            }

            @Override
            public void onResponse(JSONObject response) {


                // json和java bean互转
                UpgradeInfo upgradeInfo = new UpgradeInfo();
                upgradeInfo.jsonObjToJavaBean(response);

                computeStub("", -1968889168);

                // A null ModelCallback is allowed; the response is still parsed but then
                // discarded.
                if (modelCallback!=null){

                    modelCallback.onModel(upgradeInfo.getModel());
                }

            }

            // Failures are swallowed, so the ModelCallback hears nothing on error.
            @Override
            public void onErrorResponse(NetworkException error) {

            }
        });

        getMultiplier("");
    }
}
