/*
 * Stand-in for the SwipyRefreshLayout library, which no registry here serves. Written for this app
 * with only what it uses: built from XML around one scrolling child, setOnRefreshListener and
 * setRefreshing. Pulling down while the child is at its top calls onRefresh(TOP); pulling up while
 * it is at its bottom calls onRefresh(BOTTOM). A progress spinner shows at that edge while
 * refreshing.
 */
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    /** How far a pull must go, from where the finger went down, to start a refresh. */
    private static final int TRIGGER_DP = 64;
    private static final int INDICATOR_MARGIN_DP = 16;

    private final int touchSlop;
    private final float triggerDistance;
    private final ProgressBar indicator;

    private OnRefreshListener listener;
    private boolean refreshing;
    /** The edge the spinner shows at: the one last pulled. */
    private SwipyRefreshLayoutDirection indicatorEdge = SwipyRefreshLayoutDirection.TOP;

    private float downX, downY;
    /** The edge being pulled in the current gesture, null while no pull has started. */
    private SwipyRefreshLayoutDirection pulling;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * density;
        indicator = new ProgressBar(context);
        indicator.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = Math.round(INDICATOR_MARGIN_DP * density);
        lp.setMargins(margin, margin, margin, margin);
        indicator.setLayoutParams(lp);
        indicator.setVisibility(View.GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the spinner; it doesn't call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            showIndicator(indicatorEdge, 1f);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated child, so it draws above the list.
        addIndicator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicator();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            pulling = null;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == null) {
                    pulling = detectPull(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = null;
                break;
            default:
                break;
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            pulling = null;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the child didn't take the touch (for example an empty list).
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == null) {
                    pulling = detectPull(ev);
                }
                if (pulling != null) {
                    showIndicator(pulling, Math.min(1f, distance(pulling, ev) / triggerDistance));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling != null) {
                    SwipyRefreshLayoutDirection direction = pulling;
                    pulling = null;
                    if (distance(direction, ev) >= triggerDistance) {
                        startRefresh(direction);
                    } else {
                        indicator.setVisibility(View.GONE);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    pulling = null;
                    indicator.setVisibility(View.GONE);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return isEnabled() && !refreshing && target() != null;
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        pulling = null;
    }

    /** A vertical move beyond the slop towards an edge the child can't scroll past any further. */
    private SwipyRefreshLayoutDirection detectPull(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return null;
        }
        View target = target();
        if (dy > 0 && !target.canScrollVertically(-1)) {
            return SwipyRefreshLayoutDirection.TOP;
        }
        if (dy < 0 && !target.canScrollVertically(1)) {
            return SwipyRefreshLayoutDirection.BOTTOM;
        }
        return null;
    }

    /** How far the finger has moved from where it went down, towards the pulled edge's inside. */
    private float distance(SwipyRefreshLayoutDirection direction, MotionEvent ev) {
        return direction == SwipyRefreshLayoutDirection.BOTTOM
                ? downY - ev.getY() : ev.getY() - downY;
    }

    /** The spinner shows before the listener runs, so a listener may hide it again at once. */
    private void startRefresh(SwipyRefreshLayoutDirection direction) {
        indicatorEdge = direction;
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(direction);
        }
    }

    /** Places the spinner at the given edge; progress (0..1) fades it in while pulling. */
    private void showIndicator(SwipyRefreshLayoutDirection edge, float progress) {
        addIndicator();
        indicatorEdge = edge;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int gravity = (edge == SwipyRefreshLayoutDirection.BOTTOM ? Gravity.BOTTOM : Gravity.TOP)
                | Gravity.CENTER_HORIZONTAL;
        if (lp.gravity != gravity) {
            lp.gravity = gravity;
            indicator.setLayoutParams(lp);
        }
        indicator.setAlpha(Math.max(0.2f, progress));
        if (indicator.getVisibility() != View.VISIBLE) {
            indicator.setVisibility(View.VISIBLE);
            indicator.bringToFront();
        }
    }

    private void addIndicator() {
        if (indicator.getParent() == null) {
            addView(indicator);
        }
    }

    /** The scrolling child: the first one that isn't the spinner. */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != indicator) {
                return child;
            }
        }
        return null;
    }
}
