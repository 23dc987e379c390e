/*
 * Wraps a Material BottomSheetBehavior and forwards layout, touch, nested-scroll, fling, measure
 * and dependency callbacks first to a list of extra behaviors, then to the bottom sheet behavior.
 * Only the bottom sheet's answer goes back to the CoordinatorLayout; whatever the extra behaviors
 * return is dropped. Saved and restored state goes to the bottom sheet alone. The constructor
 * builds the bottom sheet behavior, hideable and hidden, from the same context and attributes.
 * Extra behaviors are appended with addNoneSlidingModeBehavior, and the static from() finds this
 * wrapper through a view's CoordinatorLayout layout params.
 */
package fr.nornetor.views.common.behaviors;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.nornetor.views.map.MapMainSlidingNoneView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetFeedBackBehavior<V extends View>  extends CoordinatorLayout.Behavior<V>{
    /**
     * Extra behaviors, called in the order they were added and before the bottom sheet on each
     * forwarded callback; their return values are ignored, so they can observe and react but never
     * decide interception, acceptance or consumption.
     */
    public List<CoordinatorLayout.Behavior> behaviors = new ArrayList<>();
    /**
     * Bottom sheet behavior whose return values this wrapper hands back to the CoordinatorLayout;
     * calling addBottomSheetBehovior again replaces it, losing its state.
     */
    public BottomSheetBehavior bottomSheetBehavior ;
    /**
     * Context and attributes are kept so that behaviors created after construction are built from
     * the same inputs as the bottom sheet.
     */
    protected Context context ;
    protected AttributeSet attrs ;


    /**
     * Fields are assigned before addBottomSheetBehovior runs because that method reads them; in
     * the other order the bottom sheet would be built from null context and attributes.
     */
    public BottomSheetFeedBackBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        this.attrs = attrs;
        addBottomSheetBehovior();
    }


    /**
     * Hideable is set before the hidden state because BottomSheetBehavior only accepts the hidden
     * state on a hideable sheet, so the sheet starts out of view until its state is changed.
     */
    public void addBottomSheetBehovior() {
        bottomSheetBehavior = new BottomSheetBehavior(context, attrs) ;
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Each call appends a new instance, so calling it twice registers two behaviors and every
     * forwarded callback reaches both; it uses the current context field, which setContext may
     * have changed.
     */
    public void addNoneSlidingModeBehavior(MapMainSlidingNoneView Viewmap) {
        NoneSlidingModeViewBehavior behavior = new NoneSlidingModeViewBehavior(context, attrs) ;
        behavior.setMapMainSlidingNoneView(Viewmap);
        behaviors.add(behavior);
    }



    /**
     * Only the bottom sheet's state is saved; extra behaviors keep nothing across recreation.
     */
    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return getBottomSheetBehavior().onSaveInstanceState(parent, child);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        getBottomSheetBehavior().onRestoreInstanceState(parent, child, state);
    }

    /**
     * Extra behaviors lay the child out first and the bottom sheet runs last, so any offset it
     * applies to the child comes after theirs; the boolean reported is the bottom sheet's alone.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onLayoutChild(parent, child, layoutDirection);
        }

        return getBottomSheetBehavior().onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * Even if an extra behavior returns true, the event is intercepted only when the bottom sheet
     * says so.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onInterceptTouchEvent(parent, child, event);
        }

        return getBottomSheetBehavior().onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onTouchEvent(parent, child, event);
        }

        return getBottomSheetBehavior().onTouchEvent(parent, child, event);
    }

    /**
     * The legacy overload and the one with a scroll type are both overridden, and each forwards
     * the matching overload to every behavior.
     */
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild,
                target, axes);
        }

        getBottomSheetBehavior().onNestedScrollAccepted(coordinatorLayout, child, directTargetChild,
            target, axes);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild,
                target, axes, type);
        }


        getBottomSheetBehavior().onNestedScrollAccepted(coordinatorLayout, child, directTargetChild,
            target, axes, type);

    }

    /**
     * Extra behaviors are told a nested scroll is starting, but the scroll is accepted only if the
     * bottom sheet accepts it; if it refuses, later nested-scroll callbacks for that gesture do
     * not reach any of them.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onStartNestedScroll(coordinatorLayout, child, directTargetChild,
                target, nestedScrollAxes);
        }

        return getBottomSheetBehavior().onStartNestedScroll(coordinatorLayout, child, directTargetChild,
            target, nestedScrollAxes);
    }

    /**
     * The same consumed array is passed to every behavior, so what an extra behavior writes is
     * already there when the bottom sheet runs, and the bottom sheet may overwrite it before the
     * CoordinatorLayout reads it.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }


        getBottomSheetBehavior().onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onStartNestedScroll(coordinatorLayout, child, directTargetChild,
                target, nestedScrollAxes, type);
        }

        return getBottomSheetBehavior().onStartNestedScroll(coordinatorLayout, child, directTargetChild,
            target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedPreScroll(coordinatorLayout, child, target, dx, dy,
                consumed, type);
        }


        getBottomSheetBehavior().onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

    }

    /**
     * The consumed array is shared here as well; a distance one extra behavior records is visible
     * to the next behavior and to the bottom sheet.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }

        getBottomSheetBehavior().onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);


    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        getBottomSheetBehavior().onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type );


    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);
        }

        getBottomSheetBehavior().onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onStopNestedScroll(coordinatorLayout, child, target);
        }

        getBottomSheetBehavior().onStopNestedScroll(coordinatorLayout, child, target);

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onStopNestedScroll(coordinatorLayout, child, target, type);
        }

        getBottomSheetBehavior().onStopNestedScroll(coordinatorLayout, child, target, type);


    }

    /**
     * A pre-fling is consumed only when the bottom sheet reports it; the extra behaviors' answers
     * are discarded.
     */
    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedPreFling(coordinatorLayout, child, target, velocityX,
                velocityY);
        }

        return getBottomSheetBehavior().onNestedPreFling(coordinatorLayout, child, target, velocityX,
            velocityY);

    }

    /**
     * Extra behaviors react to the dependency first; whether the CoordinatorLayout treats the
     * child as changed depends only on the bottom sheet's result.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onDependentViewChanged(parent, child, dependency);
        }

        return getBottomSheetBehavior().onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onNestedFling(coordinatorLayout, child, target, velocityX,
                velocityY, consumed);
        }

        return getBottomSheetBehavior().onNestedFling(coordinatorLayout, child, target, velocityX,
            velocityY, consumed);
    }

    /**
     * If the bottom sheet returns false, the CoordinatorLayout measures the child itself, whatever
     * the extra behaviors did here.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
        }

        return getBottomSheetBehavior().onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed,
            parentHeightMeasureSpec, heightUsed);

    }

    /**
     * Only the bottom sheet decides whether the rectangle request is handled; the extra behaviors
     * are informed but cannot claim it.
     */
    @Override
    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, V child, Rect rectangle, boolean immediate) {

        for (CoordinatorLayout.Behavior vForeachbehavior : behaviors) {
            vForeachbehavior.onRequestChildRectangleOnScreen(coordinatorLayout, child, rectangle,
                immediate);
        }

        return getBottomSheetBehavior().onRequestChildRectangleOnScreen(coordinatorLayout, child, rectangle,
            immediate);

    }

    /**
     * Checks in two steps: a view whose parent is not a CoordinatorLayout, such as a LinearLayout,
     * fails the first check; a CoordinatorLayout child with a plain BottomSheetBehavior fails the
     * second, because only this wrapper type passes. The cast is unchecked, so the generic view
     * type is not verified.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> BottomSheetFeedBackBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<V> behavior =
            ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetFeedBackBehavior)) {
            throw new IllegalArgumentException(
                "The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetFeedBackBehavior<V>) behavior;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Affects only behaviors created afterwards, for example by addNoneSlidingModeBehavior; the
     * existing bottom sheet keeps the context it was built with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the current instance, cast to the generic type from the raw field; callers holding
     * it keep a stale object if addBottomSheetBehovior later replaces it.
     */
    public BottomSheetBehavior<V> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }
}
