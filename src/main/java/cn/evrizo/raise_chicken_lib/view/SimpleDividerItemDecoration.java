/*
 * Draws a horizontal drawable divider under each visible RecyclerView child, spanning the list's
 * width between its left and right padding. No item offsets are reserved, so each divider is
 * painted over the items in onDrawOver, starting just below the child's bottom margin.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import vch.qfq.raise_chicken_lib.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * 为true时最后一个item也添加装饰，默认不为最后一个item添加装饰
     */
    private boolean skipLast = false;

    public SimpleDividerItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.default_shape_recyclerview_divider);
    }

    public SimpleDividerItemDecoration(Context context, @DrawableRes int dividerRes) {
        divider = context.getResources().getDrawable(dividerRes);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Left and right come from the RecyclerView's padding, so every divider has the same width
        // regardless of the child's own horizontal margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        //绘制item的个数
        int childCount = parent.getChildCount();
        // With 5 attached children and skipLast false, childCount becomes 4, so dividers are drawn
        // under children 0 to 3 but not under the last one. With 0 children the count becomes -1
        // and the loop does not run.
        childCount = skipLast ? childCount : (childCount - 1);

        // 绘制
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height, so a drawable with no intrinsic height gives an
            // empty bounds rectangle.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            //绘制分割线
            divider.draw(c);
        }

    }

}
