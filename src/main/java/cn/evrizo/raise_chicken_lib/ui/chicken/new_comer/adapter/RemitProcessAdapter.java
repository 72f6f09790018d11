/*
 * Binds a list of remittance-process steps to rows that each show a text and a status icon, where
 * status 0, 1 and 2 select an unselected, loading or finished look. setBeans stores the caller's
 * list and triggers a full rebind through onBindViewHolder. Callers can instead notify single rows
 * with a String payload, which the three-argument onBindViewHolder uses to refresh only the text,
 * or the text plus the status look. A loading row spins its icon endlessly, and each bind first
 * cancels any earlier rotation so recycled rows stop spinning.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import annotation.NonNullAnnotation;

import vch.qfq.raise_chicken_lib.R;

public class RemitProcessAdapter extends RecyclerView.Adapter<RemitProcessAdapter.RemitViewHolder> {

    /**
     * The list passed to setBeans, held by reference rather than copied; it stays null until
     * setBeans receives a non-null list.
     */
    private List<RemitProcessBean> beans;

    /**
     * Held weakly so the adapter does not by itself keep the Context alive; binding reads it for
     * colors and the rotation animation.
     */
    private WeakReference<Context> contextRef;

    public RemitProcessAdapter(Context context){
        this.contextRef = new WeakReference<>(context);
    }
    private int position = 0;

    @NonNull
    @NonNullAnnotation
    @Override
    public RemitViewHolder onCreateViewHolder(@NonNull @NonNullAnnotation ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the row still gets
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remit_process, parent, false);
        return new RemitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation RemitViewHolder holder, int position) {
        RemitProcessBean remitProcessBean = beans.get(position);
        // Null or empty content clears the text explicitly, so a recycled row never keeps the
        // previous item's text.
        if(StringUtils.isEmpty(remitProcessBean.getContent())){
            holder.getContent().setText("");
        }else{
            holder.getContent().setText(remitProcessBean.getContent());
        }
        // Only a finished step (status 2) gets the dark text color; 0, 1 and any other value use
        // the light gray.
        if(remitProcessBean.getStatus()==2){
            holder.getContent().setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
        }else {
            holder.getContent().setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
        }
        // A status outside 0 to 2 leaves whatever image the recycled view already had.
        if(remitProcessBean.getStatus()==0){
            holder.getIcon().setImageResource(R.drawable.process_unselect);
        }else if(remitProcessBean.getStatus()==1){
            holder.getIcon().setImageResource(R.drawable.remit_loading);
        }else if(remitProcessBean.getStatus()==2){
            holder.getIcon().setImageResource(R.drawable.process_select);
        }
        // Clears an animation left from an earlier bind, so a row that moved from status 1 to 2
        // stops spinning.
        if(holder.getIcon().getAnimation()!=null){
            holder.getIcon().getAnimation().cancel();
            holder.getIcon().clearAnimation();
        }
        if(remitProcessBean.getStatus()==1){
            Animation animation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
            // With repeat count -1 (Animation.INFINITE) and a linear interpolator, the icon turns
            // at a steady 360 degrees every 750 ms until the next bind clears it.
            animation.setDuration(750);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new LinearInterpolator());
            holder.getIcon().startAnimation(animation);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation RemitViewHolder holder, int position, @NonNull @NonNullAnnotation List<Object> payloads) {
        // With no payloads the superclass falls back to the two-argument onBindViewHolder for a
        // full rebind.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else{
            RemitProcessBean remitProcessBean = beans.get(position);
            for(Object item : payloads){
                // Non-String payloads and unrecognised strings are ignored and refresh nothing.
                if(item instanceof String ){
                    // The first payload string refreshes only the text, leaving color, icon and
                    // any running animation as they were; the second refreshes the text and the
                    // whole status look.
                    if(item.equals("更新内容")){
                        if(StringUtils.isEmpty(remitProcessBean.getContent())){
                            holder.getContent().setText("");
                        }else{
                            holder.getContent().setText(remitProcessBean.getContent());
                        }
                    }else if(item.equals("更新进度")){
                        if(StringUtils.isEmpty(remitProcessBean.getContent())){
                            holder.getContent().setText("");
                        }else{
                            holder.getContent().setText(remitProcessBean.getContent());
                        }
                        if(remitProcessBean.getStatus()==2){
                            holder.getContent().setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
                        }else {
                            holder.getContent().setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
                        }
                        if(remitProcessBean.getStatus()==0){
                            holder.getIcon().setImageResource(R.drawable.process_unselect);
                        }else if(remitProcessBean.getStatus()==1){
                            holder.getIcon().setImageResource(R.drawable.remit_loading);
                        }else if(remitProcessBean.getStatus()==2){
                            holder.getIcon().setImageResource(R.drawable.process_select);
                        }
                        if(holder.getIcon().getAnimation()!=null){
                            holder.getIcon().getAnimation().cancel();
                            holder.getIcon().clearAnimation();
                        }
                        if(remitProcessBean.getStatus()==1){
                            Animation animation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
                            // This partial path spins at 500 ms per turn, faster than the 750 ms
                            // used by a full bind.
                            animation.setDuration(500);
                            animation.setRepeatCount(-1);
                            animation.setInterpolator(new LinearInterpolator());
                            holder.getIcon().startAnimation(animation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // Reports zero rows before setBeans has supplied a list, so the adapter can be attached
        // first.
        return beans ==null?0:beans.size();
    }

    public void setBeans(List<RemitProcessBean> beans) {
        // A null list is ignored and the current rows stay; an empty list is how to show no rows.
        if(beans==null){
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public class RemitViewHolder extends RecyclerView.ViewHolder{

        private ImageView icon;
        private TextView content;

        public RemitViewHolder(@NonNull @NonNullAnnotation View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.content = itemView.findViewById(R.id.tv_content);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getContent() {
            return content;
        }
    }
}
