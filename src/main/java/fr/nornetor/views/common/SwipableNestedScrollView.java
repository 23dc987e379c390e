/*
 * Scroll view that decides per gesture whether to take touch events. It sums horizontal and
 * vertical movement since the last ACTION_DOWN and lets mostly horizontal drags reach the child,
 * otherwise deferring to NestedScrollView or taking any two-pointer event.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * Scrollview that detects whether user swipes left or right in an image slider
 * or user swipes up or down to scroll the container
 */
public class SwipableNestedScrollView extends NestedScrollView {

    /**
     * Running totals and last touch point, shared across calls to onInterceptTouchEvent and reset
     * on each ACTION_DOWN.
     */
    public float xDistance, yDistance, lastX, lastY;

    public SwipableNestedScrollView(Context context) {
        super(context);
        init(context);
    }

    public SwipableNestedScrollView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SwipableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        vc.getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX, curY;

        int action = ev.getAction();

        boolean res = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                yDistance = xDistance = 0.0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = ev.getX();
                curY = ev.getY();

                // Distances add up absolute steps, so a drag of (10, 4) then (3, 8) totals 13 and
                // 12 and still counts as horizontal.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);

                lastX = curX;
                lastY = curY;

                // Mostly horizontal gesture: leave it to the child view
                if (xDistance > yDistance) {
                    return false;
                }
        }

        // Parsed as (super result || two pointers) ? true : res, and res is always false, so
        // two-finger events are always intercepted.
        return super.onInterceptTouchEvent(ev) || ev.getPointerCount() == 2 ? true : res;
    }
}
