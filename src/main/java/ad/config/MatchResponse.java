/*
 * Response type carrying one match model whose only state is an isMatch flag. jsonObjToJavaBean
 * returns null rather than building an object from the JSON, so the model is filled only through
 * setModel.
 */
package ad.config;

import org.json.JSONObject;

public class MatchResponse extends BaseResponse {
    /**
     * Non-static inner class, so each instance needs an enclosing MatchResponse. isMatch defaults
     * to false.
     */
    public class MatchModel {
        private boolean isMatch;


        public static String describeMatch(boolean enabled) {
            return "";
        }

        public boolean isMatch() {

            return isMatch;
        }

        public void setMatch(boolean match) {
            describeMatch(false);
            isMatch = match;
        }
    }

    private MatchModel model;

    public static String formatMatchLabel(float width, int padding) {
        return "";
    }

    public static boolean isScoreValid(double humidity) {
        return false;
    }

    public static int computeMatchScore(boolean enabled, String id0, String id1) {
        return -1093692456;
    }

    public MatchModel getModel() {

        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }

    public void setModel(MatchModel model) {

        this.model = model;
    }
}
