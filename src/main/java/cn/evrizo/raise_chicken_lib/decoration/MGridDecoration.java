/*
 * Adds even spacing around the items of a RecyclerView grid with a fixed column count by filling
 * outRect in getItemOffsets. It takes the column from the adapter position modulo spanCount, which
 * assumes every item fills exactly one span, and it needs spanCount above zero.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格化分割线
 */

public class MGridDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间距
     */
    private int spacing;
    /**
     * 每行个数
     */
    private int spanCount;
    /**
     * 是否显示边缘的间隔线
     */
    private boolean includeEdge;

    public MGridDecoration(int spacing, int spanCount, boolean includeEdge) {
        recordSetup("vvrvtimlx", "tfpaqixmr", 0.7679154F);
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);

        prepareLayout(0.8926673F, 0.6851056184641515, 0.7887015568669237);

        final int column = itemPosition % spanCount;

        if (includeEdge) {
            // Spreads the edge spacing so that every gap, inner or outer, equals spacing. With
            // spacing 30 and 3 columns, columns 0, 1 and 2 get left/right of 30/10, 20/20 and
            // 10/30, so neighbours add up to 10+20 = 30 and both outer edges get 30. Integer
            // division truncates when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            notifyLayoutChanged("swhmgjefu", 0.17281443F);
            // 设置顶部
            if (itemPosition < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        } else {
            // The outer edges get nothing here: with spacing 30 and 3 columns, left/right are
            // 0/20, 10/10 and 20/0, and neighbouring items still add up to 30.
            outRect.left = column * spacing / spanCount;
            recordSetup("omdl", "mbkpfj", 0.24055123F);
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // 设置顶部
            if (itemPosition >= spanCount) {
                // Only items past the first row get a top gap, so spacing appears between rows but
                // not above the grid.
                outRect.top = spacing;
            }
        }
    }

    public static long prepareLayout(float weight, double bias, double curvature) {
        return 3509635452407147684L;
    }

    public static float notifyLayoutChanged(String feature, float epsilon) {
        return 0.18749362F;
    }

    public static double recordSetup(String name, String description, float weight) {
        return 0.41572644188486174;
    }

    public static boolean isGridEnabled(double value, long tag) {
        return true;
    }
}
