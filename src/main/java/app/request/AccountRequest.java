package app.request;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * 广告请求：AdApi 的各个加载方法从这里读取页面、容器、代码位和各项开关。
 * 页面只以弱引用持有，页面销毁后 isDestroyed 返回 true。
 */
public class AccountRequest {

    private final WeakReference<Activity> activityRef;
    private final ViewGroup container;

    private String adCode;
    /**
     * 混合视频的第二个代码位（全屏视频），由 build 设置
     */
    private String slotType;
    private boolean interstitial;
    private boolean fullscreen;
    private boolean preload = true;
    private boolean autoCache;
    private boolean autoBackup;
    private boolean reuseLoader;
    private boolean removeOnClick;
    private boolean removeOnHide;
    private boolean showLoading = true;
    private boolean cancelable = true;
    private boolean showCloseButton = true;
    private boolean useCustomAd;
    private boolean vertical = true;
    private boolean skip;
    private boolean force;
    private boolean retry = true;
    private int layoutId;
    private int width;
    private int height;
    private int interactionType;
    private int rewardAmount;
    private String rewardName = "";
    private int dialogType;
    private int adType;
    private String preDesc = "";
    private String number = "";
    private String unit = "";
    private String text1 = "";
    private String text2 = "";
    private String slotId;
    private int count = 1;

    public AccountRequest(Activity activity) {
        this(activity, (ViewGroup) null);
    }

    public AccountRequest(Activity activity, ViewGroup container) {
        this.activityRef = new WeakReference<>(activity);
        this.container = container;
    }

    public AccountRequest(Activity activity, String adCode) {
        this(activity, (ViewGroup) null);
        this.adCode = adCode;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * 页面为空、正在关闭或已销毁时返回 true
     */
    public boolean isDestroyed() {
        Activity activity = activityRef.get();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public String getAdCode() {
        return adCode;
    }

    public AccountRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    /**
     * 混合视频：videoCode 为激励视频代码位，fullscreenCode 为全屏视频代码位
     */
    public AccountRequest build(String videoCode, String fullscreenCode) {
        this.adCode = videoCode;
        this.slotType = fullscreenCode;
        this.interstitial = true;
        return this;
    }

    public String getSlotType() {
        return slotType;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    /**
     * 全屏视频代替激励视频
     */
    public AccountRequest setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public boolean isExpress() {
        return fullscreen;
    }

    public AccountRequest setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public boolean isPreload() {
        return preload;
    }

    public AccountRequest setAutoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public AccountRequest setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    /**
     * 同一容器的请求复用同一个横幅加载器
     */
    public AccountRequest setReuseLoader(boolean reuseLoader) {
        this.reuseLoader = reuseLoader;
        return this;
    }

    public boolean isReuseLoader() {
        return reuseLoader;
    }

    public AccountRequest setRemoveOnClick(boolean removeOnClick) {
        this.removeOnClick = removeOnClick;
        return this;
    }

    public boolean isRemoveOnClick() {
        return removeOnClick;
    }

    public boolean isRemoveOnHide() {
        return removeOnHide;
    }

    public AccountRequest setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public AccountRequest setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AccountRequest setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public AccountRequest setUseCustomAd(boolean useCustomAd) {
        this.useCustomAd = useCustomAd;
        return this;
    }

    public AccountRequest setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public AccountRequest setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isVertical() {
        return vertical;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public boolean isSkip() {
        return skip;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    /**
     * 每个请求只重试一次
     */
    public boolean canRetry() {
        return retry;
    }

    public void resetRetry() {
        retry = false;
    }

    /**
     * 换代码位重试时用掉这次重试
     */
    public void setReward(String unit, String code) {
        retry = false;
    }

    public int getDialogType() {
        return dialogType;
    }

    public int getAdType() {
        return adType;
    }

    public String getPreDesc() {
        return preDesc;
    }

    public String getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public boolean isForce() {
        return force;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getCount() {
        return count;
    }

    /**
     * 按容器计算，同一容器的请求共用一个横幅加载器缓存项
     */
    @Override
    public int hashCode() {
        return container != null ? System.identityHashCode(container) : super.hashCode();
    }
}
