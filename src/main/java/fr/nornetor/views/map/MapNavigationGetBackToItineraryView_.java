/*
 * Extends the rejoin-itinerary view so that it inflates its own layout, binds the arrow image, and
 * runs its handlers on the main thread. The constructor registers this view on its own notifier.
 * onFinishInflate() inflates the layout once and fires the notifier, and onViewChanged() then sets
 * imgRejoinItinerary. Each handler, and hideLoader(), call the superclass directly on the main
 * looper; otherwise they post that call there with no delay.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationGetBackToItineraryView_
    extends Hilt_MapNavigationGetBackToItineraryView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so the layout and the binding happen at most once per view.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationGetBackToItineraryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering here, before inflation, is what lets the later notifyViewChanged() reach
        // onViewChanged().
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_rejoin, this);
            // Must follow the inflate, or the image lookup finds nothing.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Temporarily makes this view's notifier the static current one, registers this view on
        // it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Left null if the layout lacks the id; adjustArrow() depends on this field.
        imgRejoinItinerary = hasViews.internalFindViewById(R.id.imgRejoinItinerary);
    }

    @Override
    public void hideLoader() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationGetBackToItineraryView_ .super.hideLoader();
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        // From a background thread the superclass handler runs later, so visibility has not yet
        // changed when this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationGetBackToItineraryView_ .super.onNavigationStateUpdated(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void OnNavigationOrientationChanged(final OnNavigationOrientationChangedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.OnNavigationOrientationChanged(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationGetBackToItineraryView_ .super.OnNavigationOrientationChanged(event);
                }
            }
            , 0L);
        }
    }

}
