/*
 * Holds a user's id, a time string and a new-member flag in a serializable nested model, exposed
 * as the model of a BaseResponse. Only a getter is provided for that model.
 */
package ad.config;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfoBean extends BaseResponse {
    private QfqUserInfoModel model;

    public QfqUserInfoModel getModel() {
        return model;
    }


    /**
     * Static, so an instance holds no reference to the non-serializable enclosing UserInfoBean.
     */
    public static class QfqUserInfoModel implements Serializable {
        private String id, time;
        /**
         * No serialVersionUID is declared, so Java derives one from the class structure. Adding,
         * removing or retyping these fields changes it and stops older serialized forms from being
         * read.
         */
        private boolean isNewMember;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }
}
