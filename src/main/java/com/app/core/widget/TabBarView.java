/*
 * Builds a bottom tab bar from a list of IQfqModule entries. setData inflates one item view per
 * module, bindTab styles each item from its module's config and showing state, and every click
 * handler leads to selectTab. selectTab notifies the old and new module, the OnTabSelectedListener
 * and statistics, then restyles both tabs. Holders are cached per position in tabHolders and
 * reused by addTab and refreshTab, while curPageIndex keeps the selected index between calls. Dot
 * labels and TipPopup badges come from TabConfig entries found in ModuleRegistry: applyTabInfo
 * shows them when the window gains focus while no badge exists, and updateTabDot clears them once
 * their tab is selected.
 */
package com.app.core.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.StringUtils;

import com.chicken.weixungift.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.module.ModuleRegistry;

import app.module.TabConfig;

import app.util7.DisplayUtils;

import app.ui.TipPopup;

import app.analytics.Services;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import app.util7.ResourceUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class TabBarView extends LinearLayout {

    /**
     * Tab选中监听
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    /**
     * Caches the child views of one tab item. constraintSet is a copy of the item's constraints,
     * taken when the holder is built; visibility and size changes are made on this copy and pushed
     * back with applyTo.
     */
    public static class TabViewHolder {

        public View itemView;               // 最外层Item
        public ImageView iconView;          // 图标
        public TextView titleView;          // 标题
        public TextView dotView;            // 消息点或未读数
        public View contentView;            // 非突出项的点击区域
        public ConstraintSet constraintSet;

        public TabViewHolder(View view) {
            this.itemView = view;
            this.iconView = view.findViewById(R.id.iv_icon);
            this.titleView = view.findViewById(R.id.tv_name);
            this.contentView = view.findViewById(R.id.content);
            this.dotView = view.findViewById(R.id.view_dot);

            // Only a ConstraintLayout root gets a ConstraintSet. For any other root it stays null,
            // and every constraint-based dot or icon change later in this class is skipped for
            // that item.
            if (view instanceof ConstraintLayout) {
                constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) itemView);
            }

        }
    }


    /**
     * Holds the modules from the last non-empty setData call, indexed the same way as tabHolders
     * and the positions passed to the public methods.
     */
    private List<IQfqModule> modules;
    /**
     * Index of the selected tab. It starts at 0 and is replaced by the registry's current index in
     * setData.
     */
    private int curPageIndex;
    private int tabHeight;
    private boolean tallMode;
    private OnTabSelectedListener tabSelectedListener;
    /**
     * Maps a tab position to its cached holder. Entries are never removed here, so a later setData
     * with the same positions reuses the views made earlier.
     */
    private final SparseArray<TabViewHolder> tabHolders;
    /**
     * Stays null until updateBadge first runs and is never set back to null. onWindowFocusChanged
     * uses this to run the dot pass only while no badge has been created.
     */
    private SparseArray<TipPopup> badges;
    /**
     * Starts true and can only change to false, inside setData. Nothing resets it, so no-clip mode
     * lasts for the life of this view.
     */
    private boolean clipChildren;

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.curPageIndex = 0;
        this.modules = new ArrayList<>();
        this.tabHolders = new SparseArray<>();
        this.clipChildren = true;

        // Inflates the tab container layout into this view. The constructor then computes the 49dp
        // height, because tallMode is still false at this point.
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        updateTabHeight();
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return tabSelectedListener;
    }

    public int getTabSize() {
        return (modules == null) ? 0 : modules.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置TabBar的高度，根据是否有高的TabItem确定高度。
        int tabHeight = MeasureSpec.EXACTLY | this.tabHeight;
        super.onMeasure(widthMeasureSpec, tabHeight);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs the dot and badge setup on each focus gain until a badge exists. The first badge is
        // created by the delayed showBadge call that applyTabInfo posts, so after that the pass is
        // skipped.
        if (hasFocus && badges == null) {
            // The loop is bounded by both sizes so applyTabInfo never indexes past either the
            // module list or the holders.
            for (int i = 0; i < tabHolders.size() && i < modules.size(); i++) {
                applyTabInfo(i, tabHolders.get(i));
            }
        }
    }

    /**
     * 设置当前tab的位置
     * 不会主动回调TabSelectedListener，如果需要，调用者需自行调用
     */
    public void setCurPosition(int position) {
        // selectTab with userAction false still calls tabSelectedListener whenever the index
        // actually changes. Only the statistics call is skipped, and the modules are told the
        // change was not a user action.
        selectTab(position, false);
    }

    /**
     * 绑定数据。
     */
    public void setData(List<IQfqModule> modules) {
        // A null or empty list returns early, so the existing tabs, modules and selection stay as
        // they were.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        //根据Default选择当前tab
        this.tallMode = ModuleRegistry.getInstance().isProtruding();
        this.curPageIndex = ModuleRegistry.getInstance().getCurrentIndex();
        updateTabHeight();

        this.modules = modules;

        removeAllViews();
        for (int i = 0; i < modules.size(); i++) {
            // The first module whose ext map holds clipChildren = false switches the bar to
            // no-clip mode. It turns off clipping on the parent and can apply an optional
            // backgroundColor string through Color.parseColor. Because the flag stays false,
            // modules after it skip this check, and their items are inflated with the no-clip
            // layout.
            if (clipChildren) {
                Map<String, Object> extMap = modules.get(i).getConfig().getExt();
                if (extMap != null) {
                    Boolean clipChildrenEnable = (Boolean) extMap.get("clipChildren");
                    if (clipChildrenEnable != null && !clipChildrenEnable) {
                        clipChildren = false;
                        ((ViewGroup) getParent()).setClipChildren(false);
                        Object bgColor = extMap.get("backgroundColor");
                        if (bgColor != null) {
                            setBackgroundColor(Color.parseColor(String.valueOf(bgColor)));
                        }
                    }
                }
            }

            // The initially selected module is told it is selected as a non-user action. When the
            // ad service is enabled, its statistics are recorded with false, unlike the true
            // passed on clicks in selectTab.
            if (curPageIndex == i) {
                IQfqModule firstTab = modules.get(i);
                firstTab.onModuleSelected(getContext(), true, false);

                if (Services.getAdService().isEnabled()) {
                    // 初始选中tab展示打点
                    firstTab.statistics(false);
                }
            }

            // Stores each module's index in its config before addTab builds and binds its view.
            modules.get(i).getConfig().setTmpPos(i);
            addTab(i);
        }
    }

    /**
     * 设置Tab下标角标显示状态
     *
     * @param state 显示状态：View.VISIBLE, View.INVISIBLE, View.GONE
     */
    public void setDotState(int position, int state) {
        TabViewHolder holder = tabHolders.get(position);

        if (holder == null) {
            return;
        }

        // Any state other than VISIBLE first cancels a running dot animation, such as the one
        // started in applyTabInfo. INVISIBLE is then treated the same as GONE in the constraint
        // set.
        if (state != View.VISIBLE) {
            Animation animation = holder.dotView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }

        if (holder.constraintSet != null) {
            holder.constraintSet.setVisibility(holder.dotView.getId(), (state == View.VISIBLE) ? View.VISIBLE : View.GONE);
            holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public IQfqModule getModule(int position) {
        // Returns null for an empty list or any position outside 0 to size-1, instead of throwing.
        if (modules != null && modules.size() > 0) {
            if (position < modules.size() && position > -1) {
                return modules.get(position);
            }
        }
        return null;
    }

    /**
     * @param position 要添加的tab下标，从0开始。
     */
    public void addTab(int position) {
        // getTabHolder returns null for an out-of-range position, so no view is added. For a
        // cached holder, the same item view is bound and added again.
        TabViewHolder holder = getTabHolder(position);
        if (holder != null) {
            bindTab(holder, position);
            addView(holder.itemView);
        }
    }

    /**
     * @param position 要显示或隐藏红点的tab下标，从0开始。
     * @param tab      红点配置
     * @param isCache  true显示红点，false隐藏红点
     */
    public void updateBadge(int position, TabConfig tab, boolean isCache) {
        TabViewHolder holder = tabHolders.get(position);

        if (holder == null) {
            return;
        }

        // badges is created lazily here. From this point onWindowFocusChanged no longer reruns
        // applyTabInfo.
        if (badges == null) {
            badges = new SparseArray<>();
        }

        // One TipPopup is kept per position. The tab argument is read only when the popup is
        // created, so a cached popup keeps its first text until it is dismissed.
        TipPopup badge = badges.get(position);
        if (badge == null) {
            badge = new TipPopup(getContext(), tab.isLocal).setTipText(tab.iconUrl);
            badges.put(position, badge);
        }

        if (isCache) {
            badge.show(holder.itemView);
        } else {
            // Removing the dismissed popup means the next show for this position builds a new one
            // from the TabConfig passed then.
            badge.dismiss();
            badges.remove(position);
        }

    }

    public void switchToTab(int index, boolean isClick) {
        selectTab(index, isClick);
    }

    /**
     * Returns the first module in list order whose config name equals moduleName. Modules with a
     * null config are skipped, and null is returned for an empty name or when nothing matches.
     */
    public IQfqModule findModuleByName(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }

        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            if (config == null) {
                continue;
            }
            if (moduleName.equals(config.getName())) {
                return module;
            }
        }
        return null;
    }

    /**
     * @param position 更新指定位置的Tab，用于单个更新图标颜色等
     */
    private void refreshTab(int position) {
        TabViewHolder holder = tabHolders.get(position);
        if (holder == null) {
            return;
        }
        bindTab(holder, position);
    }

    /**
     * Returns the cached holder or inflates one of three layouts. Protruding configs get their own
     * layout; other tabs use the normal or no-clip layout depending on clipChildren at the time of
     * inflation.
     */
    private TabViewHolder getTabHolder(int position) {
        if (position < 0 || position >= modules.size()) {
            return null;
        }
        QfqModuleConfig config = modules.get(position).getConfig();
        TabViewHolder holder = tabHolders.get(position);
        if (holder == null) {
            View view;
            if (config.isProtruding()) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                if (clipChildren) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_no_clip_children_item_tab, this, false);
                }
            }
            holder = new TabViewHolder(view);
            // append is used because setData adds positions in increasing order, which is the case
            // SparseArray.append handles by adding at the end.
            tabHolders.append(position, holder);
        }
        return holder;
    }

    private void bindTab(TabViewHolder holder, int position) {
        if (position >= 0 && position < modules.size()) {
            IQfqModule module = modules.get(position);
            QfqModuleConfig config = module.getConfig();
            // The selected style is chosen when module.isShowing() is true. A tint is applied only
            // if the config allows tinting and has no selected image. Without a selected image,
            // the normal image is loaded instead.
            boolean isTintSupport = config.isUseIconTint();
            boolean isShowing = module.isShowing();
            String imgPath;
            //Icon处理
            if (isShowing) {
                imgPath = config.getSelectedImg();
                if (isTintSupport && TextUtils.isEmpty(imgPath)) {
                    // parseTintColor turns an empty or unparsable color into Color.TRANSPARENT,
                    // and that value becomes the tint.
                    holder.iconView.setImageTintList(ColorStateList.valueOf(parseTintColor(config.getSelectedColor())));
                } else {
                    holder.iconView.setImageTintList(null);
                }
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = config.getNormalImg();
                }
                holder.titleView.setTextColor(parseTintColor(config.getSelectedColor()));
            } else {
                imgPath = config.getNormalImg();
                holder.iconView.setImageTintList(isTintSupport ? ColorStateList.valueOf(parseTintColor(config.getNormalColor())) : null);
                holder.titleView.setTextColor(parseTintColor(config.getNormalColor()));
            }
            // In no-clip mode the selected item grows to 66dp with 16dp title text and a 48x44dp
            // icon. Other items use wrap_content height, 12dp text and a 32x32dp icon. Changing
            // the height needs existing layout params, so this relies on the item having been
            // added or laid out before.
            if (!clipChildren) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                if (module.isShowing()) {
                    layoutParams.height = DisplayUtils.dpToPx(getContext(), 66.0F);
                    holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                    if (holder.constraintSet != null) {
                        holder.constraintSet.constrainWidth(holder.iconView.getId(), DisplayUtils.dpToPx(getContext(), 48.0F));
                        holder.constraintSet.constrainHeight(holder.iconView.getId(), DisplayUtils.dpToPx(getContext(), 44.0F));
                    }
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                    int iconSize = DisplayUtils.dpToPx(getContext(), 32.0F);
                    if (holder.constraintSet != null) {
                        holder.constraintSet.constrainWidth(holder.iconView.getId(), iconSize);
                        holder.constraintSet.constrainHeight(holder.iconView.getId(), iconSize);
                    }
                }
                holder.itemView.setLayoutParams(layoutParams);

                if (holder.constraintSet != null) {
                    holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
                }
            }

            //注册事件
            QfqImageUtil.load(holder.iconView, imgPath, 0, 0, 0, R.drawable.icon_default_tab);
            // Protruding items get a transparent background and separate click targets on the icon
            // and the title. Other items take clicks on their content view. Every handler ends in
            // selectTab with userAction true.
            if (config.isProtruding()) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.iconView.setOnClickListener(v -> onIconClick(position, v));
                holder.titleView.setOnClickListener(v -> onTitleClick(position, v));
            } else {
                if (clipChildren) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_bottom_tab_view);
                }
                holder.contentView.setOnClickListener(v -> onContentClick(position, v));
            }
            holder.titleView.setText(config.getTitle());
        }
    }

    private void onContentClick(int position, View v) {
        onTabClick(position);
    }

    /**
     * Returns Color.TRANSPARENT for null, empty or invalid strings, because Color.parseColor
     * throws IllegalArgumentException on unknown formats. For example, "#FF0000" gives opaque red,
     * and "red1" gives 0.
     */
    private int parseTintColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    private void onIconClick(int position, View v) {
        onTabClick(position);
    }

    private void onTitleClick(int position, View v) {
        onTabClick(position);
    }

    private void onTabClick(int position) {
        selectTab(position, true);
    }

    private void selectTab(int index, boolean userAction) {
        // index must be within the module list, because modules.get throws otherwise. Callers pass
        // positions that come from the bound tabs.
        IQfqModule tab = modules.get(index);
        QfqModuleConfig config = tab.getConfig();
        boolean isStatEnabled = Services.getAdService().isEnabled();
        // A config action of 1 marks a tab that only notifies its module. The selection,
        // curPageIndex, the listener and the tab styling all stay unchanged.
        if (1 == config.getAction()) {
            tab.onModuleSelected(getContext(), false, userAction);
            if (userAction && isStatEnabled) {
                tab.statistics(true);
            }
            return;
        }

        // Selecting the tab that is already current does nothing, so the listener and statistics
        // are not fired twice.
        if (curPageIndex == index) {
            return;
        }

        // The old module is told it is deselected before refreshTab restyles it, so bindTab reads
        // its showing state after that call. The same order is used for the new tab below.
        modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        refreshTab(curPageIndex);

        tab.onModuleSelected(getContext(), true, userAction);
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(index);
        }
        if (userAction && isStatEnabled) {
            tab.statistics(true);
        }

        refreshTab(index);
        // curPageIndex is updated only after both tabs are refreshed, and before the new tab's dot
        // is cleared.
        curPageIndex = index;
        updateTabDot(index, config);
    }

    /**
     * Clears the dot and badge of a newly selected tab when its TabConfig is cached and the config
     * enables tab dots. A tag is removed by hiding the dot and setting tag to null, and a badge by
     * dismissing it.
     */
    private void updateTabDot(int index, QfqModuleConfig config) {
        TabConfig tab = ModuleRegistry.getInstance().findTabConfig(config.getUrl(), config.getName());

        if (tab == null || !tab.isCached || !config.isShowTabDot()) {
            return;
        }

        if (tab.tag != null) {
            setDotState(index, View.GONE);
            tab.tag = null;
        }

        if (!TextUtils.isEmpty(tab.iconUrl)) {
            updateBadge(index, tab, false);
        }

        // Default tab configs are saved as JSON under a key made of the prefix plus the title, or
        // plus the url when the title is empty. For example, a title of "Home" gives
        // "TAB_DOT_KEY_PREFIX_Home".
        if (tab.isDefault) {
            String key = TextUtils.isEmpty(tab.title) ? tab.url : tab.title;
            QfqPreferencesUtil.putString(getContext(), "TAB_DOT_KEY_PREFIX_" + key, QfqStringUtil.toJson(tab));
        }
    }

    private void showBadge(int position, TabConfig tab) {
        updateBadge(position, tab, true);
    }

    private void applyTabInfo(int position, TabViewHolder holder) {
        QfqModuleConfig config = modules.get(position).getConfig();

        TabConfig tab = ModuleRegistry.getInstance().findTabConfig(config.getUrl(), config.getName());

        if (holder != null && holder.itemView != null) {
            // Gives each later tab a lower Z than the one before, so they stack in order. For
            // example, position 0 sits at Z 0 and position 2 at Z -2, so an earlier item draws
            // above its neighbours where they overlap.
            holder.itemView.setZ(-position);
        }

        if (tab == null || !config.isShowTabDot()) {
            return;
        }

        // A non-null tag becomes the dot's text and makes the dot visible. The optional drawable
        // and animation resource names are resolved by name, and a result of 0 or an exception
        // leaves the dot's current background or animation as it is.
        if (tab.tag != null) {
            holder.dotView.setText(tab.tag);

            if (holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.dotView.getId(), View.VISIBLE);
                holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
            }

            // schema字段表示角标背景drawable的资源名
            if (!StringUtils.isEmpty(tab.schema)) {
                try {
                    int drawableId = ResourceUtil.getDrawableId(getContext(), tab.schema);
                    if (drawableId != 0) {
                        holder.dotView.setBackground(getResources().getDrawable(drawableId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // extra字段表示小红点动画的资源名
            if (!StringUtils.isEmpty(tab.extra)) {
                try {
                    int animId = ResourceUtil.getAnimId(getContext(), tab.extra);
                    if (animId != 0) {
                        Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), animId);
                        if (scaleAnimation != null) {
                            holder.dotView.startAnimation(scaleAnimation);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs whether or not a tag is set. When isVisible is true, the dot's height is set
        // to 0 with ratio "h,1:1", so its height follows its width and the dot is square.
        // Otherwise the ratio is cleared and the height wraps the label.
        if (holder.constraintSet != null) {
            if (tab.isVisible) {
                holder.constraintSet.setDimensionRatio(holder.dotView.getId(), "h,1:1");
                holder.constraintSet.constrainHeight(holder.dotView.getId(), 0);
            } else {
                holder.constraintSet.setDimensionRatio(holder.dotView.getId(), "");
                holder.constraintSet.constrainHeight(holder.dotView.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
        }

        if (!TextUtils.isEmpty(tab.iconUrl)) {
            // The badge is shown 500ms later through a post on the dot view. That call creates
            // badges, which stops later focus passes.
            holder.dotView.postDelayed(() -> showBadge(position, tab), 500L);
        }
    }

    /**
     * Uses 72dp when the registry reports a protruding tab and 49dp otherwise. The result is
     * converted to pixels and fed to onMeasure.
     */
    private void updateTabHeight() {
        if (tallMode) {
            this.tabHeight = DisplayUtils.dpToPx(getContext(), 72.0F);
        } else {
            this.tabHeight = DisplayUtils.dpToPx(getContext(), 49.0F);
        }
    }

    public static long hashSeed(float input, String name, boolean flag) {
        return -733775325173383219L;
    }

    public static long flagValue(String name, boolean flag, boolean extra, boolean compact) {
        return 7148328606157014817L;
    }

    public static float scaleRatio(float ratio) {
        return 0.3258919F;
    }

    public static double weightFactor(long value, String name) {
        return 0.43526196857246946;
    }

    public static double offsetRatio(float ratio) {
        return 0.9282718304859403;
    }

}
