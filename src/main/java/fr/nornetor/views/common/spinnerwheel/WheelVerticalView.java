/*
 * Draws a vertical picker wheel and turns touch into item changes. Drags and flings both end in
 * moveBy, which adds pixels to offset and turns each item height crossed into a change of
 * currentItem, so offset stays within about half an item. When a finger lifts with no fling
 * running, or a fling ends, settle animates offset back to zero. computeScroll drives both
 * animations frame by frame through lastScrollerY.
 */
package fr.nornetor.views.common.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import fr.nornetor.views.common.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * A vertical wheel picker: the items of its adapter in a column, the current one in the middle
 * between two lines. Dragging or flinging turns the wheel; it then settles on the nearest item.
 * A cyclic wheel goes round from the last item to the first.
 */
public class WheelVerticalView extends View {

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    // Pixels the column is moved from the resting place of currentItem (positive: moved down).
    private float offset;
    /**
     * Scroller position already applied. Each frame passes only the difference to moveBy, so both
     * fling and settle start from 0.
     */
    private int lastScrollerY;
    /**
     * True while the snap-back runs, so its end resets offset instead of starting another settle.
     */
    private boolean settling;
    private Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the 20 sp text size. Row spacing, the selection band and the default size all derive
     * from it.
     */
    private final float itemHeight;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        itemHeight = textSize * 2f;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or settle, so the finger takes over.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so negating it moves the column
                // with the finger.
                moveBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                settling = false;
                // Starts from 0 with effectively no y limits, so the fling runs its full distance.
                // moveBy clamps the ends of a non-cyclic wheel.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            // Also wraps negative values: with 10 items, -1 becomes 9 and 12 becomes 2.
            currentItem = ((index % count) + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(index, count - 1));
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // A Scroller's interpolator is fixed when it is constructed, so a new Scroller replaces
        // the old one after any running animation is stopped.
        scroller = new Scroller(getContext(), interpolator);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Moves the column by dy pixels, passing to the next items each time it crosses one. */
    private void moveBy(float dy) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        // Rounding changes the item once the column has moved more than half a row. With
        // itemHeight 100, offset 160 gives 2 steps: currentItem drops by 2 and offset becomes -40.
        int steps = Math.round(offset / itemHeight);
        if (steps != 0) {
            int target = currentItem - steps;
            if (!cyclic) {
                int clamped = Math.max(0, Math.min(target, count - 1));
                // At the ends, steps are cut to what was really taken, so offset loses only the
                // distance that changed the item.
                steps = currentItem - clamped;
                target = clamped;
            }
            setCurrentItem(target);
            offset -= steps * itemHeight;
        }
        // A non-cyclic wheel cannot be pulled past its first or last item.
        if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
            offset = 0;
        }
        invalidate();
    }

    private void settle() {
        if (offset != 0) {
            settling = true;
            lastScrollerY = 0;
            // Scrolls by -offset over 300 ms. computeScroll feeds each step to moveBy, which
            // brings the column to rest on an item.
            scroller.startScroll(0, 0, 0, Math.round(-offset), 300);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A fling leaves the scroller running, so only a plain drag release settles here. The end
        // of a fling settles in computeScroll.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            settle();
        }
        return handled;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            moveBy(y - lastScrollerY);
            lastScrollerY = y;
            // The end of a fling starts the settle, and the end of the settle clears any rounding
            // left in offset.
            if (scroller.isFinished() && !settling) {
                settle();
            } else if (scroller.isFinished()) {
                settling = false;
                offset = 0;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is five rows high and three rows wide. An exact spec replaces it, and
        // an at-most spec caps it.
        int height = resolveSize((int) (itemHeight * 5), heightMeasureSpec);
        int width = resolveSize((int) (itemHeight * 3), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int color = adapter == null ? 0xFF444444 : adapter.getTextColor();
        linePaint.setColor(color);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // Covers half the height plus one spare row on each side, so rows sliding in through
        // offset are already drawn.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Items fade as they move away from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            textPaint.setColor(color);
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            textPaint.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(text.toString(), centerX, y + baselineShift, textPaint);
        }
    }
}
