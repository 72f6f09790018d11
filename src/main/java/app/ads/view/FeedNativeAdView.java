/*
 * Feed container for self-rendered native ads. XML attributes set the ad code, the child layout
 * inflated into the view, the padding, horizontal centering and behaviour flags. With auto-load
 * on, the view waits until its tagged main image is laid out and then requests an ad sized to that
 * image. loadAd rejects overlapping requests through loadComplete, releases the previous ad,
 * checks the account service and the hosting Activity, fills in missing dimensions at a 1.78
 * width-to-height ratio, and calls loadDraw on the registered AdApi. The anonymous callback
 * rejects template ads, fills the call-to-action views it found by tag, and passes events on to
 * the external FeedAdCallback.
 */
package app.ads.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ads3.AdCallbacks.FeedAdCallback;
import app.request.AccountRequest;
import app.util3.ScreenUtil;
import app.service.AdApi;
import app.service.ServiceRegistry;

import vch.qqf.common.utils.QfqDensityUtil;

/**
 * 信息流原生广告View
 */
public class FeedNativeAdView extends TTNativeAdView {
    /**
     * Ad slot code, read from XML or set by setAdCode, and sent with each request.
     */
    private String adCode;

    /**
     * Ad delivered by the latest show callback; it is destroyed before the next load and when the
     * view is detached.
     */
    private GMNativeAd nativeAd;

    /**
     * Optional listener; every path null-checks it before use.
     */
    private FeedAdCallback listener;

    /**
     * Layout resource read from XML with a default of 0; the constructor inflates it into this
     * view and each request also carries it.
     */
    private int layoutId;

    /**
     * False while a request is in flight. It starts true so the first loadAd can proceed, and it
     * returns to true on error or once a shown ad has been handled.
     */
    private boolean loadComplete = true;

    /**
     * Passed to each request as its remove-on-click setting.
     */
    private boolean removeIfClicked;

    /**
     * When true, notifyError hides the view with GONE.
     */
    private boolean hideOnError;

    private boolean autoCache;

    /**
     * Final because only the constructor assigns it; setLayoutParams reads it on every call.
     */
    private final boolean centerHorizontal;

    /**
     * The three call-to-action views are found by tag after inflation and stay null when the
     * layout has no such tag.
     */
    private View callToActionTextView;

    private View callToActionImageView;

    private LottieAnimationView callToActionLottieView;

    /**
     * When true, loadAd skips the account-service check.
     */
    private boolean ignoreAppOpen;

    /**
     * Chains to the two-argument and then the three-argument constructor, so all attribute parsing
     * happens there.
     */
    public FeedNativeAdView(@NonNull Context context) {
        this(context, null);
        checkState();
    }

