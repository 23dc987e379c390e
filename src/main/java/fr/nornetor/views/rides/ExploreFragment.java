/*
 * Hub screen that records a screen view on attach and turns three user choices into bus events.
 * Two of them leave the hub, for the ride home or the ride-set home, and the third opens the
 * user's trip list on top of it. It takes its title from a string resource, and its marker
 * interfaces tell the host how to treat the action bar and the bottom navigation bar.
 */
package fr.nornetor.views.rides;

import android.content.Context;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.common.VisibleBottomNavigationBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.OnRideHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetHomeSelectedEvent;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import javax.inject.Inject;

@AndroidEntryPoint
public class ExploreFragment extends Hilt_ExploreFragment implements Titlable, ActionBarOverlayed, NoActionBar, VisibleBottomNavigationBar {

    @Inject protected AnalyticsTracker analytics;

    @Override
    public void onAttach(Context context) {
        // Super runs first so that the Hilt base class has injected analytics before this method
        // reads it.
        super.onAttach(context);

        analytics.screenView(new ScreenView.ExploreHub());
    }

    @Override
    public String getTitle() {
        return appContext.getString(R.string.ride_explore_title);
    }

    public void goRides() {
        bus.post(new PopFragmentEvent());
        // The true argument is passed as is; its meaning is defined by whoever handles
        // OnRideHomeSelectedEvent.
        bus.post(new OnRideHomeSelectedEvent(true));
    }

    public void goTravels() {
        bus.post(new PopFragmentEvent());
        bus.post(new OnRideSetHomeSelectedEvent());
    }

    public void goMyTrips() {
        // Unlike goRides and goTravels, this action pops nothing first; it only asks for the trip
        // list fragment to be shown.
        bus.post(new ShowFragmentEvent(UserTripListFragment_.builder().build()));
    }

    @Override
    public Type getBottomNavigationBarType() {
        return Type.RIDE;
    }
}
