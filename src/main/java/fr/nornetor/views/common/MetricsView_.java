/*
 * MetricsView subclass that inflates view_metrics into itself, binds its views and moves UI work
 * onto the main thread. Each constructor registers this view with its own notifier.
 * onFinishInflate inflates the layout once, and the notifier then calls onViewChanged, which looks
 * up the text view and the two buttons, wires hide and reset to clicks, and calls init. The bus
 * handlers, init and hideLoader run at once on the main thread; from other threads they are posted
 * there through UiThreadExecutor with no delay.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.common.events.DisplayMetricsViewEvent;
import fr.nornetor.views.common.events.HideMetricsViewEvent;
import fr.nornetor.views.common.events.OnMetricsUpdatedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MetricsView_
    extends Hilt_MetricsView_
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public boolean alreadyInflated_ = false;

    public MetricsView_(Context context) {
        super(context);
        init_();
    }

    public MetricsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MetricsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from inflating the layout again and adding
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating before notifying ensures that the lookups in onViewChanged find
            // metricsContent and both buttons.
            inflate(getContext(), R.layout.view_metrics, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The static registration goes to whichever notifier is current. This view's notifier is
        // swapped in for that call and the previous one is restored, so other views keep their
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        metricsContent = (TextView) hasViews.internalFindViewById(R.id.metricsContent);
        View fabMetricsHide = hasViews.internalFindViewById(R.id.fabMetricsHide);
        View fabMetricsReset = hasViews.internalFindViewById(R.id.fabMetricsReset);
        // A button missing from the layout is skipped instead of failing.
        if (fabMetricsHide!= null) {
            fabMetricsHide.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MetricsView_.this.hide();
                }

            });
        }
        if (fabMetricsReset!= null) {
            fabMetricsReset.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MetricsView_.this.reset();
                }

            });
        }
        // init comes last because refreshStats writes to metricsContent, which is bound only a few
        // lines above.
        init();
    }

    @Override
    public void hideLoader() {
        // Comparing the current thread with the main looper's thread shows whether the caller is
        // already on the UI thread. The handlers below repeat this check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            // Off the main thread, the call is queued under an empty id with a 0 ms delay. It then
            // runs on the UI thread, and the caller does not wait for it.
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MetricsView_.super.hideLoader();
                }

            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onMetricSessionIncrement(final OnMetricsUpdatedEvent event) {
        // Keeps the text update on the UI thread, whichever thread delivers the event.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onMetricSessionIncrement(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MetricsView_.super.onMetricSessionIncrement(event);
                }

            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void displayMetricsView(final DisplayMetricsViewEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayMetricsView(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MetricsView_.super.displayMetricsView(event);
                }

            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void hideMetricsView(final HideMetricsViewEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideMetricsView(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MetricsView_.super.hideMetricsView(event);
                }

            }, 0L);
        }
    }

    @Override
    public void init() {
        // The same check covers init, whether it is called from onViewChanged or from elsewhere.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MetricsView_.super.init();
                }

            }, 0L);
        }
    }

}
