/*
 * Stand-in for the SwipeLayout view library, which no registry here serves. Written for this app
 * with only what it uses: the row layout's root (built from XML) and setSwipeEnabled(boolean).
 * The first child is the bottom view (the row's actions), the last child the surface. A
 * horizontal drag on the surface slides it aside to show the bottom view; a drag back closes it.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private boolean swipeEnabled = true;
    private final int touchSlop;

    /** Where the gesture started and the surface's offset at that moment. */
    private float downX, downY, startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** While disabled the surface doesn't move; an open row closes. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            dragging = false;
            setOffset(0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        View bottom = bottomView();
        if (bottom == null) {
            return;
        }
        // Without a gravity of its own the bottom view sits at the end edge, so the surface
        // slides towards the start to show it.
        LayoutParams lp = (LayoutParams) bottom.getLayoutParams();
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            bottom.setLayoutParams(lp);
        }
        // A new surface starts closed, with the bottom view hidden behind it.
        setOffset(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        dragging = false;
        setOffset(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            dragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    maybeStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch; taking it keeps the rest of the gesture.
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    maybeStartDrag(ev);
                }
                if (dragging) {
                    setOffset(clamp(startOffset + ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canSwipe() {
        return swipeEnabled && isEnabled() && getChildCount() >= 2;
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        startOffset = surfaceView().getTranslationX();
        dragging = false;
    }

    /** A drag starts once the finger has moved sideways beyond the slop, more than vertically. */
    private void maybeStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** Open when more than half the bottom view shows, closed otherwise. */
    private void snap() {
        float offset = surfaceView().getTranslationX();
        int width = bottomView().getWidth();
        setOffset(Math.abs(offset) * 2 > width ? openSign() * width : 0);
    }

    /** -1 when the bottom view sits at the right edge (the surface moves left), +1 at the left. */
    private int openSign() {
        LayoutParams lp = (LayoutParams) bottomView().getLayoutParams();
        int gravity = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 1 : -1;
    }

    private float clamp(float offset) {
        int width = bottomView().getWidth();
        if (openSign() < 0) {
            return Math.max(-width, Math.min(0, offset));
        }
        return Math.max(0, Math.min(width, offset));
    }

    /** Moves the surface; the bottom view is shown (and takes touches) only while not closed. */
    private void setOffset(float offset) {
        View surface = surfaceView();
        View bottom = bottomView();
        if (surface == null || bottom == null) {
            return;
        }
        surface.setTranslationX(offset);
        bottom.setVisibility(offset != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private View surfaceView() {
        return getChildCount() >= 2 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottomView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }
}
