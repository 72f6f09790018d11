package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信网页分享：100 分享给好友，200 分享到朋友圈
 */
public class WeChatShare {

    private static final WeChatShare INSTANCE = new WeChatShare();

    public static WeChatShare getInstance() {
        return INSTANCE;
    }

    /**
     * 微信未安装时不分享；图片为本地文件时作缩略图
     */
    public void share(Context context, String appId, int channel, String title, String desc, String url, String imagePath) {
        IWXAPI api = WeChatApi.getApi(context, appId);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        Bitmap image = TextUtils.isEmpty(imagePath) ? null : BitmapFactory.decodeFile(imagePath);
        if (image != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(image, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = channel == 200 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
