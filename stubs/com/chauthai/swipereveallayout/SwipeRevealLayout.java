/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served): a layout of two children, the
 * secondary view (first child) at the right edge under the main view (second child). Dragging the main view to
 * the left past half of the secondary view's width (or flinging it) opens the layout and shows the secondary
 * view; dragging it back closes it. open/close do the same from code.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private boolean opened;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs are passed only to ViewGroup, so this stub ignores app:dragEdge and app:mode. The
     * library's SwipeRevealLayout reads them to pick the edge (left, right, top or bottom) and
     * whether the secondary view moves with the main one. Here the layout always opens by dragging
     * the main view left over a fixed secondary view at the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return secondaryWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return Math.max(closedLeft() - secondaryWidth(), Math.min(left, closedLeft()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                float fling = getResources().getDisplayMetrics().density * 300;
                boolean open = xvel < -fling || (xvel <= fling && child.getLeft() < closedLeft() - secondaryWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? closedLeft() - secondaryWidth() : closedLeft(), child.getTop());
                setOpened(open);
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    private void moveTo(boolean open, boolean animation) {
        View main = mainView();
        if (main != null) {
            int left = open ? closedLeft() - secondaryWidth() : closedLeft();
            if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop()))
                ViewCompat.postInvalidateOnAnimation(this);
            else if (!animation) {
                dragHelper.abort();
                main.offsetLeftAndRight(left - main.getLeft());
            }
        }
        setOpened(open);
    }

    private void setOpened(boolean open) {
        if (opened == open) return;
        opened = open;
        if (stateListener != null) stateListener.onStateChanged(this, open);
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int secondaryWidth() {
        return getChildCount() > 1 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        if (main == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        if (main.getLayoutParams().width == LayoutParams.MATCH_PARENT)
            main.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(main.getMeasuredHeight(), MeasureSpec.EXACTLY));
        getChildAt(0).measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST), 0, getChildAt(0).getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(main.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = mainView();
        if (main == null) return;
        View secondary = getChildAt(0);
        int right = r - l - getPaddingRight();
        secondary.layout(right - secondary.getMeasuredWidth(), getPaddingTop(), right, getPaddingTop() + secondary.getMeasuredHeight());
        int left = opened ? closedLeft() - secondaryWidth() : closedLeft();
        main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
