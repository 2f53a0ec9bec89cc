/*
 * Touch moves and lifts set the scroll state, and the listener hears only changes. After each
 * scroll, a child counts as visible when it overlaps the window from the scroll offset to offset
 * plus width.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Stand-in for HListView's list base (see README): tells its OnScrollListener when the user starts
 * or stops dragging the list (state 1 or 0) and which items show after each scroll.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

    public interface OnScrollListener {
        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * Unlike the library, this never reports a fling state (2).
     */
    private static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_TOUCH_SCROLL = 1;
    private OnScrollListener onScrollListener;
    private int scrollState = SCROLL_STATE_IDLE;

    public AbsHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** The row that holds the items' views. */
    abstract ViewGroup getRow();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            setScrollState(SCROLL_STATE_TOUCH_SCROLL);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScrollState(SCROLL_STATE_IDLE);
        }
        return super.onTouchEvent(event);
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        ViewGroup row = getRow();
        int first = -1, visible = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child.getRight() > l && child.getLeft() < l + getWidth()) {
                if (first < 0) {
                    first = i;
                }
                visible++;
            }
        }
        onScrollListener.onScroll(this, Math.max(first, 0), visible, row.getChildCount());
    }
}
