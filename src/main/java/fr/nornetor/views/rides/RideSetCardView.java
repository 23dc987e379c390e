/*
 * Fills a card for a set of rides: icon, title, estimated duration and total distance. After a
 * background load it adds the step count and the photo of the set's ride nearest the user. The
 * views start null and are bound before init. setRideSet stores the set and redraws, and the
 * redraw waits until both the title view and a set exist. Each redraw starts a
 * LoadNearestRideDistance task that holds the card only weakly and writes back on the main thread.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Itineraries;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.map.events.OnRideSetSelectedEvent;
import fr.telronex.nornetor.units.Distances;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class RideSetCardView extends Hilt_RideSetCardView {

    @Inject
    protected LocalRideSetDataSource localRideSetDataSource;

    @Inject
    protected LocalRideDataSource localRideDataSource;

    protected ImageView imgRideSetPhoto;

    protected ShapeableImageView imgRideSetIcon;

    protected TextView txtRideSetTitle;

    protected TextView txtRideSetDuration;

    protected TextView txtRideSetDistance;

    protected ImageView imgRideSetNbSteps;

    protected TextView txtRideSetNbSteps;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected Picasso imageLoader;

    /**
     * Only setRideSet replaces this, and only with a non-null set; onCardClick reads its id.
     */
    protected RideSet rideSet;

    /**
     * Constructor
     * @param context
     */
    public RideSetCardView(Context context) {
        super(context);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public RideSetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public RideSetCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Init cardView
     */
    public void init() {
        // INVISIBLE keeps layout space while hidden; the redraw shows the card again if a set is
        // already present.
        this.setVisibility(INVISIBLE);
        displayRideSetInformations();
    }

    /**
     * Display informations of the rideSet
     */
    public void displayRideSetInformations() {
        // A null title view means the views are not bound yet; the redraw is skipped, and the init
        // call made after binding retries it.
        if (txtRideSetTitle != null) {
            if (this.rideSet != null) {
                this.setVisibility(VISIBLE);

                if (rideSet.hasIcon()) {
                    imgRideSetIcon.setVisibility(VISIBLE);
                    Picasso.get().load(BackendKt.getPhotoServerUrl(appContext) + rideSet.getIcon()).into(imgRideSetIcon, null);
                } else {
                    imgRideSetIcon.setVisibility(GONE);
                }

                txtRideSetTitle.setText(rideSet.getTitle());

                // Duration is not stored. The distance is truncated by longValue (12345.9 becomes
                // 12345), turned into a travel time at the beginner average speed, then formatted
                // for long itineraries.
                txtRideSetDuration.setText(Durations.formatVeryLongItineraries(appContext, Itineraries.getTimeToTravel(rideSet.getDistance().longValue(), ItineraryBikeProfile.BEGINNER.getAverageSpeed())));

                txtRideSetDistance.setText(Distances.INSTANCE.format(rideSet.getDistance().longValue(), false, false));

                // Each redraw starts another task. If redraws overlap, whichever task finishes
                // last sets the step row and the photo.
                new LoadNearestRideDistance(this, rideSet).execute();
            }
        }
    }

    /**
     * Displays the photo of the given ride
     * @param ride
     */
    public void displayRideInformations(Ride ride) {
        // A null ride, meaning no nearest ride was found, leaves the current photo unchanged.
        if (ride != null) {
            if (ride.hasPhoto()) {
                Picasso.get().load(BackendKt.getPhotoServerUrl(appContext) + ride.getMainPhotoThumbnail()).into(imgRideSetPhoto, null);
            } else {
                imgRideSetPhoto.setImageResource(R.drawable.bg_ride_empty_state);
            }
        }
    }

    public void onCardClick() {
        // The set posted in the event is read again from local storage by id, not taken from the
        // held object.
        bus.post(new ShowRootFragmentEvent());
        bus.post(new OnRideSetSelectedEvent(localRideSetDataSource.get(this.rideSet.getId())));
    }

    /**
     * Set the associated rideSet of this cardView
     * @param rideSet
     */
    public void setRideSet(RideSet rideSet) {
        // Null is ignored: the card keeps its previous set and display.
        if (rideSet != null) {
            this.rideSet = rideSet;
            displayRideSetInformations();
        }
    }

    /**
     * AsyncTask to load the nearest ride of the RideSet and its steps count
     */
    public static class LoadNearestRideDistance extends AsyncTask<String, Void, LoadNearestRideDistance.Result> {

        /**
         * Carries both values from the background thread to onPostExecute. nearestRide stays null
         * when the set has no ride ids or the ordering returns no rides.
         */
        public static class Result {
            public int nbSteps;
            public Ride nearestRide;
        }

        /**
         * Weak, so a pending task does not keep a detached card alive; each use re-reads it and
         * skips work if the card has been collected.
         */
        public final WeakReference cardViewWeakReference;
        public final RideSet rideSet;

        public LoadNearestRideDistance(RideSetCardView cardView, RideSet rideSet) {
            this.cardViewWeakReference = new WeakReference(cardView);
            this.rideSet = rideSet;
        }

        @Override
        public Result doInBackground(String... strings) {
            // The data sources are reached through the card, so a collected card means no result
            // at all.
            RideSetCardView rideSetCardView = (RideSetCardView) cardViewWeakReference.get();

            if (rideSetCardView != null) {
                Result result = new Result();

                IdList rideIds = rideSetCardView.localRideSetDataSource.getRideIds(rideSet);
                if (rideIds != null) {
                    // Orders the set's rides against the current location, passing 1 as the last
                    // argument, and keeps only the first entry.
                    List<Ride> rides = rideSetCardView.localRideDataSource.orderGivenRidesByLocation(rideIds, rideSetCardView.geoLocationManager.getCurrentLocationAsGeoPoint(), 1);
                    if (rides.size() > 0) {
                        result.nearestRide = rides.get(0);
                    }
                }

                // The step count is read even when no nearest ride was found.
                result.nbSteps = rideSetCardView.localRideSetDataSource.getRideSetStepsCount(rideSet.getId());

                return result;
            }

            return null;
        }

        @Override
        public void onPostExecute(Result result) {
            // Runs on the main thread; the card is checked again because it may have been
            // collected while loading.
            RideSetCardView rideSetCardView = (RideSetCardView) cardViewWeakReference.get();

            if (rideSetCardView != null) {
                // Example: 3 steps gives "3 " followed by the plural form chosen for 3. A count of
                // 0 or less hides both the icon and the text.
                if (result.nbSteps > 0) {
                    rideSetCardView.imgRideSetNbSteps.setVisibility(VISIBLE);
                    rideSetCardView.txtRideSetNbSteps.setVisibility(VISIBLE);
                    rideSetCardView.txtRideSetNbSteps.setText(result.nbSteps + " " + rideSetCardView.appContext.getResources().getQuantityString(R.plurals.ride_step_android, result.nbSteps));
                } else {
                    rideSetCardView.imgRideSetNbSteps.setVisibility(GONE);
                    rideSetCardView.txtRideSetNbSteps.setVisibility(GONE);
                }

                rideSetCardView.displayRideInformations(result.nearestRide);
            }
        }
    }
}
