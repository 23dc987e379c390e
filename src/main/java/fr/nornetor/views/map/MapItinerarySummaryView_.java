/*
 * Subclass that inflates the summary layout, binds the two child views and wires the cancel
 * button. The first `onFinishInflate` inflates the layout and fires the instance notifier, which
 * leads to `onViewChanged` and then `init`. `showLoader`, `hideLoader` and `display` run their
 * parent version directly on the main thread, or post it there from any other thread.
 * `setItineraries` runs the parent version on a background executor. Its saved-route lookup
 * therefore stays off the caller's thread, while the `display` it triggers comes back to the UI
 * thread through the override.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItinerarySummaryView_
    extends Hilt_MapItinerarySummaryView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and bound at most once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Only the XML constructor exists, so this view is created by layout inflation, which then
     * calls `onFinishInflate`.
     */
    public MapItinerarySummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates `view_map_itinerary_summary` into this view, then notifies so the fields
            // get bound.
            inflate(getContext(), R.layout.view_map_itinerary_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this instance's notifier current so registration targets it, then restores
     * the previous notifier.
     */
    public final void init_() {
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
        // Fields stay null if the layout lacks these ids; `display` and `reset` check for that.
        viewWaypointsSummary = ((MapItineraryWaypointsSummaryView) hasViews.internalFindViewById(R.id.viewWaypointsSummary));
        viewItinerarySummaryProfiles = ((MapItinerarySummaryProfileListView) hasViews.internalFindViewById(R.id.viewItinerarySummaryProfiles));
        {
            // The cancel button is not kept as a field; only its click listener is attached, and
            // it calls `cancelItinerary`.
            View view = hasViews.internalFindViewById(R.id.btnCancelItinerary);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MapItinerarySummaryView_.this.cancelItinerary();
                    }

                }
                );
            }
        }
        // Called after binding, so `display` can find `viewWaypointsSummary`.
        init();
    }

    @Override
    public void showLoader() {
        // `onWaypointsUpdated` may run off the main thread, so the loader call is routed to the UI
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapItinerarySummaryView_.super.showLoader();
                }

            }
            , 0);

        }
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            // Posted with zero delay when called from a non-UI thread, such as an itinerary
            // callback.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapItinerarySummaryView_.super.hideLoader();
                }

            }
            , 0);

        }
    }

    @Override
    public void display() {
        // Needed because the parent `setItineraries` calls `display` from the background executor.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapItinerarySummaryView_.super.display();
                }

            }
            , 0);

        }
    }

    @Override
    public void setItineraries(final List<Itinerary> itineraries, final Itinerary selected) {
        // Returns at once; the fields are set and `display` is queued later, on the executor
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MapItinerarySummaryView_.super.setItineraries(itineraries, selected);
                } catch (final Throwable e) {
                    // The parent already handles `Exception`, so what reaches here is any other
                    // `Throwable`, which goes to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
