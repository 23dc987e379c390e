/*
 * Binds the three-values view to view_slideup_three_values and keeps its UI calls on the main
 * thread. The constructors register the view on its own notifier. onFinishInflate inflates the
 * layout once and fires that notifier, so onViewChanged binds the six value and unit text views
 * and then calls init. init and hideLoader run directly on the main thread and are posted there
 * from any other thread.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SlideUpThreeValuesView_
    extends SlideUpThreeValuesView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated and the views bound only once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one for views built later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public SlideUpThreeValuesView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpThreeValuesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpThreeValuesView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtFirstValue = ((TextView) hasViews.internalFindViewById(R.id.txtFirstValue));
        txtFirstValueUnit = ((TextView) hasViews.internalFindViewById(R.id.txtFirstValueUnit));
        txtSecondValue = ((TextView) hasViews.internalFindViewById(R.id.txtSecondValue));
        txtSecondValueUnit = ((TextView) hasViews.internalFindViewById(R.id.txtSecondValueUnit));
        txtThirdValue = ((TextView) hasViews.internalFindViewById(R.id.txtThirdValue));
        txtThirdValueUnit = ((TextView) hasViews.internalFindViewById(R.id.txtThirdValueUnit));
        // init comes after every assignment so that display finds all six text views bound.
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_slideup_three_values, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpThreeValuesView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void init() {
        // From a background thread the call is posted with zero delay, so the display it triggers
        // happens after this method returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpThreeValuesView_.super.init();
                }
            }, 0);
        }
    }

}
