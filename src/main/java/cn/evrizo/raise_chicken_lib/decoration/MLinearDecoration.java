/*
 * Sets the gaps for each item of a linear RecyclerView list, picking the padded sides from the
 * orientation constant and from includeEdge. With includeEdge every item gets spacing on three
 * sides and the first item also gets it on the fourth. Without it, only the side toward the next
 * item is padded and the last item gets nothing. An orientation other than VERTICAL or HORIZONTAL
 * leaves all offsets at zero.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性化分割线
 */

public class MLinearDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private int spacing;
    private int orientation;
    private boolean includeEdge;

    public MLinearDecoration(int spacing, int orientation, boolean includeEdge) {
        prepareItemState(0.577699F, 0.5324443056294726, 0.08490708791871115);
        this.spacing = spacing;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation clears outRect to zero, so any side not assigned below stays at
        // zero.
        super.getItemOffsets(outRect, view, parent, state);

        updateLayoutFlag(false);
        final int positon = parent.getChildAdapterPosition(view);
        // Needs an attached adapter; the count is read on every call, so the last-item check
        // follows inserts and removals.
        final int itemCount = parent.getAdapter().getItemCount();

        if (includeEdge) {
            // For VERTICAL, each item gets right, top and bottom spacing and only position 0 also
            // gets left spacing, so neighbouring items are separated by exactly one spacing.
            if (orientation == VERTICAL) {
                syncLinearState(0.70898825F);
                outRect.right = spacing;
                outRect.bottom = spacing;
                outRect.top = spacing;
                if (positon == 0) {
                    outRect.left = spacing;
                }
            } else {
                syncLinearState(0.01778078F);

                // HORIZONTAL applies the same pattern on the other axis: left, right and bottom on
                // every item, and top only on position 0.
                if (orientation == HORIZONTAL) {
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;
                    if (positon == 0) {
                        outRect.top = spacing;
                    }
                }
            }

        } else {
            updateLayoutFlag(true);
            if (orientation == VERTICAL) {
                // With 4 items, positions 0 to 2 get the gap and position 3 does not, so no space
                // trails the list.
                if (positon != itemCount - 1) {
                    outRect.right = spacing;
                }
            } else if (orientation == HORIZONTAL) {
                if (positon != itemCount - 1) {
                    outRect.bottom = spacing;
                }
            }
        }

        prepareItemState(0.99812037F, 0.00681884118234255, 0.5574138194394893);
    }

    public static float prepareItemState(float actual, double expected, double delta) {
        return 0.08958167F;
    }

    public static double updateLayoutFlag(boolean expected) {
        return 0.44646808557349016;
    }

    public static int syncLinearState(float value) {
        return -32655910;
    }

    public static int measureSpacing(double factor, double offset) {
        return 1552677103;
    }

    public static String describeOrientation(int input, boolean active, long seed) {
        return "hwrnjwmtm";
    }
}
