/*
 * Inflates a toolbar layout into itself and copies the android:text, textColor, textSize and
 * textStyle values from its XML tag onto the title TextView. The layout comes from the tag's
 * android:layout resource, or pub_toolbar_view when it has none. The menu and navigation methods
 * act on an inner Toolbar with the id toolbar when the inflated layout has one; otherwise
 * navigation uses a separate back view.
 */
package app.ui.core.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chicken.weixungift.R;

/**
 * 顶部工具栏
 */
public class toolbar extends LinearLayout {

    public toolbar(Context context) {
        this(context, null);
    }

    public toolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public toolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The android:layout attribute on this tag picks which layout is inflated; without
        // attributes or that value, pub_toolbar_view is used.
        int layoutId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", R.layout.pub_toolbar_view)
                : R.layout.pub_toolbar_view;
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        // set attrs to title textview
        TextView titleTv = getTitleTv();
        if (titleTv != null && attrs != null) {
            // A string resource id is preferred; with none (-1), the literal text is used, which
            // may be null.
            int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            if (id != -1)
                titleTv.setText(id);
            else
                titleTv.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            // A literal color is tried first, and the color resource is only looked up when no
            // literal color is present.
            id = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
            // The second read, with default 0, tells the color opaque white (0xFFFFFFFF, which is
            // -1 as an int) apart from a missing attribute, because the first read uses -1 to mean
            // absent.
            if (id != -1 || attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", 0) == -1) {
                titleTv.setTextColor(id);
            } else {
                id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1);
                if (id != -1) titleTv.setTextColor(context.getColor(id));
            }
            // A plain integer size goes through setTextSize(float), which reads it as sp; a
            // dimension resource is already in pixels, hence COMPLEX_UNIT_PX below.
            id = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textSize", -1);
            if (id != -1) {
                titleTv.setTextSize(id);
            } else {
                id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textSize", -1);
                if (id != -1)
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(id));
                else if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") != null) {
                    // A literal such as "16sp" is turned into pixels through
                    // obtainStyledAttributes; the TypedArray is recycled right after the read.
                    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
                    float size = a.getDimension(0, -1);
                    a.recycle();
                    if (size != -1)
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
            id = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", -1);
            if (id != -1) {
                // A null typeface with a style applies that style to the default typeface.
                titleTv.setTypeface(null, id);
            }
        }
    }

    /**
     * Returns null when the inflated layout has no toolbar_title view.
     */
    public TextView getTitleTv() {
        return findViewById(R.id.toolbar_title);
    }

    /**
     * Does nothing when the layout has no inner Toolbar; menuId 0 sets the listener without
     * inflating a menu.
     */
    public void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener, int menuId) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(listener);
            if (menuId != 0) toolbar.inflateMenu(menuId);
        }
    }

    /**
     * Without an inner Toolbar, the back view is shown and gets the listener, but the icon
     * argument is not applied to it.
     */
    public void setNavigationAction(@DrawableRes int icon, View.OnClickListener listener) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(listener);
        } else {
            View back = findViewById(R.id.iv_page_back);
            if (back != null) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(listener);
            }
        }
    }

    /**
     * Undoes setNavigationAction(); in the fallback, the back view is made INVISIBLE, so it still
     * takes up its space.
     */
    public void clearNavigation() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            View back = findViewById(R.id.iv_page_back);
            if (back != null) {
                back.setVisibility(INVISIBLE);
            }
        }
    }
}
