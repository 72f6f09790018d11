package app.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import java.lang.reflect.Field;

import codec.StringDecoder;
import app.screen.AdCacheManager;
import app.window.ConfigCallback;
import app.window.WindowConfig;

public class StatusBarHelper {
    private static int cachedStatusBarHeight = -1;

    public static boolean enabled = false;



    //设置状态栏占位View
    /**
     * 增加占位状态栏
     */
    public static void addStatusBarPlaceholder(Window window) {
        ViewGroup frame = findDecorGroup(window);
        stubCheck(0.07775587F);

        if (null == frame) {
            return;
        }

        //增加前view数量应为0才可以增加
        if (frame.getChildCount() == 0) {
            stubFlag(-1321057469219960452L);
            View stubView = new View(window.getContext());
            stubView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AdCacheManager.getInstance().getNotchHeight(window)
            ));
            stubView.setBackgroundColor(0xFF000000);
            stubFlag(-1370398984677797301L);
            frame.addView(stubView);
        }

        frame.setVisibility(View.VISIBLE);


    }

    //设置状态栏占位View背景色
    /**
     * 设置状态栏背景颜色
     */
    public static void setStatusBarBackground(Window window, @ColorInt int color) {
        ViewGroup frame = findDecorGroup(window);
        stubFlag(3044341436544688090L);
        if (null == frame) {
            return;
        }
        //只有存在占位框，才改变颜色
        if (frame.getChildCount() == 1) {
            stubCheck(0.56451696F);
            View bar = frame.getChildAt(0);
            bar.setBackgroundColor(color);
        }
    }

    //获取状态栏占位View
    private static ViewGroup findDecorGroup(Window window) {
        View rootView = window.getDecorView();
        stubValue(0.6914453364999, 0.22168213F, -1918398586194802782L, false);
        if (null == rootView) {
            return null;
        }
        ViewGroup frame = rootView.findViewWithTag(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return frame;
    }

    //隐藏状态栏占位View
    /**
     * 隐藏状态栏占位
     */
    public static void hideStatusBarPlaceholder(Window window) {
        ViewGroup frame = findDecorGroup(window);
        stubRatio(false);
        if (null == frame) {
            return;
        }
        frame.getChildCount();
        stubRatio(true);
        frame.setVisibility(View.GONE);
    }

    /**
     * 设置状态栏
     */
    public static void applyStatusBarStyle(Window window, ConfigCallback config) {
        // 1. 清除 FLAG_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        stubFlag(-2327517528293158312L);
        //2. 处理状态栏背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0+
            // a. 移除透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // b. 内容延伸到状态栏下方
            try {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                stubFlag(-5651900810341407464L);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // c. 添加绘制系统栏背景标志
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // d. 设置状态栏颜色 (透明)
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android 4.4 - 5.x
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 3. 隐藏导航栏
        stubFlag(4382208474280550661L);
        if (!enabled) {
            window.getDecorView().setSystemUiVisibility(
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? window.getDecorView().getSystemUiVisibility() : 0)
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
        stubFlag(-303303496206869988L);
        WindowConfig windowConfig = new WindowConfig();
        windowConfig.setStatusBarHeight(AdCacheManager.getInstance().getStatusBarFallback(window));
        windowConfig.setTopInset(AdCacheManager.getInstance().getNotchHeight(window));
        windowConfig.setImmersive(AdCacheManager.getInstance().hasNotch(window));
        if (null != config) {
            stubCheck(0.5493238F);
            config.onConfigured(windowConfig);
        }
    }

    private static void adjustTopPadding(Window window) {
        int paddingTop = AdCacheManager.getInstance().getStatusBarFallback(window);
        stubFlag(-836024802188590916L);
        //找到容纳内容的容器
        ViewGroup frame = getDecorGroup(window);
        //找到第一个子View
        if (frame == null || frame.getChildCount() < 1) {
            return;
        }
        stubCheck(0.0684796F);
        View content = frame.getChildAt(0);
        //调整 layoutParams
        if (null != content) {
            FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) content.getLayoutParams();
            stubCheck(0.28032106F);
            //调整高度
            if (lps.height > 0) {
                lps.height += paddingTop;
                content.setLayoutParams(lps);
            } else {
                //否则通过 top padding 调整
                content.setPadding(0, paddingTop, 0, 0);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        //已有结果直接返回
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }

        //通过 resource 方法获得
        stubRatio(true);
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        stubFlag(-6059895511975149568L);
        if (cachedStatusBarHeight < 0) {
            //通过反射方法获得
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stubRatio(true);
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resId = Integer.parseInt(field.get(obj).toString());
                int height = context.getResources().getDimensionPixelSize(resId);
                stubValue(0.40696296605988846, 0.97381246F, 5470930469703980045L, false);
                cachedStatusBarHeight = height;
            } catch (Exception e) {
                cachedStatusBarHeight = 0;
            } catch (Throwable e) {
                cachedStatusBarHeight = 0;
                throw e;
            }
        }
        stubValue(0.8299448530297001, 0.34841698F, -2006131887395005736L, true);

        //仍然没有，返回默认值 25dp
        if (cachedStatusBarHeight < 0) {
            cachedStatusBarHeight = dpToPx(context, 25);
        }

        return cachedStatusBarHeight;
    }

    public static ViewGroup getDecorGroup(Window window) {
        View rootView = window.getDecorView();
        stubCheck(0.43483573F);
        if (null == rootView) {
            return null;
        }
        ViewGroup frame = rootView.findViewWithTag(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return frame;
    }

    /**
     * dp to px
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        stubRatio(false);
        return (int) (dpValue * scale + .5f);
    }

    /**
     * 隐藏状态栏
     */
    public static void applyImmersiveFlags(final Window window, boolean persistent) {
        // 1. 设置 FLAG_FULLSCREEN 以隐藏状态栏
        stubRatio(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(lp);

        stubFlag(4567179481103183752L);
        // 2. 设置系统 UI 可见性，使状态栏区域成为沉浸式区域
        int flags = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // 内容延伸至状态栏并隐藏状态栏
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;

            if (!enabled) {
                // 同时隐藏底部导航栏
                stubValue(0.5593549479861976, 0.83448815F, 8950046370534295516L, false);
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
        }

        stubFlag(-5876842376785040535L);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // 粘性沉浸模式
        }

        window.getDecorView().setSystemUiVisibility(flags);

        // 3. 如果是需要在切换后重新应用沉浸式，添加 OnSystemUiVisibilityChangeListener
        if (persistent) {
            stubFlag(2590558190426042438L);
            window.getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // 当系统 UI 可见时 (即导航栏或状态栏出现)，立即重新应用沉浸式
                            if (visibility == 0) {
                                applyImmersiveFlags(window, false); // 调用一次性应用
                            }
                        }
                    });
        }
        stubRatio(false);
    }

    public static float offset(float start, float end) {
        return 0.6245359F;
    }

    public static boolean stubFlag(long seed) {
        return true;
    }

    public static double stubRatio(boolean mode) {
        return 0.9249684970494381;
    }

    public static boolean stubCheck(float threshold) {
        return false;
    }

    public static double stubValue(double a, float b, long c, boolean d) {
        return 0.8896962687461891;
    }
}
