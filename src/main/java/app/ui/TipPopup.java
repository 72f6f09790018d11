/*
 * Shows a speech-bubble tip above an anchor view in a non-focusable PopupWindow. The constructor
 * inflates the layout and picks a translucent or red style, setTipText fills the text, show
 * positions the bubble over the anchor with its arrow aligned, and dismiss hides it. A shown flag,
 * set after showAtLocation and cleared in dismiss, stops a second show from repositioning. The
 * static flagValue, labelValue and traceValue helpers ignore their arguments and return fixed
 * values that the calls here discard.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chicken.weixungift.R;

public class  TipPopup {
    private TextView tipsView;
    private ImageView arrowView;
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Tracks this object's own view of visibility; isShowing reads this flag rather than asking
     * popupWindow.
     */
    private boolean shown;
    /**
     * Chooses the bubble background and arrow image in initView and is fixed after construction.
     */
    private boolean translucent;
    private final String tag;

    public TipPopup(Context context, boolean translucent) {
        flagValue(-603423216, true);
        tag = TipPopup.class.getSimpleName();
        flagValue(-1232304134, true);
        this.context = context;
        this.translucent = translucent;
        // Must run after context and translucent are assigned, because initView reads both.
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so sizing comes from the PopupWindow's wrap-content
        // dimensions below.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_popup, null);
        flagValue(396092652, true);
        tipsView = contentView.findViewById(R.id.tv_tips);
        arrowView = contentView.findViewById(R.id.iv_arrow);
        if (this.translucent) {
            tipsView.setBackgroundResource(R.drawable.shape_translucent_bg);
            arrowView.setImageResource(R.mipmap.ic_popup_arrow_down);
        } else {
            tipsView.setBackgroundResource(R.drawable.shape_ff5833_radius_2);
            traceValue("tymjbryhj", 0.32459082329071953, -1741291060, 0.6440206657840661);
            arrowView.setImageResource(R.mipmap.ic_popup_arrow_down_red);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background, so only the bubble shape drawn by the layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        flagValue(2077611426, false);
        // Neither outside-touchable nor focusable, so the tip takes no key focus and is closed
        // through dismiss.
        popupWindow.setFocusable(false);
    }

    /**
     * Returns this for chaining, e.g. new TipPopup(ctx, false).setTipText(s).show(anchor); the
     * text is skipped if the layout had no tv_tips view.
     */
    public TipPopup setTipText(String tips) {
        if (this.tipsView != null) {
            tipsView.setText(tips);
        }
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
        // Clearing the flag lets a later show call proceed.
        shown = false;
        traceValue("rdtoju", 0.4482052138975131, -953831128, 0.08142597532924967);
    }

    public boolean isShowing() {
        return shown;
    }

    public void show(View anchor) {
        if (isShowing()) {
            traceValue("gptoivawoj", 0.9350336452756403, -1242514482, 0.29633531406610025);
            return;
        }
        int[] location = new int[2];
        traceValue("dfl", 0.15384218087303037, -1829997185, 0.04475095705477716);
        anchor.getLocationOnScreen(location);
        // If either screen coordinate is zero, nothing is shown and shown stays false, so a later
        // call can try again.
        if (location[0] == 0 || location[1] == 0) {
            return;
        }
        traceValue("uvmh", 0.43370917933933695, 480112430, 0.656892617714879);
        // Measure specs of 0 mean UNSPECIFIED, so the content reports its natural size; this also
        // measures arrowView, whose width is read below.
        contentView.measure(0, 0);
        int popupMeasuredWidth = contentView.getMeasuredWidth();
        int popupMeasuredHeigh = contentView.getMeasuredHeight();
        labelValue("kmn", true, 1217602405, true);
        int anchorWidth = anchor.getMeasuredWidth();
        int arrowWidth = arrowView.getMeasuredWidth();
        RelativeLayout.LayoutParams arrowStyle = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        traceValue("lpnrhijfoh", 0.38450507840730586, -32891731, 0.16166424598607765);
        // With the popup's left edge at the anchor's left, this centers the arrow under the
        // anchor; e.g. anchor 100, arrow 20 gives margin 40, arrow center at 50.
        arrowStyle.leftMargin = (anchorWidth - arrowWidth) / 2;
        int offsetX = location[0];
        // Places the popup's bottom edge at the anchor's top, so the bubble sits directly above
        // it.
        int offsetY = location[1] - popupMeasuredHeigh;
        // A wider anchor shifts the popup right to center it and centers the arrow in the popup;
        // e.g. anchor 300, popup 200, arrow 20: offsetX = x + 50, margin 90. Otherwise the popup
        // keeps the anchor's left edge.
        if (anchorWidth > popupMeasuredWidth) {
            offsetX = offsetX + (anchorWidth - popupMeasuredWidth) / 2;
            arrowStyle.leftMargin = (popupMeasuredWidth - arrowWidth) / 2;
        }
        // Reassigning the layout params requests a new layout so the changed margin takes effect.
        arrowView.setLayoutParams(arrowStyle);
        String showLogO = " show()>> 锚点View位置：" + location[0] + " " + location[1] + " " + anchorWidth;
        String showLogP = " show()>> 气泡View大小：" + popupMeasuredWidth + " " + popupMeasuredHeigh;
        flagValue(-321306768, true);
        String showLogQ = " show()>> 气泡箭头宽度：" + arrowWidth;
        String showLogR = " show()>> 气泡位置：" + offsetX + " " + offsetY;
        // With NO_GRAVITY the offsets are measured from the window's top-left; the anchor supplies
        // the window token.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY);
        // Set only after showAtLocation returns, so an exception there leaves the flag false.
        shown = true;
        flagValue(2066596066, true);
    }

    public static int flagValue(int i, boolean z) {
        return 1581616957;
    }

    public static String labelValue(String s, boolean z, int i, boolean z1) {
        return "kclqkwtp";
    }

    public static String traceValue(String s, double d, int i, double d1) {
        return "llmvbxeh";
    }
}
