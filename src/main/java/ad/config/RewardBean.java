/*
 * Carries a coin count in a nested model, held as the model of a BaseResponse.
 */
package ad.config;

import org.json.JSONObject;

public class RewardBean extends BaseResponse {
    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
    }
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject paramJSONObject) {
        return null;
    }

    /**
     * Non-static inner class, so it is created from a RewardBean, as in bean.new
     * QfqRewardInfoModel(). coin starts at 0.
     */
    public class QfqRewardInfoModel {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }

}
