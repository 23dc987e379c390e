/*
 * Loads the user's trips into a slide-up list view twice: first from the local data source, then
 * from the remote one. init() sets up the toolbar, binds the local trips at once, and then starts
 * the remote request behind a waiting indicator. Both sources write to the shared userTrips field,
 * and display() binds whatever it holds at that moment. A successful response replaces the list. A
 * failure leaves the local list on screen.
 */
package fr.nornetor.views.rides;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's trips, one card each: the stored ones first, then the list the web service returns.
 * UserTripListFragment_ binds the views and calls init().
 */
@AndroidEntryPoint
public class UserTripListFragment extends Hilt_UserTripListFragment implements ActionBarOverlayed, NoActionBar {

    /**
     * Reads the trips already stored on the device, so the list has content before the network
     * answers.
     */
    @Inject
    protected LocalUserTripDataSource localUserTripDataSource;

    /**
     * Remote source whose callback decides whether the list is refreshed or an error toast is
     * shown.
     */
    @Inject
    protected RemoteUserTripDataSource userTripDataSource;

    @Inject
    protected UserTripRepository userTripRepository;

    @Inject
    protected AnalyticsTracker analytics;

    protected Toolbar tlbUserTrip;

    protected TextView tlbUserTripTitle;

    protected SlideUpUserTripListView viewUserTrips;

    /**
     * The list being shown, replaced whole rather than merged: first by the local list, then by
     * the remote response.
     */
    public List<UserTrip> userTrips;

    public void init() {
        tlbUserTripTitle.setText(R.string.explore_created_trips);
        tlbUserTrip.setNavigationIcon(R.drawable.ic_back_arrow);
        // Back does not finish anything itself. It posts a PopFragmentEvent for whoever listens on
        // the bus.
        tlbUserTrip.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));

        // Binding the local list before the request starts means an empty screen appears only when
        // nothing is stored locally.
        userTrips = localUserTripDataSource.allTrips();
        display();

        // The indicator is shown after the local bind, so the stored trips stay visible under it
        // while the request runs.
        showWaiter(null);
        userTripDataSource.getUserTrips(false, new NornetorCallback<List<UserTrip>>() {
            @Override
            public void onSuccess(List<UserTrip> response) {
                hideWaiter();
                // The remote list replaces the local one outright. For example, 3 stored trips and
                // a response of 5 leave exactly those 5 on screen.
                userTrips = response;
                display();
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                // Both branches hide the waiter, so the indicator never outlives the request. On
                // failure, userTrips keeps the local list.
                hideWaiter();
                toastManager.error(R.string.common_feedback_loadData_failure);
            }
        });
    }

    public void display() {
        // Assumes init() has already assigned the view fields, because this dereferences
        // viewUserTrips directly.
        viewUserTrips.bind(userTrips);
    }
}
