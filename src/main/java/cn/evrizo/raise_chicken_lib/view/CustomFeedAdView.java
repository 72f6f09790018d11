/*
 * Hosts a feed ad inside a padded frame of fixed width, drawn on a white rounded rectangle. The
 * constructor reads radius, centering, ad code, padding and loading flags from XML and fixes
 * adWidth from the screen width. It loads the ad at once when auto loading is on and an ad code is
 * set. onMeasure forces that width, dispatchDraw paints the rounded backdrop under the children,
 * and onDraw drops any background drawable. loadAd hands the view to AdManager2 and forwards show,
 * click and error events to the optional InterstitialListener.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chicken.weixungift.R;
import app.core.ads.manager.AdManager2;

import app.ads.AdEventAdapter;

import app.util7.DisplayUtils;

import ads.splash.InterstitialAd.InterstitialListener;

import app.analytics.Services;

public class CustomFeedAdView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerRadius;
    private final int adWidth;
    private final boolean centerHorizontal;
    private String adCode;
    private boolean autoCache;
    private boolean ignoreAppOpen;

    /**
     * Read at each ad event, so events that arrive while it is null are dropped.
     */
    private InterstitialListener listener;

    public CustomFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public CustomFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        cornerRadius = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DisplayUtils.dpToPx(context, 6.0F));
        centerHorizontal = a.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = a.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = a.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        int padding = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DisplayUtils.dpToPx(context, 5.0F));
        boolean autoLoad = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        a.recycle();

        // A positive padding attribute pads all four sides equally. Otherwise each axis takes its
        // larger side, so start 4 and end 10 become 10 on both.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int horizontalPadding = Math.max(getPaddingStart(), getPaddingEnd());
            int verticalPadding = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }

        // Screen width less 76 dp, plus the horizontal padding; onMeasure and the rounded backdrop
        // both use this width.
        this.adWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();

        // Loading needs a non-empty ad code; setAdCode or loadAdWithCache can start it later.
        if (autoLoad && !TextUtils.isEmpty(adCode)) {
            loadAd();
        }
    }

    /**
     * When centering is on, the params are changed in place before the parent receives them.
     * Layout param types other than the three handled pass through unchanged.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (centerHorizontal) {
            centerLayout(params);
        }
        super.setLayoutParams(params);
    }

    private void centerLayout(ViewGroup.LayoutParams params) {
        // For linear and frame layouts this replaces any gravity already set.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * 重写 onDraw 清除背景
     */
    @Override
    public void onDraw(Canvas canvas) {
        // View.draw has already painted the background for this frame before onDraw runs, so
        // clearing it here leaves only the rounded rectangle on later frames.
        super.onDraw(canvas);
        if (getBackground() != null) {
            setBackground(null); // 清除背景
        }
    }

    /**
     * 重写 dispatchDraw，在子视图下方绘制白色圆角背景
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // The backdrop is skipped when the height leaves no room inside the vertical padding, such
        // as a height of 10 with 5 px padding above and below.
        if (height - verticalPadding > 0) {
            // Drawn before super.dispatchDraw so the children appear on top of it.
            canvas.drawRoundRect(0, 0, adWidth, height, cornerRadius, cornerRadius, paint);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is forced, to exactly adWidth whatever the parent allows; the height spec
        // goes through unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Loads right away, whatever the auto load attribute said.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        loadAd();
    }

    public void loadAd() {
        // Loading goes ahead when the ad service is enabled or when ignore_app_open is set;
        // otherwise the listener gets error -1.
        if (ignoreAppOpen || Services.getAdService().isEnabled()) {
            Context context = getContext();
            // With a context that is not an Activity, nothing loads and the listener receives no
            // callback.
            if (context instanceof Activity) {
                AdManager2.loadFeed((Activity) context, this, adCode,
                        new AdEventAdapter() {
                            @Override
                            public void onAdShow() {
                                super.onAdShow();
                                if (listener != null) {
                                    listener.onAdShow();
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                if (listener != null) {
                                    listener.onAdClicked();
                                }
                            }

                            @Override
                            public void onError(int what, String msg) {
                                super.onError(what, msg);

                                if (listener != null) {
                                    listener.onError(what, msg);
                                }
                            }
                        });
            }
        } else {
            if (listener != null) {
                listener.onError(-1, "审核状态");
            }
        }
    }

    /**
     * Stores autoCache and the new code, then loads the same way as loadAd.
     */
    public void loadAdWithCache(String adCode, boolean autoCache) {
        this.autoCache = autoCache;
        this.adCode = adCode;

        loadAd();
    }
}
