/*
 * setJson parses text into a JSONObject and hands it to setData, which clears the list and builds
 * one horizontal row per key through addRow. The text size is read when a row is built. The click
 * listener is read only at tap time, so a listener set after the rows exist still reaches every
 * one of them.
 */
package com.sdk.core.debug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.core.debug.widget.model.InfoItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Lists the keys and values of a JSON object, one row each; a tap on a value reports its item.
 */
public class InfoListView extends LinearLayout {

    public interface OnValueClickListener {
        void onValueClick(InfoItem item);
    }

    /**
     * Read by addRow only; setData must run again to resize rows already shown.
     */
    private float textSize = 14;
    /**
     * Null means taps on values do nothing.
     */
    private OnValueClickListener onValueClickListener;

    public InfoListView(Context context) {
        this(context, null);
    }

    public InfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Text size in sp of the rows shown from now on.
     */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        onValueClickListener = listener;
    }

    /**
     * Shows the JSON object text; text that is not a JSON object leaves the list as it was.
     */
    public void setJson(String json) {
        try {
            setData(new JSONObject(json));
        } catch (JSONException e) {
            // The failure is only printed; the caller gets no signal that the text was rejected.
            e.printStackTrace();
        }
    }

    public void setData(JSONObject data) {
        // Clearing first makes a repeated call replace the rows rather than append; row order
        // follows the JSONObject's own key iteration.
        removeAllViews();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // String.valueOf shows nested objects and arrays as their JSON text.
            addRow(new InfoItem(key, data.opt(key) == null ? "" : String.valueOf(data.opt(key))));
        }
    }

    private void addRow(final InfoItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        TextView left = new TextView(getContext());
        left.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // The label gets ": " appended for display; the InfoItem keeps the bare key.
        left.setText(item.getLeftText() + ": ");
        TextView right = new TextView(getContext());
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        right.setText(item.getRightText());
        right.setOnClickListener(v -> {
            if (onValueClickListener != null) {
                onValueClickListener.onValueClick(item);
            }
        });
        row.addView(left);
        // Zero width with weight 1 gives the value all the width the key label leaves, so long
        // values wrap there instead of widening the row.
        row.addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);
    }
}
