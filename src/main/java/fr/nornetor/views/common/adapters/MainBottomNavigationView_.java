/*
 * Subclass that routes every show and hide call through UiThreadExecutor. The plain show and hide
 * methods run 100 ms later under a tag, so setVisibilityDelayed can cancel a pending one by that
 * tag. The WithoutDelay variants are queued untagged with no delay. On inflation the view-changed
 * notifier fires once.
 */
package fr.nornetor.views.common.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainBottomNavigationView_
    extends MainBottomNavigationView
    implements HasViews
{

    /**
     * Makes the notifier fire on the first onFinishInflate only.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainBottomNavigationView_(Context context) {
        super(context);
        init_();
    }

    public MainBottomNavigationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MainBottomNavigationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps this view's notifier in and straight back out; nothing is registered in between,
        // so the current notifier ends as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public void showWithoutDelay() {
        // An empty id does not match the tagged cancelAll calls in setVisibilityDelayed, so those
        // calls do not drop this immediate move.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MainBottomNavigationView_.super.showWithoutDelay();
            }

        }
        , 0);
    }

    public void hideWithoutDelay() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MainBottomNavigationView_.super.hideWithoutDelay();
            }

        }
        , 0);
    }

    public void showBottomNavigationView() {
        // The 100 ms delay gives setVisibilityDelayed a window to cancel this task by tag. For
        // example, a hide request followed by a show within 100 ms cancels the hide, so only the
        // show runs.
        UiThreadExecutor.runTask("showBottomNavigationView", new Runnable() {

            @Override
            public void run() {
                MainBottomNavigationView_.super.showBottomNavigationView();
            }

        }
        , 100);
    }

    public void hideBottomNavigationView() {
        // Same delay as show, but under its own tag, so a pending hide can be cancelled
        // separately.
        UiThreadExecutor.runTask("hideBottomNavigationView", new Runnable() {

            @Override
            public void run() {
                MainBottomNavigationView_.super.hideBottomNavigationView();
            }

        }
        , 100);
    }

}
