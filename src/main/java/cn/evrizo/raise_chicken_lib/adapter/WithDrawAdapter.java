/*
 * Shows withdrawal options in a RecyclerView list, one card per WithDrawItemBean, styled by the
 * bean's type and selection state. A full bind sets which views are visible and the progress
 * label's position through a ConstraintSet kept by each holder, then applies it to the card. A
 * partial bind with a String payload refreshes only the coin progress, the selection styling or
 * the countdown text. Taps on unselected cards are passed to OnItemSelectListener by position. The
 * adapter never changes a bean's selection itself. The list stays empty until setItems supplies
 * data.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import annotation.NonNullAnnotation;

import app.support.TimeFormatter;

import vch.qfq.raise_chicken_lib.R;

/**
 * 提现的适配器
 */
public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.WithDrawViewHolder> {
    private List<WithDrawItemBean> items;
    private OnItemSelectListener listener;
    private Context context;

    public WithDrawAdapter(Context context, OnItemSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Taps on the card that is already selected are ignored. Otherwise only the position is
     * reported; the listener must update the beans' selection and then notify the adapter so the
     * card is restyled.
     */
    private void  onItemClicked(WithDrawItemBean bean, int position, View view){
        if (bean.isSelect()){
            return;
        }

        if (listener!=null){
            listener.onItemSelect(position);
        }
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems is given a non-null list, so the list shows nothing
        // before then.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation WithDrawViewHolder holder, int position, @NonNull @NonNullAnnotation List<Object> payloads) {
        // With no payload, RecyclerView's base implementation calls the two-argument
        // onBindViewHolder, which does a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }else{
            // Each String payload refreshes one part of the card; payloads that are not Strings,
            // or Strings that match no branch, are ignored.
            WithDrawItemBean itemBean = items.get(position);
            for (Object payload : payloads) {
                if (payload instanceof String){
                    String s = (String) payload;
                    if (s.equals("金币更新")) {
                        if (itemBean.getMinCoin()!=0){
                            // The float cast avoids integer division. For example, currentCoin
                            // 3000 and minCoin 10000 give 0.3, so progress is 30, the label bias
                            // is 0.1 and the text is "30%".
                            float value=(float) (itemBean.getCurrentCoin())/(itemBean.getMinCoin()) ;
                            if (value>=1.0f){
                                // A ratio of 1 or more is clamped: the bar is full and the label
                                // is pinned to the right edge.
                                holder.progressBar.setProgress(holder.progressBar.getMax());
                                holder.constraintSet.setHorizontalBias(holder.currentProgressText.getId(),1.0f);
                                holder.currentProgressText.setText("100%");
                            }else{

                                int progressValue = (int) (value * 100);
                                holder.progressBar.setProgress(progressValue);
                                // The label bias trails the ratio by 0.2 and is clamped at 0. For
                                // example, a ratio of 0.15 gives -0.05, so the label stays at the
                                // left edge.
                                float bias=value-0.2f;
                                if (bias>0f){
                                    holder.constraintSet.setHorizontalBias(holder.currentProgressText.getId(),bias);
                                }else{
                                    holder.constraintSet.setHorizontalBias(holder.currentProgressText.getId(),0f);
                                }
                                holder.currentProgressText.setText(progressValue+"%");
                            }
                        }else{
                            // A minCoin of 0 skips the division and shows an empty bar.
                            holder.progressBar.setProgress(0);
                            holder.currentProgressText.setText("0%");
                        }

                    }else if(s.equals("取消选中")||s.equals("选中")){
                        // Both selection payloads read isSelect from the bean, so which of the two
                        // strings was sent does not matter.
                        if (itemBean.isSelect()){
                            holder.moneyText.setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
                            holder.moneyText.setTextColor(context.getResources().getColor(R.color.fffa372e));
                            holder.constraintSet.setVisibility(holder.selectFlag.getId(),View.VISIBLE);
                        }else{
                            holder.moneyText.setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
                            holder.moneyText.setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
                            holder.constraintSet.setVisibility(holder.selectFlag.getId(),View.INVISIBLE);
                        }
                        // Visibility changes made on the ConstraintSet do not reach the views
                        // until this applyTo.
                        holder.constraintSet.applyTo(holder.parentLayout);
                    }else if(s.equals("更新时间")){
                        long remainTimeSeconds = itemBean.getRemainTimeSeconds();
                        // When the remaining time is 0 or less, the previous countdown text is
                        // left as it is.
                        if (remainTimeSeconds>0){
                            String time= TimeFormatter.formatDuration(itemBean.getRemainTimeSeconds());
                            holder.timeText.setText(time+"后失效");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation WithDrawViewHolder holder, int position) {
        // Type 1 shows a countdown, type 2 shows coin progress, and type 3 hides the flag,
        // progress and time. Any other type changes no visibility, so a recycled holder keeps the
        // visibility from its previous bind.
        WithDrawItemBean itemBean = items.get(position);
        if (itemBean.getType()==1){ //新人提现
            holder.constraintSet.setVisibility(holder.progressBar.getId(),View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.currentProgressText.getId(),View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.timeText.getId(),View.VISIBLE);
            holder.constraintSet.setVisibility(holder.flagText.getId(),View.VISIBLE);
            holder.flagText.setText("新人提现");
            holder.flagText.setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_eea501_to_fd7730_bg));
            // The time text is only written while time remains.
            if (itemBean.getRemainTimeSeconds()>0){
                String time= TimeFormatter.formatDuration(itemBean.getRemainTimeSeconds());
                holder.timeText.setText(time+"后失效");
            }

        }else if (itemBean.getType()==2){ //红包提现
            holder.constraintSet.setVisibility(holder.progressBar.getId(),View.VISIBLE);
            holder.constraintSet.setVisibility(holder.currentProgressText.getId(),View.VISIBLE);
            holder.constraintSet.setVisibility(holder.timeText.getId(),View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.flagText.getId(),View.VISIBLE);
            holder.flagText.setText("红包提现");
            holder.flagText.setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));
            // Same progress and label-bias calculation as the "金币更新" payload branch; the two must
            // change together.
            if (itemBean.getMinCoin()!=0){
                float value=(float) (itemBean.getCurrentCoin())/(itemBean.getMinCoin()) ;
                if (value>=1.0f){
                    holder.progressBar.setProgress(holder.progressBar.getMax());
                    holder.constraintSet.setHorizontalBias(holder.currentProgressText.getId(),1.0f);
                    holder.currentProgressText.setText("100%");
                }else{

                    int progressValue = (int) (value * 100);
                    holder.progressBar.setProgress(progressValue);
                    float bias=value-0.2f;
                    if (bias>0f){
                        holder.constraintSet.setHorizontalBias(holder.currentProgressText.getId(),bias);
                    }else{
                        holder.constraintSet.setHorizontalBias(holder.currentProgressText.getId(),0f);
                    }
                    holder.currentProgressText.setText(progressValue+"%");
                }
            }else{
                holder.progressBar.setProgress(0);
                holder.currentProgressText.setText("0%");
            }

        }else if (itemBean.getType()==3){
            holder.constraintSet.setVisibility(holder.progressBar.getId(),View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.currentProgressText.getId(),View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.timeText.getId(),View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.flagText.getId(),View.INVISIBLE);
        }

        if (itemBean.getType()==1||itemBean.getType()==2){ //现金提现
            // minCoin is divided by 10000 to get the yuan amount. Division by 10000 always
            // terminates, so the unscaled divide cannot throw. For example, 3000 gives "0.30", and
            // one trailing zero is dropped to show "0.3"; 10000 gives "1.00", shown as "1.0".
            BigDecimal divide = new BigDecimal(itemBean.getMinCoin()).divide(new BigDecimal(10000));
            String s = divide.setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(s)){
                if (s.endsWith("0")){
                    s=s.substring(0,s.length()-1);
                }
                SpannableString spannableString = new SpannableString(s + "元");
                // The span covers only the final "元" character and sets it to 17sp, converted to
                // pixels.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(17));
                spannableString.setSpan(absoluteSizeSpan,spannableString.length()-1,spannableString.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.moneyText.setText(spannableString);
            }else{
                holder.moneyText.setText("");
            }
        }else if (itemBean.getType()==3){
            // Integer division truncates, so an awardWeight of 55 shows "5元".
            int value = itemBean.getAwardWeight()/10;
            SpannableString spannableString = new SpannableString(value + "元");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(17));
            spannableString.setSpan(absoluteSizeSpan,spannableString.length()-1,spannableString.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.moneyText.setText(spannableString);
        }

        // Same selection styling as the payload branch. It is applied here together with the
        // type-based visibility in a single applyTo.
        if (itemBean.isSelect()){
            holder.moneyText.setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.fffa372e));
            holder.constraintSet.setVisibility(holder.selectFlag.getId(),View.VISIBLE);
        }else{
            holder.moneyText.setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
            holder.constraintSet.setVisibility(holder.selectFlag.getId(),View.INVISIBLE);
        }
        holder.constraintSet.applyTo(holder.parentLayout);
        // The click handler captures this bind's bean and position, so a tap reports the position
        // the card had when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(itemBean,position,view);
        });

    }

    /**
     * A null list is ignored and the current list is kept. A non-null list is stored by reference,
     * and every row is rebound.
     */
    public void setItems(List<WithDrawItemBean> dataList) {
        if (dataList==null){
            return;
        }
        this.items=dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @NonNullAnnotation
    @Override
    public WithDrawViewHolder onCreateViewHolder(@NonNull @NonNullAnnotation ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_draw_layout, parent, false);
        return new WithDrawViewHolder(inflate);
    }

    /**
     * Receives the adapter position of a tapped card that was not yet selected.
     */
    public interface OnItemSelectListener{
        void onItemSelect(int position);
    }

    public class WithDrawViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout parentLayout;
        private TextView moneyText;
        private TextView flagText;
        private TextView timeText;
        private ProgressBar progressBar;
        private TextView currentProgressText;
        private ImageView selectFlag;

        /**
         * Each holder has its own ConstraintSet. Binds change visibility and bias on this set, and
         * only applyTo copies them onto parentLayout.
         */
        ConstraintSet constraintSet =new ConstraintSet();

        public WithDrawViewHolder(@NonNull @NonNullAnnotation View itemView) {
            super(itemView);
            parentLayout=itemView.findViewById(R.id.cl_parent);
            moneyText=itemView.findViewById(R.id.tv_money);
            flagText=itemView.findViewById(R.id.tv_flag);
            timeText=itemView.findViewById(R.id.tv_time);
            progressBar=itemView.findViewById(R.id.pb);
            currentProgressText = itemView.findViewById(R.id.tv_current_progress);
            selectFlag=itemView.findViewById(R.id.iv_select_flag);
            // The views must be looked up before the clone, which captures the layout's
            // constraints as inflated. Later binds modify this copy and reapply it.
            constraintSet.clone(parentLayout);

        }
    }
}