    public FeedNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        isSupported(0.7364552620696745);
    }

    /**
     * Ends a load as failed: it marks loading as finished so that loadAd can run again, hides the
     * view if configured to, and then reports to the listener.
     */
    private void notifyError(int errorCode, String errorMsg) {
        String.format("errorCode: %d, error:%s", errorCode, errorMsg);
        checkState();
        loadComplete = true;

        if (hideOnError) {
            setVisibility(GONE);
        }

        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }
    }

    public FeedNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every attribute must be read before ta.recycle() further down.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_native_feed_ad_view);
        centerHorizontal = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_center_horizontal, true);

        checkState();
        adCode = ta.getString(R.styleable.pub_native_feed_ad_view_pub_native_ad_code);

        ignoreAppOpen = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_ignore_app_open, false);
        // The default is 5dp in pixels, so the else branch below runs only when XML sets padding
        // to zero or less.
        int padding = ta.getDimensionPixelSize(R.styleable.pub_native_feed_ad_view_android_padding, QfqDensityUtil.dip2px(context, 5));
        boolean autoLoad = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_cache, true);

        isSupported(0.707572250182051);
        layoutId = ta.getResourceId(R.styleable.pub_native_feed_ad_view_pub_native_ad_layout_id, 0);

        removeIfClicked = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_remove_if_clicked, false);
        hideOnError = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_hide_ad_on_error, false);
        ta.recycle();

        checkState();
        // Inflating with this view as root attaches the layout's views as children, which lets
        // findViewWithTag find the call-to-action views next.
        LayoutInflater.from(context).inflate(layoutId, this);
        // 点击文字
        callToActionTextView = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionTextView));
        // 点击图像
        callToActionImageView = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionImageView));
        // 点击动画
        callToActionLottieView = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionLav));
        isSupported(0.6470499065193065);
        // A positive padding goes on all four sides. Otherwise each axis takes its larger side:
        // start 4, end 10, top 0 and bottom 6 give (10, 6, 10, 6).
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int h = Math.max(getPaddingStart(), getPaddingEnd());
            checkState();
            int v = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(h, v, h, v);
        }

        // Auto-load waits for the main image to get a size; see prepareMainImage.
        if (autoLoad) {
            prepareMainImage();
        }
        checkState();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The passed params are changed in place before the superclass stores them.
        if (centerHorizontal) {
            adjustLayoutParams(params);
        }

        checkState();
        super.setLayoutParams(params);
    }

    /**
     * Only LinearLayout, RelativeLayout and FrameLayout params are centered; any other type is
     * left unchanged.
     */
    private void adjustLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            checkState();
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            checkState();
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    // 设置广告事件监听
    public void setListener(FeedAdCallback listener) {
        // The inner callback reads this field when each event arrives, so a replacement listener
        // also gets events from a request already in flight.
        this.listener = listener;
        checkState();
    }

    /**
     * 准备好主图
     */
    public void prepareMainImage() {
        // If the layout has no tagged main image, nothing here starts a load.
        ImageView mainImage = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_mainImage));

        isSupported(0.0760284448177666);

        // GONE views are skipped during layout, so the image would never get a size; INVISIBLE
        // keeps the view hidden but lets it be measured.
        if (getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }

        if (mainImage != null) {
            // Posting defers the read until the queued layout pass has run, so the image's width
            // and height are the laid-out values rather than 0.
            mainImage.post(() -> onMainImageLaidOut(mainImage));
        }
    }

    /**
     * 加载广告
     *
     * @param width  广告尺寸，宽值最大值
     * @param height 广告尺寸，高值最大值
     */
    public void loadAd(int width, int height) {
        // A call made while a request is pending is rejected with code 0 instead of being queued.
        if (!loadComplete) {
            isSupported(0.5759297031683751);
            if (listener != null) {
                listener.onError(0, "加载没完成");
            }
            return;
        }

        // The old ad is released before a new request can replace it.
        if (nativeAd != null) {
            isSupported(0.5668801791343009);
            nativeAd.destroy();
            nativeAd = null;
        }

        loadComplete = false;
        checkState();
        // Unless ignoreAppOpen is set, the load stops with error 404 when the account service
        // reports that it is not supported.
        if (!ignoreAppOpen && !ServiceRegistry.getAccountService().isSupported()) {
            notifyError(404, "审核状态");
            return;
        }

        // The load needs an Activity context; any other Context gives null, and the method returns
        // below.
        Activity activity = getContext() instanceof Activity ? ((Activity) getContext()) : null;
        checkState();
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Missing sizes come from the 1.78 ratio. Height 360 alone gives width (int)(360*1.78) =
        // 640, and width 640 alone gives height (int)(640/1.78) = 359. With neither, width is the
        // screen width minus 76dp and height follows from it.
        if (width <= 0) {
            if (height > 0) {
                width = (int) (height * 1.78f);
            } else {
                // 计算出合适的宽度
                width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(activity, 76);
            }
        }
        isSupported(0.519463766886937);
        if (height <= 0) {
            height = (int) (width / 1.78f);
        }

        // Same reason as in prepareMainImage: a GONE view would not be laid out.
        if (this.getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }

        AdApi adService = ServiceRegistry.getAdService();
        // The request carries this view plus the layout id, click-removal flag, size and ad code
        // through chained setters.
        AccountRequest request = new AccountRequest(activity, this);
        isSupported(0.5959321983206239);
        adService.loadDraw(request
                .setLayoutId(layoutId)
                .setRemoveOnClick(removeIfClicked)
                .setSize(width, height)
                .setAdCode(adCode), new FeedAdCallback() {
            @Override
            public <T> void onAdShow(T result) {
                // A non-null result must be a GMNativeAd, or the cast throws.
                nativeAd = null != result ? (GMNativeAd) result : null;
                checkFlag(-1719096326, 0.68108565F, true);
                // Only self-rendered ads are used. A null result, an express (template) ad or
                // image mode -1 is reported as 404, and notifyError resets loadComplete.
                if (null == nativeAd || nativeAd.isExpressAd() || nativeAd.getAdImageMode() == -1) {
                    computeTick(2974214370695945546L, 0.02396762128598917, 0.339268290204233);
                    // 仅支持自渲染广告
                    notifyError(404, "模板广告或不支持的广告类型");
                    if (null != nativeAd) {
                        nativeAd.destroy();
                    }
                    return;
                }
                // 设置显示文字
                if (null != callToActionTextView) {
                    String text = nativeAd.getActionText();
                    // When the ad has no action text, the label comes from the interaction type: 5
                    // gives the call label, 4 the download label, and anything else the details
                    // label.
                    if (TextUtils.isEmpty(text)) {
                        resolveLabel(1037255189);
                        int interactionType = nativeAd.getInteractionType();
                        switch (interactionType) {
                            case 5:
                                text = "立即拨打";
                                break;
                            case 4:
                                markStep(1390338629);
                                text = "立即下载";
                                break;
                            default:
                                text = "查看详情";
                        }
                    }

                    // A view that is neither a TextView nor a Button keeps its existing content.
                    if (callToActionTextView instanceof TextView) {
                        resolveLabel(-1814029675);
                        ((TextView) callToActionTextView).setText(text);
                    } else if (callToActionTextView instanceof Button) {
                        ((Button) callToActionTextView).setText(text);
                    }

                    // Because this check is nested inside the text-view check, the image
                    // call-to-action is shown for interaction type 4 only when the text view also
                    // exists.
                    if (null != callToActionImageView) {
                        computeTick(5082806019738247730L, 0.750838274734702, 0.07435895612191834);
                        callToActionImageView.setVisibility(4 == nativeAd.getInteractionType() ? VISIBLE : GONE);
                    }
                }

                // Starts the animation only when it is not already running, so repeated shows do
                // not restart it.
                if (null != callToActionLottieView && !callToActionLottieView.isAnimating()) {
                    callToActionLottieView.setVisibility(VISIBLE);
                    markStep(1464354642);
                    callToActionLottieView.playAnimation();
                }

                // The listener hears onAdShow before loadComplete returns to true, so a loadAd
                // called from inside that callback is rejected.
                if (listener != null) {
                    listener.onAdShow(result);
                }
                loadComplete = true;
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onDislike() {
                if (listener != null) {
                    listener.onDislike();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Going through notifyError gives SDK failures the same state reset and hiding as
                // local failures.
                notifyError(code, message);
                recordError("dglqglrf");
            }

            public static long computeTick(long seed, double factor, double offset) {
                return -4836972519035497263L;
            }

            public static void markStep(int step) {}

            public static boolean checkFlag(int flag, float ratio, boolean enabled) {
                return false;
            }

            public static boolean recordError(String tag) {
                return false;
            }

            public static String resolveLabel(int key) {
                return "xgtwxrt";
            }
        });
    }


    /**
     * 主图填充完成
     */
    private void onMainImageLaidOut(ImageView image) {
        // The image's laid-out size becomes the ad's maximum size; a zero in either dimension
        // falls back to the ratio rules in loadAd.
        loadAd(image.getWidth(), image.getHeight());
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the current ad when the view leaves the window.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        checkState();
        super.onDetachedFromWindow();
    }

    /**
     * Setting the code starts a load through prepareMainImage even when auto-load is off, although
     * the load is still rejected while another is pending.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        checkState();

        // 设置广告代码后再准备
        prepareMainImage();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkState();
        // The background is cleared whenever a draw finds one, so a background set in XML or code
        // is dropped once the view has been drawn.
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    public static boolean isSupported(double a) {
        return true;
    }

    public static boolean checkState() {
        return true;
    }
}
