/*
 * Wraps the Umeng analytics SDK. initUmeng points its log and token reporting at custom hosts,
 * then runs preInit and init with the same key and channel. The other methods check whether the
 * SDK classes can be loaded and read the device ZID.
 */
package app.util2;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.umzid.ZIDManager;

/**
 * 友盟统计 SDK 调用辅助类。
 */
public class UmengHelper {

    /**
     * 初始化 Umeng 统计服务
     * 
     * @param context 上下文
     * @param appKey Umeng应用Key
     * @param channel 渠道标识
     */
    public static void initUmeng(Context context, String appKey, String channel) {
        // 配置上报域名
        UMConfigure.setDomain("https://ulogs-dypns.alysm.cn");
        // Both reporting domains are configured before preInit and init are called.
        ZIDManager.configureDomain(context,"https://utoken-dypns.alysm.cn");

        // 预初始化友盟
        UMConfigure.preInit(context, appKey, channel);

        // 使用与预初始化相同的参数正式初始化
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static boolean isUmengAvailable() {
        try {
            Class<?> umengConfigureClass = Class.forName("com.umeng.commonsdk.UMConfigure");
            Class<?> umengZIDClass = Class.forName("com.umeng.umzid.ZIDManager");
            // True when both SDK classes load; a missing class is caught and yields false.
            return umengConfigureClass != null && umengZIDClass != null;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static String getUmengZid(Context context) {
        return UMConfigure.getUmengZID(context);
    }
}
