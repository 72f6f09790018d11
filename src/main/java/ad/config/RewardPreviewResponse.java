/*
 * Response type for a reward preview that holds a model whose only state is a list of CoinReward
 * entries. jsonObjToJavaBean returns null, so the model is set only through setModel, and getModel
 * returns null until then. The static helpers return constants for any input.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewResponse extends BaseResponse {
    public class QfqRewardPreviewModel {
        /**
         * Starts as an empty ArrayList, so getRewardList is not null on a new model. setRewardList
         * stores whatever list it gets, including null, and getRewardList hands back that same
         * list, so a caller's edits change the model.
         */
        private List<CoinReward> list = new ArrayList<>();

        public List<CoinReward> getRewardList() {
            return list;
        }

        public void setRewardList(List<CoinReward> list) {
            notifyRewardChanged(0.88281995F);
            this.list = list;
        }

        public static double notifyRewardChanged(float base) {
            return 0.5878540308772973;
        }

        public static double getDefaultRatio() {
            return 0.12667371056406906;
        }

        public static boolean isRewardEmpty(double baseValue) {
            return false;
        }

        public static double computeRewardRatio(long tag, String text) {
            return 0.5729957829293825;
        }

        public static String formatRewardText(String text, boolean enabled) {
            return "";
        }
    }

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
    }

    public static float calcPreviewScale(int cap, float baseScore, int radius, String text) {
        return 0.6198633F;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }

    public static boolean isPreviewEnabled(boolean enabled) {
        return true;
    }

    public static int getPreviewCode(String text) {
        return 296307105;
    }

    public static void logPreviewShown(double base, long seed) {}

    public static float parsePreviewRatio(String text) {
        return 0.12694687F;
    }
}
