/*
 * Drives a horizontal row of daily check-in cells and lets the user claim today's feed from it.
 * setCheckinData supplies the day list and the current day number, and onBindViewHolder styles
 * each cell as claimed or unclaimed; only the cell at position checkinDays - 1 is treated as
 * today. Tapping today's feed label calls the check-in API; on success the bean is marked, the
 * cell is restyled through a payload-only rebind, a tip dialog shows the feed amount, and the feed
 * is credited and reported. Attach and detach events start and stop a repeating scale animation on
 * today's label.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import chicken.presenter.IndexViewModel;

import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Holds the list and today's day number as shared state that binding, attach handling and the
 * check-in success path all read.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
    private Context context;
    /**
     * Pixel width forced onto every cell so that five cells fill the screen.
     */
    private int itemWidth;
    /**
     * One-based day number, so today's cell sits at index checkinDays - 1.
     */
    private int checkinDays;
    private FragmentManager fragmentManager;
    private SignCallback callback;
    private List<MissionBean.CheckinBean.ListBean> signList;
    /**
     * Created once and reused, so repeated check-ins never build a second dialog instance.
     */
    private FeedTipDialogFragment feedTipDialogFragment;

    public SignAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        // For example, on a 1080 px screen at density 3, 12 dp is 36 px and 20 dp is 60 px, so
        // (1080 - 144 - 60) / 5 gives 175 px after integer division.
        int screenWidth = ScreenUtils.getScreenWidth();
        //屏幕宽度减去间距后均分为5份
        itemWidth = (screenWidth - SizeUtils.dp2px(12) * 4 - SizeUtils.dp2px(20)) / 5;
    }

    /**
     * Calls the check-in API; the success and error handlers run later, so the holder and bean
     * captured here are the ones used once the response arrives.
     */
    private void signIn(SignViewHolder holder, MissionBean.CheckinBean.ListBean bean) {
        RaiseChickApi.getInstance().checkIn(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Marking the bean first means any later full rebind also draws the cell as
                // claimed.
                bean.setIscheckin(true);
                // The payload string must match the one compared in the payload bind exactly, or
                // the cell falls back to no restyling at all.
                notifyItemChanged(holder.getAdapterPosition(), "刷新签到信息");
                // The feed label is hidden after claiming, so its pulsing animation is stopped
                // too.
                clearViewAnimation(holder.feedText);
                if (null == feedTipDialogFragment) {
                    feedTipDialogFragment = new FeedTipDialogFragment();
                }
                // The isAdded check keeps a second tap from adding the same fragment twice, and
                // the manager checks avoid showing it after its host is gone.
                if (!feedTipDialogFragment.isAdded() && null != fragmentManager && !fragmentManager.isDestroyed()) {
                    feedTipDialogFragment
                            .showWithCount(fragmentManager, "getFeedTipsDialogFragment", bean.getFeed());
                }
                // Credits the claimed feed amount to the shared view model.
                IndexViewModel.getInstance().addFeed(bean.getFeed(), true);
                //打点
                QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", bean.getFeed()).params("chicken_getfodder_source", "签到").send();
                // The callback is optional, so a null callback is skipped.
                if (callback != null) {
                    callback.onCompleted();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failures only show a toast when the message is non-empty; the bean stays
                // unclaimed, so the label stays visible for another tap.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort("" + message);
                }
            }
        });
    }

    /**
     * 点击签到
     *
     * @param holder
     * @param bean
     */
    private void onSignClick(SignViewHolder holder, MissionBean.CheckinBean.ListBean bean) {
        //签到
        signIn(holder,bean);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells instead of failing.
        return signList == null ? 0 : signList.size();
    }

    /**
     * Caches the cell's child views once per inflated layout so binding does no repeated lookups.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage;//背景图
        private ImageView feedIcon;//获取饲料图标
        private ImageView signedIcon;//已签到图标
        private TextView dayText;//第几天
        private TextView statusText;//已签到 已领取
        private TextView feedText;//获取饲料

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            feedIcon = itemView.findViewById(R.id.iv_feed_icon);
            signedIcon = itemView.findViewById(R.id.iv_signed);
            dayText = itemView.findViewById(R.id.tv_day);
            statusText = itemView.findViewById(R.id.tv_sign_status);
            feedText = itemView.findViewById(R.id.tv_get_feed);
        }
    }

    /**
     * 清除View动画
     *
     * @param view
     */
    public void clearViewAnimation(View view) {
        if (view == null) return;
        // Cancelling the running animation and then clearing it leaves the view with no animation
        // attached, so a new one can start cleanly.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        view.setAnimation(null);
    }

    /**
     * A null list only updates the day number and requests no refresh, so cells keep their current
     * styling until they are next bound.
     */
    public void setCheckinData(int checkinDays, List<MissionBean.CheckinBean.ListBean> checkinList) {
        this.checkinDays = checkinDays;
        if (null != checkinList) {
            signList = checkinList;
            this.notifyDataSetChanged();
        }
    }

    public void clearState() {

    }


    /**
     * onCompleted fires only after a successful check-in, once the dialog, the feed credit and the
     * event have been handled.
     */
    public interface SignCallback {
        /**
         * 签到完成回调
         */
        void onCompleted();

        /**
         * @param rect         view矩形
         * @param isShowDialog 是否显示dialog
         */
        void onRectChanged(Rect rect, boolean isShowDialog);
    }

    public void setCallback(SignCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        // The width is set before the null checks, so every cell keeps its fixed width even when
        // its data is missing.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        if (null == signList) {
            return;
        }

        MissionBean.CheckinBean.ListBean bean = signList.get(position);
        if (null==bean){
            return;
        }

        // Today's cell: for example, with checkinDays 3 the cell at position 2 is today and reads
        // as day 3.
        if (position == checkinDays - 1) {
            holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
            // Claimed today: the claimed icon and status text are shown, and the feed label is
            // hidden but keeps its space.
            if (bean.isIscheckin()) {//已签到
                holder.signedIcon.setVisibility(View.VISIBLE);
                holder.feedIcon.setAlpha(0.6f);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.feedText.setVisibility(View.INVISIBLE);
                holder.dayText.setAlpha(1f);
                holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                holder.statusText.setTextSize(16);
                holder.statusText.setText(context.getResources().getString(R.string.has_brought));
            } else {//未签到
                holder.signedIcon.setVisibility(View.GONE);
                holder.feedIcon.setAlpha(1f);
                holder.dayText.setAlpha(0.7f);
                holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                holder.statusText.setVisibility(View.GONE);
                holder.feedText.setVisibility(View.VISIBLE);
                holder.feedText.setText(String.format(context.getResources().getString(R.string.getNumberPart), bean.getFeed()));
            }
        } else {
            // On other days the feed label is always hidden, so only today's cell offers a claim.
            holder.feedText.setVisibility(View.INVISIBLE);
            holder.dayText.setText(String.format(context.getResources().getString(R.string.day),position+1));
            if (bean.isIscheckin()) {//已签到
                holder.signedIcon.setVisibility(View.VISIBLE);
                holder.feedIcon.setAlpha(0.6f);
                holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                holder.dayText.setAlpha(1f);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                holder.statusText.setTextSize(16);
                holder.statusText.setText(context.getResources().getString(R.string.has_brought));
            } else {//未签到
                // Unclaimed other days show their feed amount in the status text, in white and
                // larger than the claimed text.
                holder.signedIcon.setVisibility(View.GONE);
                holder.feedIcon.setAlpha(1f);
                holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                holder.dayText.setAlpha(0.7f);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                holder.statusText.setTextSize(18);
                holder.statusText.setText(String.format(context.getResources().getString(R.string.feedCount), bean.getFeed()));
            }
        }

        // The handler is set on every bind, but the label is only visible in today's unclaimed
        // state.
        QfqFunctionUtil.setClickEvent(holder.feedText, () -> {
            onSignClick(holder, bean);
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SignViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (null == holder) {
            return;
        }
        //checkinDays在这是实际上指的是第n天，要减一用在signList集合里
        if (holder.getAdapterPosition() == checkinDays - 1) {
            MissionBean.CheckinBean.ListBean bean = signList.get(holder.getAdapterPosition());
            if (null == bean) {
                return;
            }
            //今日还未签到
            if (!bean.isIscheckin()) {
                // Today is still unclaimed, so the label pulses to draw a tap.
                startScaleAnimation(holder);
            } else {
                //已签到，放大动画取消
                clearViewAnimation(holder.feedText);
            }
        } else {
            //其他天取消放大动画
            clearViewAnimation(holder.feedText);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload takes this path and skips the full bind; only the check-in string
        // restyles the cell, and any other payload leaves it unchanged.
        if (payloads != null && payloads.size() > 0) {
            List<MissionBean.CheckinBean.ListBean> list = signList;
            if (list == null) return;
            MissionBean.CheckinBean.ListBean bean = list.get(position);
            for (Object object :
                    payloads) {
                if (object instanceof String) {
                    if (((String) object).equals("刷新签到信息")) {
                        // Mirrors the claimed styling of the full bind, so a partial refresh looks
                        // the same as a full one.
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.feedText.setVisibility(View.INVISIBLE);
                        holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setAlpha(1f);
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.statusText.setTextSize(16);
                        holder.statusText.setText(context.getResources().getString(R.string.has_brought));

                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);

                    }
                }
            }
            return;
        }
        // With no payloads, the default implementation runs the two-argument bind and restyles the
        // whole cell.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SignViewHolder holder) {
        // Stopping the animation when the cell scrolls away keeps it from running off-screen;
        // reattaching restarts it through onViewAttachedToWindow.
        super.onViewDetachedFromWindow(holder);
        if (holder == null) return;
        clearViewAnimation(holder.feedText);
    }


    /**
     * 放大动画
     *
     * @param holder
     */
    public void startScaleAnimation(SignViewHolder holder) {
        if (null == holder.feedText) return;
        // Clearing first keeps repeated attach events from stacking animations on the same label.
        clearViewAnimation(holder.feedText);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_12_to_10);
        // REVERSE with INFINITE repeats makes the label scale one way and back again, without end,
        // until it is cleared.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        holder.feedText.startAnimation(animation);
    }
}
