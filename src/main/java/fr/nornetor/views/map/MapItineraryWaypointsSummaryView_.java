/*
 * Binds the summary view's layout and clicks and moves its work onto the right threads. On the
 * first onFinishInflate it inflates the layout into itself and notifies its listener.
 * onViewChanged then looks up each child, wires taps to the selection, edit, invert, add and
 * cancel actions, and calls init so the first display happens once the views exist. display,
 * updateVisibilities, updateTitleForWaypoint and hideLoader always run on the main thread, called
 * directly when already there and posted otherwise. requestTitleForWaypoint runs its lookup on a
 * background executor and writes back through the main-thread title update.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.Waypoint;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItineraryWaypointsSummaryView_ extends Hilt_MapItineraryWaypointsSummaryView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapItineraryWaypointsSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration happens during construction, so onViewChanged fires when onFinishInflate
        // later notifies.
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_itinerary_waypoints_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Temporarily makes this view's notifier the current one so the static register call
        // targets it, then restores the previous notifier.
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
        // An id missing from the layout yields null, and click listeners are attached only to
        // views that were found.
        txtSteps = hasViews.internalFindViewById(R.id.txtSteps);
        txtFrom = hasViews.internalFindViewById(R.id.txtFrom);
        txtTo = hasViews.internalFindViewById(R.id.txtTo);
        imgInvert = hasViews.internalFindViewById(R.id.imgInvert);
        imgAdd = hasViews.internalFindViewById(R.id.imgAdd);
        imgEdit = hasViews.internalFindViewById(R.id.imgEdit);
        grpStepCount = hasViews.internalFindViewById(R.id.grpStepCount);
        txtStepCountArrival = hasViews.internalFindViewById(R.id.txtStepCountArrival);
        txtStepCountDeparture = hasViews.internalFindViewById(R.id.txtStepCountDeparture);
        View view_cancel_button = hasViews.internalFindViewById(R.id.btnCancelItinerary);
        if (txtFrom!= null) {
            txtFrom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.selectDeparture();
                }
            });
        }
        if (txtTo!= null) {
            txtTo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.selectArrival();
                }
            });
        }
        if (txtSteps!= null) {
            txtSteps.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.displayWaypointsFragment();
                }
            });
        }
        if (imgEdit!= null) {
            imgEdit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.displayWaypointsFragment();
                }
            });
        }
        if (imgInvert!= null) {
            imgInvert.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.revertOrder();
                }
            });
        }
        if (imgAdd!= null) {
            imgAdd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.addWaypoint();
                }
            });
        }
        if (view_cancel_button!= null) {
            view_cancel_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapItineraryWaypointsSummaryView_.this.cancelItinerary();
                }
            });
        }
        // init runs after every field is bound, so display can get past its imgAdd check.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread this runs inline; otherwise it is posted with no delay and runs
        // later, so callers can't rely on it having finished when this returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryWaypointsSummaryView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryWaypointsSummaryView_.super.display();
                }
            }, 0);
        }
    }

    @Override
    public void updateVisibilities() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateVisibilities();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryWaypointsSummaryView_.super.updateVisibilities();
                }
            }, 0);
        }
    }

    @Override
    public void updateTitleForWaypoint(final TextView txtView, final String title) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateTitleForWaypoint(txtView, title);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryWaypointsSummaryView_.super.updateTitleForWaypoint(txtView, title);
                }
            }, 0);
        }
    }

    @Override
    public void requestTitleForWaypoint(final TextView txtView, final Waypoint waypoint) {
        // Runs the reverse-geocoding lookup off the main thread so a blocking call does not stall
        // the UI.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MapItineraryWaypointsSummaryView_.super.requestTitleForWaypoint(txtView, waypoint);
                } catch (Throwable e) {
                    // Throwables are handed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
