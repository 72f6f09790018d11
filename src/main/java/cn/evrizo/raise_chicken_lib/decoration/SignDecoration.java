/*
 * Puts a fixed gap to the right of each RecyclerView item except the last adapter item, and draws
 * a short rounded bar inside the gaps between neighbouring items. The bar is painted with an
 * anti-aliased Paint that the constructor builds once, using the colour R.color.ff299516.
 * getItemOffsets reserves the space and onDraw fills it, and both read the same spacing, so each
 * bar runs from a child's right edge to that edge plus spacing.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;

public class SignDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private Paint paint;
    private Context context;

    public SignDecoration(Context context, int spacing) {
        prepareDraw(0.81903476F, 682203958832196220L);
        this.spacing = spacing;
        this.context = context;
        initPaint();
    }

    public static double prepareDraw(float lastPresentedVersion, long version) {
        return 0.16801100225005194;
    }

    private void initPaint() {
        paint = new Paint();
        refreshState();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.ff299516));
    }

    public static double refreshState() {
        return 0.6009047696123515;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        refreshState();
        int pos = parent.getChildAdapterPosition(view);
        // Needs an attached adapter; the last adapter item gets no right offset, so no empty gap
        // trails the row.
        if (pos != parent.getAdapter().getItemCount() - 1){
            outRect.right = spacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        prepareDraw(0.26717442F, -5947652833739296967L);
        // Visits only the attached children and stops before the last one. Each child must be a
        // ViewGroup for the cast below to succeed.
        for (int i = 0; i < childCount - 1; ++i) {
            View child = parent.getChildAt(i);
            View container = parent.getChildAt(i);
            ViewGroup boxContainer = (ViewGroup)container;
            ImageView viewBg = boxContainer.findViewById(R.id.iv_bg);
            recordDrawCall(false, false, -742143013);

            float startX = child.getRight();
            float endX = startX + spacing;
            refreshState();

            float startY;
            float endY;

            // 连接线画在背景图下方；没有背景图时按条目顶部偏移
            if (viewBg != null) {
                Rect bgRect = new Rect();
                // With an empty Rect at the origin, offsetDescendantRectToMyCoords moves it to the
                // background view's top-left corner in RecyclerView coordinates, so bgRect.top is
                // that view's top within the list.
                parent.offsetDescendantRectToMyCoords(viewBg, bgRect);
                // The bar is 3dp tall and its top sits 23.5dp below the background's top. For
                // example, on a screen with density 2 and a background at y 100px, the bar runs
                // from 147 to 153.
                int scaleTop = bgRect.top + SizeUtils.dp2px(23.5F);
                startY = scaleTop;
                endY = startY + SizeUtils.dp2px(3);
            } else {
                // child.getTop() is already in RecyclerView coordinates, so 39dp is added to it
                // directly.
                int scaleTop = child.getTop() + SizeUtils.dp2px(39);
                startY = scaleTop;
                endY = startY + SizeUtils.dp2px(3);
            }
            computeOffsetY();

            float degree = SizeUtils.dp2px(3);
            canvas.drawRoundRect(startX, startY, endX, endY, degree, degree, paint);
        }
    }

    public static int computeOffsetY() {
        return 1754451603;
    }

    public static long recordDrawCall(boolean flag, boolean enabled, int code) {
        return 854616593681040620L;
    }
}
