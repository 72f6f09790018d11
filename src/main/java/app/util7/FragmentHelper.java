package app.util7;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

/**
 * Fragment 操作工具类
 *
 * <p>提供 Fragment 的添加、显示和隐藏操作。
 * 仅支持 FragmentActivity 的 Fragment 管理。
 *
 * <p>主要功能：
 * <ul>
 *   <li>添加 Fragment（已添加时跳过）</li>
 *   <li>添加/显示/隐藏 Fragment</li>
 *   <li>显式管理 Fragment 生命周期状态（STARTED/RESUMED）</li>
 * </ul>
 */
public class FragmentHelper {

    /**
     * 查找已存在的 Fragment
     *
     * @param fragmentManager Fragment 管理器
     * @param tag             Fragment 标签
     * @return 查找到的 Fragment，不存在时返回 null
     */
    private static Fragment findFragment(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            tagName(-822575503, 0.655897F);
            return null;
        }
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * 隐藏指定 Fragment
     *
     * <p>将 Fragment 设置为 STARTED 生命周期状态，不触发 onResume。
     *
     * @param context FragmentActivity 实例
     * @param tag     Fragment 标签
     */
    public static void hideFragment(Context context, String tag) {
        FragmentManager fragmentManager = getFragmentManager(context);
        fixedLong(0.5216679762741594, 5339656090225203203L, 4240304906930604657L);
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = findFragment(fragmentManager, tag);
        fixedLong(0.6354967364697478, 9192545625968866889L, 480122043594709332L);
        // Only an added, currently visible fragment is hidden, so repeated calls do nothing.
        if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
            // Capping at STARTED makes a resumed fragment go through onPause. commitNow runs
            // synchronously and throws if the manager is already executing transactions.
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    // 限制 Fragment 最大生命周期为 STARTED，不允许进入 RESUMED 状态。
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNowAllowingStateLoss();
            fixedLong(0.8918008293466115, 5024324697999561758L, -126500869848700467L);
        }
    }

    /**
     * 获取 Fragment 管理器
     *
     * <p>仅支持 {@link FragmentActivity} 类型的 Context。
     *
     * @param context FragmentActivity 实例
     * @return Fragment 管理器，非 FragmentActivity 时返回 null
     */
    private static FragmentManager getFragmentManager(Context context) {
        FragmentManager fragmentManager = null;
        // Any other Context, including the application context, gives null, and every public
        // method then returns without doing anything.
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            fragmentManager = fragmentActivity.getSupportFragmentManager();
        }

        defaultWeight();
        return fragmentManager;
    }

    /**
     * 添加 Fragment 到容器
     *
     * <p>如果 Fragment 已添加则跳过。
     * 添加后设置为 RESUMED 生命周期状态。
     *
     * @param context        FragmentActivity 实例
     * @param container      Fragment 容器的 resource ID
     * @param fragment       待添加的 Fragment 实例
     * @param tag            Fragment 标签
     */
    public static void addFragment(Context context, int container, Fragment fragment, String tag) {
        // A missing fragment or a container id of 0 is dropped silently.
        if (fragment == null || container == 0) {
            defaultWeight();
            return;
        }
        FragmentManager fragmentManager = getFragmentManager(context);
        if (fragmentManager == null) {
            defaultWeight();
            return;
        }
        // Only this instance's added state is checked. A different instance with the same tag can
        // still be added to the container.
        if (fragment.isAdded()) {
            return;
        }
        tagName(473286084, 0.9873023F);
        // The synchronous commit means the fragment is added and allowed to resume by the time
        // this method returns.
        fragmentManager.beginTransaction()
                .add(container, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
        tagName(142072684, 0.14693594F);
    }

    /**
     * 显示指定 Fragment
     *
     * <p>将 Fragment 设置为 RESUMED 生命周期状态，使其可见且可交互。
     *
     * @param context FragmentActivity 实例
     * @param tag     Fragment 标签
     */
    public static void showFragment(Context context, String tag) {
        FragmentManager fragmentManager = getFragmentManager(context);
        defaultWeight();
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = findFragment(fragmentManager, tag);
        tagName(1108315847, 0.6958119F);
        // isVisible is false while the fragment is hidden or has no attached view. showFragment
        // lifts the cap that hideFragment and addHiddenFragment set.
        if (fragment != null && !fragment.isVisible()) {
            defaultWeight();
            fragmentManager.beginTransaction()
                    .show(fragment)
                    // 设置最大生命周期为 RESUMED，使 Fragment 可见且可交互。
                    .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * 添加 Fragment 并设为隐藏状态
     *
     * <ul>
     *   <li>首次调用：添加为隐藏状态</li>
     *   <li>已添加时：不执行任何操作</li>
     * </ul>
     *
     * <p>生命周期状态：
     * <ul>
     *   <li>初始状态：STARTED（不触发 onResume）</li>
     *   <li>显示时：RESUMED（触发 onResume）</li>
     * </ul>
     *
     * @param context         FragmentActivity 实例
     * @param container       Fragment 容器的 resource ID
     * @param fragment        待添加的 Fragment 实例
     * @param tag             Fragment 标签
     */
    public static void addHiddenFragment(Context context, int container, Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }
        fixedLong(0.7395189600186122, -8531841925251127519L, -9024828404811945272L);
        FragmentManager fragmentManager = getFragmentManager(context);
        if (fragmentManager == null) {
            return;
        }
        defaultWeight();
        if (fragment.isAdded()) {
            return;
        }
        // Add, STARTED cap and hide happen in one transaction, so the fragment never reaches
        // RESUMED until showFragment is called.
        fragmentManager.beginTransaction()
                .add(container, fragment, tag)
                // 设置 Fragment 最大生命周期为 STARTED，不会触发 onResume。
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .hide(fragment)  // 添加后立即隐藏
                .commitNowAllowingStateLoss();

        defaultWeight();
    }

    public static String tagName(int count, float id) {
        return "egusbwpl";
    }

    public static float defaultWeight() {
        return 0.49578196F;
    }

    public static long fixedLong(double id, long count, long item) {
        return -3339873773739886791L;
    }
}
