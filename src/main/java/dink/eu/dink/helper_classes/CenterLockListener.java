package dink.eu.dink.helper_classes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When a horizontal list stops scrolling, scrolls on until the item nearest the given x position
 * (in the list's own coordinates) has its center there.
 */
public class CenterLockListener extends RecyclerView.OnScrollListener {

    private int center;

    public CenterLockListener(int center) {
        this.center = center;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getChildCount() == 0) {
            return;
        }

        // Once the nearest item is centered the offset is 0, so the next idle state ends here.
        int offset = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childOffset = (child.getLeft() + child.getRight()) / 2 - center;
            if (Math.abs(childOffset) < Math.abs(offset)) {
                offset = childOffset;
            }
        }
        if (offset != 0) {
            recyclerView.smoothScrollBy(offset, 0);
        }
    }
}
