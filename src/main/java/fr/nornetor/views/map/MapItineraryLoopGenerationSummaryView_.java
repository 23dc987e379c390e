/*
 * Binds the loop summary's child views from its layout, wires the refresh button and then runs
 * init. Both constructors call init_, which registers this view on its own notifier, and
 * onFinishInflate inflates once and fires that notifier. display and hideLoader always run their
 * base versions on the main thread. setGeneratedLoop hands its work to a background task, and the
 * display it triggers is sent back to the main thread by the display override here.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItineraryLoopGenerationSummaryView_ extends fr.nornetor.views.map.Hilt_MapItineraryLoopGenerationSummaryView_ implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated more than once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MapItineraryLoopGenerationSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_itinerary_loop_generation_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This instance's notifier is current only while the listener registers, and the previous
        // one is restored afterwards.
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
        // These fields are assigned before init runs at the end, because init and display read
        // them.
        viewWaypointsSummary = hasViews.internalFindViewById(R.id.viewWaypointsSummary);
        sldLoopDetails = hasViews.internalFindViewById(R.id.sldLoopDetails);
        txtLoopDetails = hasViews.internalFindViewById(R.id.txtLoopDetails);
        View view_btnRefresh = hasViews.internalFindViewById(R.id.btnRefresh);
        if (view_btnRefresh != null) {
            view_btnRefresh.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refresh();
                        }
                    }
            );
        }
        // Runs last so the bound fields and the refresh listener are ready when setup starts.
        init();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryLoopGenerationSummaryView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        // Only the main thread runs the base display directly; any other thread queues it with
        // zero delay, so the views are touched only on the UI thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryLoopGenerationSummaryView_.super.display();
                }
            }, 0L);
        }
    }

    @Override
    public void setGeneratedLoop(final Itinerary itinerary) {
        // Returns at once, and the base setGeneratedLoop runs in a BackgroundExecutor task with an
        // empty id, zero delay and empty serial. Its display call comes back through the display
        // override above and is queued onto the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MapItineraryLoopGenerationSummaryView_.super.setGeneratedLoop(itinerary);
                } catch (Throwable e) {
                    // A failure in the task goes to the default uncaught exception handler for the
                    // worker thread instead of being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
