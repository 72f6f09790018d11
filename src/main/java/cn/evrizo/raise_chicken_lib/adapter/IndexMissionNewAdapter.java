/*
 * Renders a list of index missions as cards and wires up their action buttons. setMissions
 * supplies the list and triggers a redraw. A full bind sets the icon, the progress or quiz text
 * and the percent label position through the holder's ConstraintSet. It then reuses the payload
 * bind with the "更新时间" payload to paint the status button, and that payload path can also run
 * alone to refresh only the button. Clicks read the mission's status and type to show a toast or
 * start one of three dialog activities with the stored context.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

import annotation.NonNullAnnotation;

import app.support.TimeFormatter;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexMissionNewAdapter extends RecyclerView.Adapter<IndexMissionNewAdapter.IndexMissionNewViewHolder> {

    private static final String TAG = "IndexMissionNewAdapter";

    private List<IndexMissionData> missions;
    /**
     * The context is used both for colour and drawable lookups and for startActivity in the click
     * handlers.
     */
    private Context context;

    public IndexMissionNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list reference is kept as given, and every item is redrawn instead of computing per-item
     * changes.
     */
    public void setMissions(List<IndexMissionData> missions) {
        this.missions = missions;
        notifyDataSetChanged();
    }

    @NonNull
    @NonNullAnnotation
    @Override
    public IndexMissionNewViewHolder onCreateViewHolder(@NonNull @NonNullAnnotation ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_mission, parent, false);
        return new IndexMissionNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation IndexMissionNewViewHolder holder, int position) {
        // Only reached with a non-null list, since getItemCount reports zero until setMissions
        // provides one.
        IndexMissionData mission = missions.get(position);

        holder.icon.setImageResource(mission.getIconRes());

        if (1 == mission.getType()) {
            holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.VISIBLE);

            // Progress is scaled to a whole percent, and the int cast drops any fraction.
            int currentPercent = (int) (mission.getCurrentProgress() / mission.getTotalProgress() * 100);

            holder.contentView.setText("满100%必可提现");
            // Values of 100 or more are clamped so the label never shows more than 100% and the
            // bar is filled to its own max.
            if (currentPercent >= 100) {
                currentPercent = 100;
                holder.progressBar.setProgress(holder.progressBar.getMax());

                if (!mission.isChickData()) {
                    // The total is divided by 10000 and rounded half-up to two places. For
                    // example, 15000 gives "1.50", which the next step trims to "1.5". Only one
                    // trailing zero is removed, so 10000 shows "1.0".
                    String withdraw = new BigDecimal(mission.getTotalProgress()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
                    if (!StringUtils.isEmpty(withdraw) && withdraw.endsWith("0")) {
                        withdraw = withdraw.substring(0, withdraw.length() - 1);
                    }

                    String tips = "可提现" + withdraw + "元";
                    SpannableString spannableString = new SpannableString(tips);
                    if (!StringUtils.isEmpty(withdraw)) {
                        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e));
                        // Index 3 skips the three-character prefix "可提现", so only the amount is
                        // coloured; for "1.5" the span covers characters 3 to 6.
                        spannableString.setSpan(span, 3, withdraw.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    holder.contentView.setText(spannableString);
                }
            } else {
                holder.progressBar.setProgress(currentPercent);
            }

            holder.percentView.setText(currentPercent + "%");

            // The label's bias trails the percentage by 0.2 and is clamped to 0..0.8: 50% gives
            // 0.3, 10% gives 0, and 100% gives 0.8.
            float temp = (currentPercent * 1f / 100 - 0.2f);
            float bias = Math.max(temp, 0);
            bias = Math.min(bias, 0.8f);

            holder.constraintSet.setHorizontalBias(holder.percentView.getId(), bias);
        } else if (2 == mission.getType()) {
            // Quiz missions hide the progress group. The ConstraintSet lives across rebinds, so
            // each type branch must set this visibility itself.
            holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.GONE);

            SpannableString spannableString = new SpannableString("答题领金币");
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e));
            // The range 3 to 5 colours the last two characters of the five-character text.
            spannableString.setSpan(span, 3, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.contentView.setText(spannableString);
        }

        // Visibility and bias changes made on the set only reach the layout here. A mission whose
        // type is neither 1 nor 2 gets whatever the set held from the holder's previous binding.
        holder.constraintSet.applyTo(holder.itemLayout);

        // 更新时间
        onBindViewHolder(holder, position, Collections.singletonList("更新时间"));

        // 领钱的点击事件
        QfqFunctionUtil.setClickEvent(holder.statusView, () -> {
            // The mission captured at bind time decides the action. Status 3 and 2 show toasts, 1
            // opens a dialog chosen by type, 4 opens the withdraw dialog, and any other status
            // does nothing.
            if (3 == mission.getStatus()) {
                ToastUtils.showShort("休息一下吧，明天可继续领");
            } else if (1 == mission.getStatus()) {
                /**
                 * 获取任务类型
                 * 1: 提现
                 * 2: 领钱
                 */
                if (mission.getType() == 1) {
                    Intent intent = new Intent(context, ExtraRedPacketActivityDialog.class);
                    context.startActivity(intent);
                } else if (mission.getType() == 2) {
                    Intent intent = new Intent(context, AnswerAwardActivityDialog.class);
                    context.startActivity(intent);
                }
            } else if (2 == mission.getStatus()) {
                // Freeze seconds are formatted as a Chinese duration, followed by "后可领".
                ToastUtils.showShort(TimeFormatter.formatChineseDuration(mission.getFreezeseconds()) + "后可领");
            } else if (4 == mission.getStatus()) {
                Intent activityIntent = new Intent(context, WithDrawActivityDialog.class);
                context.startActivity(activityIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return missions == null ? 0 : missions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation IndexMissionNewViewHolder holder, int position, @NonNull @NonNullAnnotation List<Object> payloads) {
        // An empty payload list means a full bind. The full bind calls back here with a non-empty
        // payload, so the two overloads don't recurse.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    if (payload.equals("更新时间")) {//更新状态
                        // Status 1 and 3 always set text and background. Status 2 only changes the
                        // button for type 2, and status 4 only for type 1, so other combinations
                        // leave the button as it was.
                        IndexMissionData mission = missions.get(position);

                        if (1 == mission.getStatus()) { // 待完成状态吧
                            if (mission.getType() == 1) {
                                holder.statusView.setText("去提现");
                            } else if (mission.getType() == 2) {
                                holder.statusView.setText("去领钱");
                            }
                            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffffb021_to_fffb8816_bg, null));
                        } else if (2 == mission.getStatus()) { // 冻结状态
                            if (mission.getType() == 2) {
                                String dateStr = TimeFormatter.formatChineseDuration(mission.getFreezeseconds());
                                String tips = "当前剩余时间--->" + dateStr;

                                holder.statusView.setText(dateStr + "\n后可领");
                                holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
                            }
                        } else if (3 == mission.getStatus()) { // 完成状态
                            holder.statusView.setText("已完成");
                            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
                        } else if (4 == mission.getStatus()) { // 提现 -- 立即提现状态
                            if (mission.getType() == 1) {
                                holder.statusView.setText("立即提现");
                                holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ff9e37_to_ff5721_bg, null));
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Holds the card's child views and a ConstraintSet copied from the item layout, which each
     * bind edits and then applies.
     */
    public class IndexMissionNewViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView contentView;
        public ProgressBar progressBar;
        public ImageView redPacketIcon;
        public Group progressGroup;
        public TextView percentView;
        public TextView statusView;
        public ConstraintLayout itemLayout;
        public ConstraintSet constraintSet;

        public IndexMissionNewViewHolder(@NonNull @NonNullAnnotation View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            contentView = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.pb);
            percentView = itemView.findViewById(R.id.tv_percent);
            redPacketIcon = itemView.findViewById(R.id.iv_red_packet_icon);
            progressGroup = itemView.findViewById(R.id.pb_group);
            statusView = itemView.findViewById(R.id.tv_status);
            itemLayout = itemView.findViewById(R.id.cl_item);

            // Cloning once at creation snapshots the inflated constraints; later binds modify this
            // copy rather than the layout directly.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }
    }

}
