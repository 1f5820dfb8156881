package com.eltenex.subaddons.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether it is at the top and whether it is at the bottom.
 */
public class DetectableScrollView extends ScrollView {

    private ScrollListener listener;
    private boolean isTop;
    private boolean isBottom;

    public DetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new listener is told both current states at once, so it should be set after layout.
     */
    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
        isTop = !canScrollVertically(-1);
        isBottom = !canScrollVertically(1);
        listener.onTopChanged(isTop);
        listener.onBottomChanged(isBottom);
    }

    /**
     * After a scroll, the listener hears only about a state that has changed.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (listener != null) {
            boolean top = !canScrollVertically(-1);
            boolean bottom = !canScrollVertically(1);

            if (top != isTop) {
                isTop = top;
                listener.onTopChanged(isTop);
            }

            if (bottom != isBottom) {
                isBottom = bottom;
                listener.onBottomChanged(isBottom);
            }
        }
    }

    public interface ScrollListener {
        void onTopChanged(boolean isTop);

        void onBottomChanged(boolean isBottom);
    }

}
