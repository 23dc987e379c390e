/*
 * Adds layout inflation and view binding to ValueAndUnitStatView. On the first onFinishInflate it
 * inflates view_stats_value_and_unit into itself, binds the three text views, and calls init() to
 * apply the XML styling read earlier. setValuesAndUnits runs directly on the main thread and is
 * posted there from other threads. waitBeforeRetry runs the parent's retry on a background
 * executor after 500 ms, and that retry calls setValuesAndUnits again, which brings the work back
 * onto the main thread.
 */
package fr.nornetor.views.stats;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.nornetor.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValueAndUnitStatView_
    extends ValueAndUnitStatView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated and bound more than once if onFinishInflate is called
     * again.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ValueAndUnitStatView_(Context context) {
        super(context);
        init_();
    }

    public ValueAndUnitStatView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            LinearLayout.inflate(getContext(), R.layout.view_stats_value_and_unit, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registers this view on its own notifier and then restores the previous one, so other
        // listeners' registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtValue = ((TextView) hasViews.internalFindViewById(R.id.txtValue));
        txtUnit = ((TextView) hasViews.internalFindViewById(R.id.txtUnit));
        txtValueAfterUnit = ((TextView) hasViews.internalFindViewById(R.id.txtValueAfterUnit));
        // Runs after binding, so the styling that initFromXML stored in the constructor reaches
        // the views only now.
        init();
    }

    @Override
    public void setValuesAndUnits(final String aValue, final String aUnit, final String aValueAfterUnit) {
        // Lets callers on any thread update the texts; off the main thread the update is queued
        // and the call returns before it is applied.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setValuesAndUnits(aValue, aUnit, aValueAfterUnit);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ValueAndUnitStatView_.super.setValuesAndUnits(aValue, aUnit, aValueAfterUnit);
                }

            }
            , 0L);
        }
    }

    @Override
    public void waitBeforeRetry(final String aValue, final String aUnit, final String aValueAfterUnit) {
        // Queues the parent's retry with a 500 ms delay, so each wait happens off the calling
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 500L, "") {


            @Override
            public void execute() {
                try {
                    ValueAndUnitStatView_.super.waitBeforeRetry(aValue, aUnit, aValueAfterUnit);
                } catch (Throwable e) {
                    // Any failure is passed to the default uncaught handler, so it surfaces as an
                    // uncaught exception instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
