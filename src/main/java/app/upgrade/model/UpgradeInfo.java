/*
 * Parses an upgrade check response. The common fields are read first, then a nested object is read
 * into a VersionInfo. That VersionInfo is kept in model only when its apk value is non-empty;
 * otherwise model is null.
 */
package app.upgrade.model;

import android.text.TextUtils;

import ad.config.BaseResponse;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class UpgradeInfo extends BaseResponse implements Serializable {

    private VersionInfo model;

    public VersionInfo getModel() {
        return model;
    }

    public void setModel(VersionInfo model) {
        this.model = model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        commonJsonObjToJavaBean(json);

        VersionInfo info = new VersionInfo();
        JSONObject jsonObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonObject != null) {
            // The opt reads give 0 for a missing int and an empty string for a missing string, so
            // a missing apk leads to a null model.
            info.setMust(jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.setVersion(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.setContent(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.setApk(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.setIgnore(jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (TextUtils.isEmpty(info.getApk())) {
                model = null;
            } else {
                model = info;
            }
        } else {
            model = null;
        }
        // Returns this same instance, so the caller gets the filled response back.
        return this;
    }

}
