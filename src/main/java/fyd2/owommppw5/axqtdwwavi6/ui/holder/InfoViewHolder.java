/*
 * View holder whose item view must contain titleTv, imageIv and descTv. bindInfo looks each of
 * them up with findViewById on every bind, so an item layout missing one of them throws
 * NullPointerException.
 */
package fyd2.owommppw5.axqtdwwavi6.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chicken.weixungift.R;

/**
 * Row of a setting list: title, icon and description of one ConfigItem.
 */
public class InfoViewHolder extends RecyclerView.ViewHolder {

    public InfoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * @param iconRes the row icon, a drawable resource id
     */
    public void bindInfo(String title, int iconRes, String desc) {
        setTextById(R.id.titleTv, title);
        ((ImageView) itemView.findViewById(R.id.imageIv)).setImageResource(iconRes);
        setTextById(R.id.descTv, desc);
    }

    /**
     * Returns the TextView so callers can style it further after setting its text.
     */
    public TextView setTextById(int id, CharSequence text) {
        TextView textView = itemView.findViewById(id);
        textView.setText(text);
        return textView;
    }
}
