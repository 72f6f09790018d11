/*
 * Binds a list of daily feed-earning missions to RecyclerView rows, and runs the claim flow when a
 * row's button is tapped. Each mission carries a type code from 1 to 6 and a status from 1 to 3. A
 * full bind sets every view in the row, while the "更新按钮背景" payload bind reapplies only the parts a
 * claim can change. Clicks go, by status and type, to the listener, to a direct award request, or
 * to a rewarded-video load through ServiceRegistry whose success then requests the award. A
 * successful award response rewrites the mission item in the shared list, shows the feed dialog,
 * adds feed to IndexViewModel and notifies the listener. The loadingAd flag allows only one ad
 * load at a time, and setMissions must supply data before any row appears.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.util.AdDispatcher;

import app.reward.RewardConfig;

import app.support.IdentityUtils;
import app.support.TimeFormatter;

import app.ads3.AdCallbacks;

import app.util7.AdCacheUtil;

import chicken.presenter.IndexViewModel;

import app.request.AccountRequest;

import app.service.ServiceRegistry;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import annotation.NonNullAnnotation;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

// 任务类型：1-每日领1次 2-每日领3次 3-看广告领取 4-免广告领取 5-再喂n份领m份 6-倒计时后可领
public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionViewHolder>
{
    /**
     * Supplies resources, animations and the ad request context for the adapter's lifetime.
     */
    private Activity activity;
    /**
     * Null until setMissions is called. Items are changed in place: binding writes titles and
     * button texts, and requestFeed writes status and countdown. The payload rebind reads these
     * stored values back.
     */
    private List<MissionBean.DaymissionlistBean> missions;
    /**
     * Shared by both dialogs. A show is skipped when the manager is destroyed, and the feed dialog
     * is also skipped when it is null.
     */
    private FragmentManager fragmentManager;
    /**
     * Created lazily on the first award with feed above zero, then reused for every later award.
     */
    private FeedTipDialogFragment feedTipDialog;
    /**
     * Created lazily by showLoadingDialog. It is shown while a reward ad loads and dismissed in
     * the ad callback.
     */
    private FeedLoadingDialogFragment loadingDialog;
    /**
     * May be null, and every call site checks for that before calling.
     */
    private OnMissionActionListener listener; // 状态监听器

    // 引导模式下点击了看广告任务的标识，传给领取弹窗
    private boolean pendingAd = false;

    // 是否正在加载广告，避免重复请求
    private boolean loadingAd = false;

    // 是否处于引导模式
    private boolean guideMode = false;

    /**
     * onTaskStarted fires when a type 1 or 2 mission in status 1 is tapped. onTaskFinished fires
     * after every successful award response, including a false result. onTaskRefreshNeeded fires
     * when a claim leaves the mission counting down.
     */
    public interface OnMissionActionListener
    {
        void onTaskStarted();
        void onTaskFinished();
        void onTaskRefreshNeeded();
    }

    /**
     * Preloads the same ad code that a type 3 click requests by default.
     */
    public MissionAdapter(Activity mContext, FragmentManager fm)
    {
        this.activity = mContext;
        this.fragmentManager = fm;

        // 预加载奖励视频广告
        AdCacheUtil.preloadVideo(mContext, "chicken_getfoddernow_reward");
    }

    @NonNull
    @NonNullAnnotation
    @Override
    public MissionViewHolder onCreateViewHolder(@NonNull @NonNullAnnotation ViewGroup parent,int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item, parent, false);
        return new MissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation final MissionViewHolder holder, final int position)
    {
        // The position indexes missions directly. For a null item the method returns early, so the
        // recycled row keeps whatever it showed before.
        final MissionBean.DaymissionlistBean bean = missions.get(position); // 获取数据

        if (bean == null)
        {
            return;
        }

        // The visibility is reset first because rows are recycled. Types other than 3 to 6 end up
        // INVISIBLE, which keeps the row's layout space.
        holder.countView.setVisibility(View.VISIBLE);

        if (bean.getType() == 3)
        {
            // Types 3 and 4 always show one share, whatever the server's award count is.
            holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1)); // 奖励默认为1份

        }
        else if (bean.getType() == 4)
        {
            holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1)); // 奖励默认为1份

        }
        else if (bean.getType() == 5 || bean.getType() == 6)
        {
            if (bean.getData() != null)
            {
                // Types 5 and 6 show the server's award count. Without data, the text is left as
                // it was.
                holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), bean.getData().getAwardcount()));
            }
        }
        else
        {
            holder.countView.setVisibility(View.INVISIBLE);
        }

        // This ad-badge rule is repeated in the payload bind. Types 3 and 6 show the badge only
        // while claimable, meaning not status 3 and no countdown. Type 5 shows it only in status
        // 2, when its claim goes through an ad.
        if (bean.getType() == 3 || bean.getType() == 6)
        {
            // 已领完或倒计时中不显示广告角标
            if (bean.getStatus() == 3 || bean.getFreezeseconds() > 0)
            {
                holder.adIconView.setVisibility(View.GONE);

            }
            else
            {
                holder.adIconView.setVisibility(View.VISIBLE);
            }

        }
        else if (bean.getType() == 5)
        {
            // 状态为2时观看广告图标显示
            if (bean.getStatus() == 2)
            {
                holder.adIconView.setVisibility(View.VISIBLE);

            }
            else
            {
                holder.adIconView.setVisibility(View.GONE);
            }

        }
        else
        {
            holder.adIconView.setVisibility(View.GONE);
        }


        // The title is written back into the bean, so a later payload bind, which reads getTitle,
        // shows the same text. For example, an award count of 3 gives "可领3份".
        if (bean.getType() == 5)
        {
            if (bean.getStatus() == 2 || bean.getStatus() == 3)
            {
                if (bean.getData() != null)
                {
                    bean.setTitle("可领" + bean.getData().getAwardcount() + "份");
                }
            }
        }

        // A value of 0 means no icon, and the ImageView then keeps the image from its previous
        // binding.
        if (bean.getResIcon() != 0)
        {
            holder.iconView.setImageResource(bean.getResIcon());
        }

        // An empty or null title clears the text, so a recycled row never shows another mission's
        // title.
        if (!StringUtils.isEmpty(bean.getTitle()))
        {
            holder.titleView.setText(bean.getTitle());

        }
        else
        {
            holder.titleView.setText("");
        }

        if (!StringUtils.isEmpty(bean.getTips()))
        {
            holder.tipsView.setText(bean.getTips());

        }
        else
        {
            holder.tipsView.setText("");
        }

        // The margin is reset to 5dp on every bind so a recycled row does not keep the offset
        // computed for another mission. The posted code below may replace it.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.currentProgressView.getLayoutParams();
        lp.leftMargin = SizeUtils.dp2px(5);
        holder.currentProgressView.setLayoutParams(lp);

        // Types 2 and 5 show the progress group in place of the tips line. Only progress types
        // hide the tips, and all other types show them again.
        if (bean.getType() == 2 || bean.getType() == 5)
        {
            holder.progressGroup.setVisibility(View.VISIBLE);
            holder.tipsView.setVisibility(View.INVISIBLE);
            if (bean.getData() != null)
            {
                // The max is set before the progress so the new progress is not clamped against an
                // older max.
                holder.progressBar.setMax(bean.getData().getTotalcount());
                holder.progressBar.setProgress(bean.getData().getCompeletcount());

                // This guard keeps BigDecimal.divide from throwing ArithmeticException when the
                // total is zero. With a zero total, the percentage text and its position are left
                // as they were.
                if (bean.getData().getTotalcount() != 0)
                {
                    // 完成百分比，四舍五入取整
                    String progress = new BigDecimal(bean.getData().getCompeletcount())
                            .divide(new BigDecimal(bean.getData().getTotalcount()), 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
                            .setScale(0, RoundingMode.HALF_UP)
                            .toPlainString();
                    // Rounding happens twice: the ratio is rounded to 2 decimals, multiplied by
                    // 100, then rounded to an integer. For 1 of 3, the ratio is 0.33, times 100
                    // gives 33.00, and the text is "33". For 2 of 3, the text is "67". The string
                    // has no decimal point, so Integer.parseInt below can read it.
                    holder.currentProgressView.setText(progress + "%");

                    // 进度条宽度
                    holder.progressBar.post( () ->
                    {
                        // Widths are read inside posted runnables, which run after the views are
                        // laid out, rather than during the bind, when getWidth can still return 0.
                        int pbWidth = holder.progressBar.getWidth();
                        // 百分比文本的宽度
                        holder.currentProgressView.post( () ->
                        {
                            // Computes a left margin that puts the text's right edge on the bar's
                            // filled end, then 5dp further left. Multiplying before dividing keeps
                            // the integer result precise. For example, with a 600px bar, 50%
                            // progress and an 80px text: 600*50/100-80 = 220. Where 5dp is 15px,
                            // the margin becomes 205.
                            int tw = holder.currentProgressView.getWidth();

                            // 文本右端对准进度点
                            int start = pbWidth * Integer.parseInt(progress) / 100 - tw;
                            // For small percentages the start is not positive, and the 5dp margin
                            // set earlier stays, so the text stays at the bar's left edge.
                            if (start - SizeUtils.dp2px(5) > 0)
                            {
                                // 再左移 5dp
                                start = start - SizeUtils.dp2px(5);
                                ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) holder.currentProgressView.getLayoutParams();
                                lp2.leftMargin = start;
                                holder.currentProgressView.setLayoutParams(lp2);
                            }
                        });
                    });
                }

                // When the award count is zero or negative, "x10" is shown.
                if (bean.getData().getAwardcount() <= 0)
                {
                    holder.awardCountView.setText("x" + 10);

                }
                else
                {
                    holder.awardCountView.setText("x" + bean.getData().getAwardcount());
                }
            }

            // Only type 2 keeps the award label. For type 5, the label set just above is cleared.
            if (bean.getType() != 2)
            {
                holder.awardCountView.setText("");
            }
        }
        else
        {
            // Types without progress hide the bar group and show the tips line instead.
            holder.progressGroup.setVisibility(View.INVISIBLE);
            holder.tipsView.setVisibility(View.VISIBLE);
        }

        // 倒计时任务的奖励文案处理
        if (bean.getType() == 6 && bean.getData() != null)
        {
            // The literal prefix before the number is exactly 8 characters, so the span starts at
            // index 8 and covers only the digits. For example, an award of 12 colors the range [8,
            // 10).
            int realAwardCount = bean.getData().getAwardcount();
            String awardContent = "倒计时结束可立领" + realAwardCount + "份";
            SpannableString spannableString = new SpannableString(awardContent);
            int color = activity.getResources().getColor(R.color.fffb303b);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, 8, String.valueOf(realAwardCount).length()+8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tipsView.setText(spannableString);

            // During a countdown, the title view shows the duration plus the award count. The
            // bean's stored title is left unchanged, so it shows again once the countdown is zero.
            if (bean.getStatus() != 3 && bean.getFreezeseconds() > 0)
            {
                holder.titleView.setText(TimeFormatter.formatChineseDuration(bean.getFreezeseconds()) + "后可领" + bean.getData().getAwardcount() + "份");
            }

            // The button text is stored in the bean so the button binding below and later payload
            // binds both read it.
            if (bean.getStatus() == 3)
            {
                bean.setButton("今日已领完");

            }
            else
            {
                bean.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), bean.getData().getAwardcount()));
            }
        }

        // 根据任务状态设置按钮背景
        if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5)
        {
            // For types 1, 2 and 5, each status gets its own drawable. Status 2 uses the same
            // drawable as claimable ad tasks, and status 3 uses the same one as rows counting
            // down. Any other status leaves the recycled background unchanged.
            if (bean.getStatus() == 1)
            {
                holder.buttonLayout.setBackground(
                        activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg)
                );

            }
            else if (bean.getStatus() == 2)
            {
                holder.buttonLayout.setBackground(
                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg)
                );

            }
            else if (bean.getStatus() == 3)
            {
                holder.buttonLayout.setBackground(
                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg)
                );
            }

        }
        else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6)
        {
            // 广告及倒计时类任务的背景
            if (bean.getFreezeseconds() > 0)
            {
                // For the ad and countdown types, the countdown is checked before the status, so a
                // running countdown always gets the finished style.
                holder.buttonLayout.setBackground(
                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg)
                );
            }
            else if (bean.getStatus() == 3)
            {
                holder.buttonLayout.setBackground(
                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg)
                );

            }
            else
            {
                holder.buttonLayout.setBackground(
                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg)
                );
            }

        }

        // Size and typeface are reset on every bind because the countdown branch below switches
        // them to 15 and the default typeface. Without the reset, a recycled row would keep the
        // smaller style.
        holder.buttonTextView.setTextSize(17);
        holder.buttonTextView.setTypeface(Typeface.DEFAULT_BOLD); // 加粗
        // An empty button text still sets "" so no old label survives recycling.
        if (!StringUtils.isEmpty(bean.getButton()))
        {
            holder.buttonTextView.setText("" + bean.getButton());

        }
        else
        {
            holder.buttonTextView.setText("");
        }

        // A positive countdown replaces the bean's button text with the remaining time. The value
        // is a snapshot from the bean and does not tick here.
        if (bean.getFreezeseconds() > 0)
        {
            // 设置按钮显示时间
            holder.buttonTextView.setTextSize(15);
            holder.buttonTextView.setTypeface(Typeface.DEFAULT);
            holder.buttonTextView.setText("" + TimeFormatter.formatClaimDuration(bean.getFreezeseconds()));
        }

        // 添加触摸监听器，实现按钮的点击动画效果
        holder.buttonLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v,MotionEvent event)
            {
                switch (event.getAction())
                {
                    // Pressing clears the pulse so the 0.8 pressed scale is drawn on its own.
                    case MotionEvent.ACTION_DOWN:
                        // 手指按下时，清除动画并缩小到0.8倍
                        clearViewAnimation(holder.buttonLayout);
                        holder.buttonLayout.setScaleX(0.8f);
                        holder.buttonLayout.setScaleY(0.8f);
                        break;

                    // On release or cancel, the pulse restarts only in claimable states: types 1,
                    // 3 and 5 in status 2, or types 3, 4 and 6 that are not finished and have no
                    // countdown. The bean is the one captured at this bind.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 手指抬起或取消时，判断按钮是否可以点击，可以点击则重新开始缩放动画
                        if (bean != null)
                        {
                            // 可领取的任务恢复按钮缩放动画
                            if ((bean.getType() == 1 || bean.getType() == 3 || bean.getType() == 5) && bean.getStatus() == 2)
                            {
                                playScaleAnimation(holder);
                            }
                            else
                            {
                                if ((bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6) && (bean.getStatus() != 3 && bean.getFreezeseconds() <= 0))
                                {
                                    playScaleAnimation(holder);
                                }
                            }
                        }

                        // 恢复按钮原始大小(1倍)
                        holder.buttonLayout.setScaleX(1f);
                        // The base scale returns to 1 whether or not the pulse restarted; a
                        // running pulse draws its transform over this base.
                        holder.buttonLayout.setScaleY(1f);
                        break;
                }
                // 返回false表示不消费触摸事件
                return false;
            }
        });

        // The touch listener returns false, so taps still reach this click handler. The captured
        // position is later used by requestFeed to find the item to update.
        QfqFunctionUtil.setClickEvent(holder.buttonLayout, () -> handleMissionClick(bean, position, holder));
    }

    /**
     * 处理任务交互逻辑
     * @param bean 任务数据
     * @param position 任务位置
     * @param holder ViewHolder
     */
    private void handleMissionClick(MissionBean.DaymissionlistBean bean, int position, MissionViewHolder holder)
    {
        // 已完成
        if (bean.getStatus() == 3)
        {
            // Finished and counting-down missions are rejected before the type switch, so no case
            // below sees status 3 or a countdown.
            ToastUtils.showShort("今日已领完");
            // 引导模式下发送引导结束事件
            if (guideMode)
            {
                // In guide mode, both rejections post LAST_GUIDE_END on the default EventBus.
                EventBus.getDefault().post(new EventMessage("LAST_GUIDE_END", null));
            }
            return;
        }

        // 倒计时中
        if (bean.getFreezeseconds() > 0)
        {
            // 引导模式下发送引导结束事件
            if (guideMode)
            {
                EventBus.getDefault().post(new EventMessage("LAST_GUIDE_END", null));
            }
            // Line breaks in the formatted duration are removed so the toast shows a single line.
            // An empty duration shows no toast.
            String formatTime = TimeFormatter.formatClaimDuration(bean.getFreezeseconds());
            if (!StringUtils.isEmpty(formatTime))
            {
                ToastUtils.showShort(formatTime.replaceAll("\n", ""));
            }
            return;
        }

        // 根据任务类型处理
        switch (bean.getType())
        {
            // 每日领1次/3次任务：状态 1=去完成，2=领取
            case 1:
            // For types 1 and 2, status 1 hands off to the host and status 2 claims without an ad.
            // Any other status does nothing.
            case 2:
                if (bean.getStatus() == 1)
                {
                    // 跳转（1=去完成）
                    if (listener != null)
                    {
                        listener.onTaskStarted();
                    }
                }
                else if (bean.getStatus() == 2)
                {
                    // 领取喂养量（2=领取）
                    claimFeed(position, bean, holder);
                }
                break;

            case 3:
                // 观看广告领取
                // 引导模式下标记待处理广告
                if (guideMode)
                {
                    // The flag is later passed to the feed dialog's setLastStep after an award
                    // succeeds.
                    pendingAd = true;
                }

                // 标识是否首次读取广告id
                boolean firstLoadMissionType3Ad = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true);
                // The MMKV flag reads true until a first-path ad succeeds. While it is true and
                // RewardConfig has a non-empty tag, the ad loads with that tag, isFirst=true and
                // the config's fullScreen. Otherwise, the default reward code is used. For
                // example, on a fresh install with a tag set, the configured ad loads; after it
                // succeeds, every later tap uses the default code.
                if (firstLoadMissionType3Ad)
                {
                    // 获取广告id
                    String adId = RewardConfig.getInstance().getTag();
                    // 是否全屏广告
                    boolean fullScreen = RewardConfig.getInstance().fullScreen;
                    // 如果广告id 为空则走默认流程
                    if (!StringUtils.isEmpty(RewardConfig.getInstance().getTag()))
                    {
                        // 请求广告
                        loadRewardAd(position, bean, holder, adId, true, fullScreen);
                        // This break skips the default request. With an empty tag, the flow falls
                        // through to it instead.
                        break;
                    }
                }

                // 请求广告
                requestReward(position, bean, holder, "chicken_getfoddernow_reward");
                break;

            // Type 4 claims directly, and every ad report argument is null.
            case 4:
                // 免广告领取奖励
                claimFeed(position, bean, holder);
                break;

            case 5:
                // In status 2, type 5 goes through an ad with its own code. In status 1, it only
                // toasts the remaining count: a total of 10 with 7 completed shows "再喂3份即可领取哦". A
                // remaining count of zero or less shows nothing.
                if (bean.getStatus() == 2)
                {
                    // 喂养进度达成后观看广告领取
                    requestReward(position, bean, holder, "chicken_getfodderafter_reward");

                }
                else if (bean.getStatus() == 1 && bean.getData() != null)
                {
                    // 喂养剩余
                    int count = bean.getData().getTotalcount() - bean.getData().getCompeletcount();
                    if (count > 0)
                    {
                        ToastUtils.showShort("再喂" + count + "份即可领取哦");
                    }
                }

                break;

            // Type 6 gets here only after its countdown is over, so it requests the countdown ad
            // code directly. Type codes outside 1 to 6 fall through the switch and do nothing.
            case 6:
                // 倒计时任务：观看广告领取
                requestReward(position, bean, holder, "chicken_getfoddertime_reward");
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 before setMissions, so the list is empty and onBindViewHolder never indexes a
        // null list.
        return missions == null ? 0 : missions.size();
    }

    // 设置任务列表数据
    public void setMissions(List<MissionBean.DaymissionlistBean> missions)
    {
        // A null argument is ignored and the old list is kept. Otherwise the list reference itself
        // is stored, not a copy, and every row rebinds.
        if (missions != null)
        {
            this.missions = missions;
            notifyDataSetChanged();
        }
    }

    // 局部刷新（payload）时的处理
    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation MissionViewHolder holder, int position, @NonNull @NonNullAnnotation List<Object> payloads)
    {
        // Empty payloads fall back to super, which runs the full bind. Non-empty payloads update
        // only the ad badge, background, pulse, title, tips, type 6 text and button; the counts
        // and progress keep their earlier values.
        if (payloads != null && payloads.size() > 0)
        {
            MissionBean.DaymissionlistBean bean = missions.get(position); // 获取数据
            for (int i = 0; i < payloads.size(); i++)
            {
                Object payload = payloads.get(i);
                if (payload instanceof String)
                {
                    // Only this string is recognised, and any other payload leaves the row as it
                    // is. Coalesced duplicates repeat the same work.
                    if (payload.equals("更新按钮背景"))
                    {
                        // Returning here also stops processing of any remaining payloads.
                        if (bean == null)
                        {
                            return;
                        }

                        if (bean.getType() == 3 || bean.getType() == 6)
                        {
                            // 已领完或倒计时中不显示广告角标
                            if (bean.getStatus() == 3 || bean.getFreezeseconds() > 0)
                            {
                                holder.adIconView.setVisibility(View.GONE);

                            }
                            else
                            {
                                holder.adIconView.setVisibility(View.VISIBLE);
                            }

                        }
                        else if (bean.getType() == 5)
                        {
                            // 状态为2时观看广告图标显示
                            if (bean.getStatus() == 2)
                            {
                                holder.adIconView.setVisibility(View.VISIBLE);

                            }
                            else
                            {
                                holder.adIconView.setVisibility(View.GONE);
                            }

                        }
                        else
                        {
                            holder.adIconView.setVisibility(View.GONE);
                        }


                        // These are the same background rules as in the full bind, so a claim that
                        // changes status or countdown restyles the button.
                        if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5)
                        {
                            // 根据任务状态设置按钮背景
                            if (bean.getStatus() == 1)
                            {
                                holder.buttonLayout.setBackground(
                                        activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg)
                                );

                            }
                            else if (bean.getStatus() == 2)
                            {
                                holder.buttonLayout.setBackground(
                                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg)
                                );

                            }
                            else if (bean.getStatus() == 3)
                            {
                                holder.buttonLayout.setBackground(
                                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg)
                                );
                            }

                        }
                        else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6)
                        {
                            // 广告及倒计时类任务的背景
                            if (bean.getFreezeseconds() > 0)
                            {
                                holder.buttonLayout.setBackground(
                                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg)
                                );
                            }
                            else if (bean.getStatus() == 3)
                            {
                                holder.buttonLayout.setBackground(
                                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg)
                                );

                            }
                            else
                            {
                                holder.buttonLayout.setBackground(
                                        activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg)
                                );
                            }

                        }

                        // Unlike the full bind, this path also starts or stops the pulse. Its
                        // conditions match onViewAttachedToWindow: types 1, 2 and 5 pulse only in
                        // status 2; types 3, 4 and 6 pulse when not finished and not counting
                        // down.
                        if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5)
                        {
                            if (bean.getStatus() == 2)
                            {
                                playScaleAnimation(holder);
                            }
                            else
                            {
                                clearViewAnimation(holder.buttonLayout);
                            }

                        }
                        else if (bean.getType() == 3 || bean.getType() == 4)
                        {
                            if (bean.getStatus() != 3 && bean.getFreezeseconds() <= 0)
                            {
                                playScaleAnimation(holder);
                            }
                            else
                            {
                                clearViewAnimation(holder.buttonLayout);
                            }

                        }
                        else if (bean.getType() == 6)
                        {
                            if (bean.getStatus() != 3 && bean.getFreezeseconds() <= 0)
                            {
                                playScaleAnimation(holder);
                            }
                            else
                            {
                                clearViewAnimation(holder.buttonLayout);
                            }
                        }
                        else
                        {
                            clearViewAnimation(holder.buttonLayout);
                        }


                        // The title comes from the bean, so a type 5 title written during the full
                        // bind still shows here.
                        if (!StringUtils.isEmpty(bean.getTitle()))
                        {
                            holder.titleView.setText(bean.getTitle());

                        }
                        else
                        {
                            holder.titleView.setText("");
                        }

                        if (!StringUtils.isEmpty(bean.getTips()))
                        {
                            holder.tipsView.setText(bean.getTips());

                        }
                        else
                        {
                            holder.tipsView.setText("");
                        }

                        // 倒计时任务的奖励文案处理
                        if (bean.getType() == 6 && bean.getData() != null)
                        {
                            // The same 8-character prefix rule applies, so only the award digits
                            // get the color.
                            int realAwardCount = bean.getData().getAwardcount();
                            String awardContent = "倒计时结束可立领" + realAwardCount + "份";
                            SpannableString spannableString = new SpannableString(awardContent);
                            int color = activity.getResources().getColor(R.color.fffb303b);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                            spannableString.setSpan(colorSpan, 8, 8 + String.valueOf(realAwardCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.tipsView.setText(spannableString);

                            if (bean.getStatus() != 3 && bean.getFreezeseconds() > 0)
                            {
                                holder.titleView.setText(TimeFormatter.formatChineseDuration(bean.getFreezeseconds()) + "后可领" + bean.getData().getAwardcount() + "份");
                            }

                            if (bean.getStatus() == 3)
                            {
                                bean.setButton("今日已领完");

                            }
                            else
                            {
                                bean.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), bean.getData().getAwardcount()));
                            }
                        }

                        // 设置文案
                        holder.buttonTextView.setTextSize(17);
                        // Reset again because a payload can arrive for a row last bound in
                        // countdown style. After requestFeed clears the countdown, the larger bold
                        // style returns.
                        holder.buttonTextView.setTypeface(Typeface.DEFAULT_BOLD); // 加粗
                        if (!StringUtils.isEmpty(bean.getButton()))
                        {
                            holder.buttonTextView.setText("" + bean.getButton());

                        }
                        else
                        {
                            holder.buttonTextView.setText("");
                        }


                        // requestFeed sets this to zero for a finished mission, so the "今日已领完"
                        // text written there stays.
                        if (bean.getFreezeseconds() > 0)
                        {
                            holder.buttonTextView.setTextSize(15);
                            holder.buttonTextView.setTypeface(Typeface.DEFAULT);
                            holder.buttonTextView.setText("" + TimeFormatter.formatClaimDuration(bean.getFreezeseconds()));
                        }
                    }
                }
            }
        }
        else
        {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull @NonNullAnnotation MissionViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be NO_POSITION (-1), and missions may be null. In either case get
        // throws, and the catch prints the error and leaves the animation as it was.
        try
        {
            MissionBean.DaymissionlistBean item = missions.get(holder.getAdapterPosition());
            if (item != null)
            {
                if (item.getType() == 1 || item.getType() == 2 || item.getType() == 5)
                {
                    // Full binds never start the pulse, so attaching to the window is where
                    // scrolled-in rows get it.
                    if (item.getStatus() == 2)
                    {
                        playScaleAnimation(holder);
                    }
                    else
                    {
                        clearViewAnimation(holder.buttonLayout);
                    }

                }
                else if (item.getType() == 3 || item.getType() == 4 || item.getType() == 6)
                {
                    if (item.getStatus() != 3 && item.getFreezeseconds() <= 0)
                    {
                        playScaleAnimation(holder);
                    }
                    else
                    {
                        clearViewAnimation(holder.buttonLayout);
                    }

                }
                else
                {
                    clearViewAnimation(holder.buttonLayout);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NonNullAnnotation MissionViewHolder holder)
    {
        super.onViewDetachedFromWindow(holder);
        // Stops the infinite pulse when the row leaves the window. The next attach decides again.
        clearViewAnimation(holder.buttonLayout);
    }

    /**
     * Replaces any previous listener, and null turns off all three callbacks.
     */
    public void setListener(OnMissionActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * 设置引导模式状态
     * @param isGuideMode 是否处于引导模式
     */
    public void setGuideMode(boolean isGuideMode)
    {
        // Read at click time and when configuring the feed dialog. Changing it does not rebind
        // rows.
        this.guideMode = isGuideMode;
    }

    /**
     * Non-static, so each holder holds a reference to the adapter. The views are looked up once
     * per inflated row and reused on every rebind.
     */
    public class MissionViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iconView;
        private TextView countView;
        private TextView titleView;
        private TextView tipsView;
        private LinearLayout buttonLayout;
        private ImageView adIconView;
        private TextView buttonTextView;
        private ConstraintLayout parentLayout;
        private ProgressBar progressBar; // 喂养进度
        private TextView currentProgressView; // 当前进度
        private Group progressGroup;
        private TextView awardCountView; // 奖励数量
        private ImageView feedIconView; // 喂养图标

        public MissionViewHolder(@NonNull @NonNullAnnotation View itemView)
        {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            countView = itemView.findViewById(R.id.tv_count);
            titleView = itemView.findViewById(R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
            buttonLayout = itemView.findViewById(R.id.ll_btn);
            adIconView = itemView.findViewById(R.id.iv_ad_icon);
            buttonTextView = itemView.findViewById(R.id.tv_btn_content); 

            parentLayout = itemView.findViewById(R.id.cl_parent); 
            progressBar = itemView.findViewById(R.id.pb);
            currentProgressView = itemView.findViewById(R.id.tv_current_progress);

            feedIconView = itemView.findViewById(R.id.iv_feed_icon); // 喂养图标

            progressGroup = itemView.findViewById(R.id.pb_group);
            awardCountView = itemView.findViewById(R.id.tv_award_count);
        }
    }

    // 缩放动画
    public void playScaleAnimation(MissionViewHolder holder)
    {
        if (holder.buttonLayout == null)
        {
            return;
        }

        // Clearing first makes sure only one pulse runs on the button.
        clearViewAnimation(holder.buttonLayout); // 清除上一次动画

        // 加载缩放动画
        Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_12_to_10);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // REVERSE with INFINITE repeats the animation back and forth until clearViewAnimation
        // cancels it.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        holder.buttonLayout.startAnimation(scaleAnimation);
    }

    // 领取喂养奖励
    public void claimFeed(int position, MissionBean.DaymissionlistBean bean, MissionViewHolder holder)
    {
        // Claims without an ad, so every ad-related request argument is null.
        requestFeed(position, bean, holder, null, null, null, null);
    }

    // 观看奖励广告
    private void requestReward(final int position, final MissionBean.DaymissionlistBean bean, final MissionViewHolder holder, String adId)
    {

        // Uses the same loader as the first-time path, but with isFirst and fullScreen false, so
        // the MMKV flag is never changed from here.
        loadRewardAd(position, bean, holder, adId, false, false);

    }

    // 显示加载提示弹窗
    public void showLoadingDialog()
    {
        // One instance is reused. The isAdded check keeps the same fragment from being added twice
        // while a previous load is still showing it.
        if (loadingDialog == null)
        {
            loadingDialog = new FeedLoadingDialogFragment();
        }
        if (!loadingDialog.isAdded() && fragmentManager != null && !fragmentManager.isDestroyed())
        {
            loadingDialog.show(fragmentManager, "loading");
        }
    }

    // 加载奖励广告
    private void loadRewardAd(final int position, final MissionBean.DaymissionlistBean bean, final MissionViewHolder holder, String adType, boolean isFirst, boolean fullScreen)
    {
        // An empty ad code returns before the guard flag is set, so nothing is left locked.
        if (StringUtils.isEmpty(adType))
        {
            return;
        }

        // 如果当前正在加载广告，直接返回
        if (loadingAd)
        {
            // A second tap while a load is pending is dropped silently. The flag is cleared only
            // in onResponse or when the ad service is missing.
            return;
        }
        else
        {
            // 设置广告加载标识
            loadingAd = true;
        }

        // The flag is released before returning so a later tap can try again.
        if (ServiceRegistry.getAdService() == null)
        {
            loadingAd = false;
            return;
        }

        // 广告请求中显示加载框弹窗
        showLoadingDialog();

        // A one-element array lets the anonymous callback store the shown id in onVideoShow and
        // read it in onResponse; a plain local would have to be effectively final.
        final String[] videoId = new String[1]; // 保存展示的广告 id

        AccountRequest videoAdRequest = new AccountRequest(activity);
        videoAdRequest.setAdCode(adType);
        videoAdRequest.setFullscreen(fullScreen);
        // AccountRequest carries the ad code and the full-screen choice into the ad service's
        // loadIcon call.
        ServiceRegistry.getAdService().loadIcon(videoAdRequest, new AdCallbacks.VideoAdCallback()
        {

            @Override
            public void onResponse(boolean success, String callBackType)
            {
                // 关闭加载提示弹窗
                if (loadingDialog != null && loadingDialog.isAdded())
                {
                    loadingDialog.dismiss();
                }

                // 重置广告加载标识
                loadingAd = false;

                // The dialog is closed and the flag reset above on both outcomes, so after the
                // failure toast another tap can start a new load.
                if (success)
                {
                    // Asks AdDispatcher with code 5 for full screen or 4 otherwise. The same code
                    // is passed on to requestFeed as reportPosition.
                    int ecpm = AdDispatcher.getShowCount(fullScreen ? 5 : 4);
                    String encryptedAdId = null;
                    String actualAdId = videoId[0];
                    // If onVideoShow never ran, the id stays null and a null encrypted id is sent.
                    if (actualAdId != null)
                    {
                        encryptedAdId = QfqAESUtil.encrypt(actualAdId);
                    }

                    // 非全屏广告时上报
                    if (!fullScreen)
                    {
                        // Only non-full-screen views report through IdentityUtils. Full-screen
                        // views are reported only through the award request's arguments.
                        IdentityUtils.reportRewardEcpm(callBackType, ecpm, 4, encryptedAdId);
                    }

                    // 获取奖励
                    requestFeed(position, bean, holder, callBackType, ecpm, fullScreen ? 5 : 4, encryptedAdId);

                    // 首次广告观看完成后上报并清除首次标识
                    if (isFirst)
                    {
                        // The award request is sent before this runs and is not waited for. The
                        // flag is cleared only on success, so a failed first ad keeps the
                        // configured tag for the next tap.
                        RaiseChickApi.getInstance().setMemberFlag(callBackType, videoId[0]);
                        MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                    }

                }
                else
                {
                    // On failure no award is requested and no listener method is called.
                    ToastUtils.showShort("加载失败，请稍后重试");
                }
            }

            @Override
            public void onVideoShow(String id)
            {
                // Stores the shown id for onResponse to encrypt and report.
                videoId[0] = id;
            }
        });
    }

    // 获取喂养结果
    public void requestFeed( final int position,  final MissionBean.DaymissionlistBean bean, final MissionViewHolder holder,  String videoCallbackExtend, Integer showCount, Integer reportPosition, String reportAdId )
    {
        // The ad fields travel with the award request, and the mission type tells the call which
        // mission is claimed.
        RaiseChickApi.getInstance().getTodayMissionAward(videoCallbackExtend, showCount, reportPosition, reportAdId, bean.getType(), new ResultCallback<GetFeedResultBean>()
        {
            @Override
            public void onSuccess(GetFeedResultBean data)
            {
                // Stops the pulse on the tapped row's button. The payload rebind below restarts it
                // if the new state is still claimable.
                if (holder != null)
                {
                    // 停止按钮缩放动画
                    clearViewAnimation(holder.buttonLayout);
                }

                if (data != null)
                {
                    // A source label for the statistics event. An unknown type leaves it empty and
                    // no event is sent. The event is sent for any non-null response, even when the
                    // result is false.
                    String rewardSource = "";
                    switch (bean.getType())
                    {
                        case 1:
                            // 每日的1次
                            rewardSource = "每日领1次红包";
                            break;

                        case 2:
                            // 每日的3次
                            rewardSource = "每日领3次红包";
                            break;

                        case 3:
                            // 广告奖励
                            rewardSource = "看广告领取";
                            break;

                        case 4:
                            // 免广告领取
                            rewardSource = "免广告领取";
                            break;

                        case 5:
                            // 喂养剩余
                            rewardSource = "再喂n份领m份";
                            break;

                        case 6:
                            // 倒计时
                            rewardSource = "a时段后可领b份";
                            break;
                    }

                    if (!StringUtils.isEmpty(rewardSource))
                    {
                        // 统计上报获取饲料数量
                        QfqStatistics.create("chickenGetFodder").params
                                (
                                        "chicken_getfodder_number",
                                        data.getFeed()
                                ).params
                                (
                                        "chicken_getfodder_source",
                                        rewardSource
                                ).send();
                    }
                }

                // The local state changes only on a true result. A false result still ends with
                // onTaskFinished below.
                if (data != null && data.isResult())
                {
                    // 饲料数量大于0时弹出领取饲料弹框，为0则不弹
                    if ( data.getFeed() > 0 && fragmentManager != null)
                    {
                        // The dialog appears only for a positive feed amount and a non-null
                        // manager. The feed is still added to the view model when it is zero.
                        if (feedTipDialog == null)
                        {
                            feedTipDialog = new FeedTipDialogFragment();
                        }
                        // 同步引导待处理标识到弹窗
                        feedTipDialog.setLastStep(pendingAd);
                        // pendingAd and guideMode are copied into the reused dialog before every
                        // show.
                        feedTipDialog.setHasNext(guideMode);
                        // Skips the show while the previous instance is still added.
                        if (!feedTipDialog.isAdded() && !fragmentManager.isDestroyed())
                        {
                            feedTipDialog.showWithCount(fragmentManager, "getFeedTipsDialogFragment", data.getFeed());
                        }
                    }

                    // 非每日领取任务时为 true
                    boolean countAd = bean.getType() != 1 && bean.getType() != 2;

                    // 累加饲料数量
                    IndexViewModel.getInstance().addFeed(data.getFeed(), countAd);

                    // 更新当前任务状态
                    MissionBean.DaymissionlistBean up_bean = missions.get(position);
                    // The item is read again from missions by position, not taken from the bean
                    // argument. The server's status and countdown then overwrite its local values.
                    up_bean.setStatus(data.getStatus());

                    // A finished mission has its countdown cleared, so the bind rules based on
                    // freezeseconds give it finished styling.
                    if (up_bean.getStatus() == 3)
                    {
                        // 已领完时清除倒计时
                        up_bean.setFreezeseconds(0);
                    }
                    else
                    {
                        up_bean.setFreezeseconds(data.getFreezeseconds());
                    }

                    // There are three outcomes. A finished mission gets its button text and a
                    // payload rebind. A mission in a countdown gets an empty button text and the
                    // host is asked to refresh, with no local rebind. Otherwise the text becomes
                    // "去完成" and the row gets a payload rebind.
                    if (up_bean.getStatus() == 3)
                    {
                        up_bean.setButton("今日已领完");
                        // 该任务已完成，更新背景色（伴随设置动画也是）
                        notifyItemChanged(position, "更新按钮背景");
                    }
                    else
                    {
                        if (up_bean.getFreezeseconds() > 0)
                        {
                            // 进入倒计时，通知刷新任务
                            up_bean.setButton("");
                            if (listener != null)
                            {
                                listener.onTaskRefreshNeeded();
                            }
                        }
                        else
                        {
                            // 切换文案为--去完成
                            up_bean.setButton("去完成");
                            // 文案修改，更新任务背景色（伴随设置动画也是）
                            notifyItemChanged(position, "更新按钮背景");
                        }
                    }
                }
                // Called for every successful response, including null data and a false result.
                if (listener != null)
                {
                    listener.onTaskFinished();
                }
            }

            @Override
            public void onError(int code, String msg)
            {
                // Errors only show the message as a toast; onTaskFinished is not called and no
                // item state changes.
                ToastUtils.showShort(msg + "");
            }
        });
    }


    //清除动画
    public void clearViewAnimation(View mTarget)
    {
        // Accepts null so callers can pass holder views without checking them first.
        if (mTarget == null)
        {
            return;
        }

        // Cancelling, clearing and nulling together stop the pulse and drop the animation, so
        // getAnimation returns null afterwards.
        if (mTarget.getAnimation() != null)
        {
            mTarget.getAnimation().cancel();
        }

        mTarget.clearAnimation();
        mTarget.setAnimation(null);
    }
}
