/*
 * Fills a ride-home panel with a create-loop action, up to ten nearby rides around a given point,
 * and the user's favorite rides. display calls the remote and local ride sources to gather the
 * data, then posts the binding onto each list view. The subclass MapMainSlidingRideHomeView_ runs
 * display on a background task, so the fetching happens off the UI thread while the binding runs
 * on the views' thread. The three slide-up view fields start null and are only assigned after the
 * layout is inflated.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.UserRide;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.map.events.OnItineraryLoopGenerationSelectedEvent;
import fr.nornetor.views.map.slideupviews.SlideUpActionView;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingRideHomeView extends Hilt_MapMainSlidingRideHomeView {
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected LocalRideDataSource localRideDataSource;
    @Inject
    protected RideRepository rideRepository;
    @Inject
    protected RemoteRideDataSource remoteRideDataSource;
    @Inject
    protected LocalUserRideDataSource localUserRideDataSource;
    @Inject
    protected NornetorNavigationMapView mapView;

    protected SlideUpActionView viewGenerateRide;
    protected SlideUpRideListView viewNearbyRide;
    protected SlideUpRideListView viewFavoriteRide;

    public MapMainSlidingRideHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If a data source throws, ExceptionsHandler receives the exception and neither bind is
     * posted. The action set at the top stays in place, and both lists keep whatever they showed
     * before.
     */
    public void display(GeoPoint rideHomeCenter) {
        try {
            // generateRide is a field initializer, so it is already assigned by the time display
            // runs on a constructed view.
            SlideUpAction generateRideAction = new SlideUpAction(R.drawable.ic_favorite_user_place, appContext.getString(R.string.ride_loop_action_create), generateRide);
            viewGenerateRide.setAction(generateRideAction);

            List<Ride> nearbyRides = remoteRideDataSource.getNearbyRides(rideHomeCenter);
            List<Ride> nearbyRidesLimit = new ArrayList<>();
            // Keeps the first ten rides in the order the remote source returns them. With 25
            // rides, counter reaches 10 after the tenth add and the loop breaks. With 4 rides, all
            // four are kept.
            int counter = 0;

            for (Ride n : nearbyRides) {
                if (counter >= 10)
                    break;
                nearbyRidesLimit.add(n);
                counter++;
            }

            List<UserRide> favoriteRidesId = localUserRideDataSource.all();
            List<Ride> favoriteRides = new ArrayList<>();
            // With no saved favorites, favoriteRides stays empty and the favorite list is bound to
            // an empty list together with its empty-state strings.
            if (!favoriteRidesId.isEmpty()) {
                for (UserRide favoriteRideId : favoriteRidesId) {
                    // Makes one local lookup per saved UserRide, in the order all() returns them.
                    // Whatever get returns is added without a check.
                    Ride favoriteRide = localRideDataSource.get(favoriteRideId.getIdRide(), true);
                    favoriteRides.add(favoriteRide);
                }
            }

            // post queues bind on the view's message queue because display may be running off the
            // UI thread. Each lambda captures a list that is complete and not modified afterwards.
            viewNearbyRide.post(() -> viewNearbyRide.bind(nearbyRidesLimit, appContext.getString(R.string.ride_nearbyRides_title), appContext.getString(R.string.ride_nearbyRides_emptyState), appContext.getString(R.string.ride_nearbyRides_emptyState_description)));
            viewFavoriteRide.post(() -> viewFavoriteRide.bind(favoriteRides, appContext.getString(R.string.ride_favorite_title), appContext.getString(R.string.ride_favorite_emptyState), appContext.getString(R.string.ride_favorite_emptyState_description)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /*
     * Ui methods
     */

    public void reset() {
        // The slide-up views are assigned only after the layout has been inflated and bound, so a
        // reset before that finds them null and does nothing.
        if (viewNearbyRide != null) {
            viewNearbyRide.reset();
        }
        if (viewFavoriteRide != null) {
            viewFavoriteRide.reset();
        }
    }

    /*
     * Click actions
     */

    public SlideUpAction.Callback generateRide = () -> {
        bus.post(new OnItineraryLoopGenerationSelectedEvent());
    };
}
