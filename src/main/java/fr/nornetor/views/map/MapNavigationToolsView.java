/*
 * Developer-only controls that drive a simulated GPS position along the navigation's current
 * itinerary. start joins the geometry of all itinerary sections, interpolates between each pair of
 * consecutive points and passes the list to a background AsyncTask. That task feeds one point at a
 * time to GeoLocationManager as a fake location, sleeping pauseDurationInMillis between points.
 * The UI thread writes the volatile flags isPaused and isStopped, and the task's loop reads them.
 * start, stop, pause and resume each set the visibility of all six buttons, and bus events restart
 * or end the simulation. Most actions do nothing unless the "is_developer" preference is true.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import fr.nornetor.App;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.navigation.ItinerarySegment;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.navigation.events.RecalculateNavigationEvent;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseFrameLayout;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MapNavigationToolsView extends BaseFrameLayout {

    @Inject
    public GeoLocationManager geoLocationManager;

    @Inject
    public NavigationManager navigationManager;

    @Inject
    public LiveTrackerManager liveTrackerManager;

    @Inject
    public SharedPreferencesRepository prefs;

    /**
     * These button views are dereferenced without null checks by init and the control methods, so
     * they must be assigned before any of them runs.
     */
    public View fabNavigationToolsStart;
    public View fabNavigationToolsStop;
    public View fabNavigationToolsGoOffTrack;
    public View fabNavigationToolsResume;
    public View fabNavigationToolsPause;
    public View fabNavigationToolsRecalculate;

    /**
     * Volatile because the background task reads these in its loop while UI-thread calls write
     * them.
     */
    public volatile boolean isPaused = false;
    public volatile boolean isStopped = false;
    /**
     * Delay in ms between fake fixes; faster and slower move it in 200 ms steps, so from 1900 it
     * can go down to 300 (500 > 300 allows one last step) and up to 10100 (9900 <= 10000 allows
     * one last step).
     */
    public volatile long pauseDurationInMillis = 1900;
    /**
     * Accuracy sent with each fake fix; steps of 3 from 19 bound it between 1 (4 > 3 allows one
     * more decrease) and 52 (49 < 50 allows one more increase).
     */
    public long accuracy = 19;

    /**
     * Kept so that stop and later runs can cancel the task that is currently feeding positions.
     */
    public AsyncTask<List<GeoPoint>, GeoPoint, Void> mFakeGpsTask;

    public MapNavigationToolsView(Context context) {
        super(context);
    }

    public MapNavigationToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * appContext must be an App instance, or this cast throws ClassCastException.
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    /**
     * Initial state shows only the start button; the layout editor preview (isInEditMode) skips
     * this.
     */
    public void init() {
        if (!isInEditMode()) {
            fabNavigationToolsStart.setVisibility(VISIBLE);
            fabNavigationToolsResume.setVisibility(GONE);
            fabNavigationToolsPause.setVisibility(GONE);
            fabNavigationToolsGoOffTrack.setVisibility(GONE);
            fabNavigationToolsRecalculate.setVisibility(GONE);
            fabNavigationToolsStop.setVisibility(GONE);
        }
    }

    /**
     * Both flags are reset before the task starts, because a previous stop leaves isStopped true
     * and the new loop would exit at once.
     */
    public void start() {
        if (prefs.getBoolean("is_developer")) {
            isStopped = false;
            isPaused = false;
            geoLocationManager.enableFakeLocation();
            // Requires a current itinerary, since startFakeGps reads its sections directly.
            startFakeGps(navigationManager.getCurrentItinerary());

            fabNavigationToolsStart.setVisibility(GONE);
            fabNavigationToolsResume.setVisibility(GONE);
            fabNavigationToolsPause.setVisibility(VISIBLE);
            fabNavigationToolsGoOffTrack.setVisibility(VISIBLE);
            fabNavigationToolsRecalculate.setVisibility(VISIBLE);
            fabNavigationToolsStop.setVisibility(VISIBLE);

            // Tags the live tracker's current trace source as DEV while the fake position drives
            // it.
            liveTrackerManager.updateCurrentUserTraceRecordSource(UserTraceRecordSource.DEV);
        }
    }

    /**
     * Setting isStopped makes the loop exit at its next check, and cancel(true) interrupts a
     * sleeping task so it leaves through the InterruptedException branch.
     */
    public void stop() {
        if (prefs.getBoolean("is_developer")) {
            geoLocationManager.disableFakeLocation();
            isStopped = true;
            if (mFakeGpsTask != null) {
                mFakeGpsTask.cancel(true);
            }

            fabNavigationToolsStart.setVisibility(VISIBLE);
            fabNavigationToolsResume.setVisibility(GONE);
            fabNavigationToolsPause.setVisibility(GONE);
            fabNavigationToolsStop.setVisibility(GONE);
            fabNavigationToolsGoOffTrack.setVisibility(GONE);
            fabNavigationToolsRecalculate.setVisibility(GONE);
        }
    }

    /**
     * Only the flag changes: the task keeps running and polls every 2 s, and fake location stays
     * enabled, so the last fake fix remains the current one.
     */
    public void pause() {
        if (prefs.getBoolean("is_developer")) {
            isPaused = true;
            fabNavigationToolsStart.setVisibility(View.GONE);
            fabNavigationToolsResume.setVisibility(VISIBLE);
            fabNavigationToolsGoOffTrack.setVisibility(GONE);
            fabNavigationToolsRecalculate.setVisibility(GONE);
            fabNavigationToolsPause.setVisibility(GONE);
            fabNavigationToolsStop.setVisibility(VISIBLE);
        }
    }

    /**
     * Clearing the flag takes effect once the task's current 2 s pause sleep ends.
     */
    public void resume() {
        if (prefs.getBoolean("is_developer")) {
            isPaused = false;
            fabNavigationToolsStart.setVisibility(GONE);
            fabNavigationToolsResume.setVisibility(GONE);
            fabNavigationToolsStop.setVisibility(VISIBLE);
            fabNavigationToolsPause.setVisibility(VISIBLE);
            fabNavigationToolsGoOffTrack.setVisibility(VISIBLE);
            fabNavigationToolsRecalculate.setVisibility(VISIBLE);
        }
    }

    /**
     * When a success event comes back on the bus, onNavigationRecalculated restarts the simulation
     * on the new itinerary.
     */
    public void recalculate() {
        if (prefs.getBoolean("is_developer")) {
            bus.post(new RecalculateNavigationEvent());
        }
    }

    /**
     * Needs navigation progress for the current segment; without progress nothing happens.
     */
    public void goOffTrack() {
        if (prefs.getBoolean("is_developer")
                && navigationManager.getCurrentProgress() != null) {
            goInWrongDirection(geoLocationManager.getCurrentLocation(),
                    navigationManager.getCurrentProgress());
        }
    }

    public void faster() {
        if (pauseDurationInMillis > 300L) {
            pauseDurationInMillis -= 200;
        }
    }

    public void slower() {
        if (pauseDurationInMillis <= TimeUnit.SECONDS.toMillis(10L)) {
            pauseDurationInMillis += 200;
        }
    }

    public void increaseAccuracy() {
        if (accuracy > 3) {
            accuracy -= 3;
        }
    }

    public void reduceAccuracy() {
        if (accuracy < 50) {
            accuracy += 3;
        }
    }

    /**
     * Toggles between fully transparent and opaque: an alpha of exactly 0 becomes 1, and any other
     * value becomes 0.
     */
    public void hide() {
        setAlpha((getAlpha() == 0) ? 1 : 0);
    }

    /**
     * Example: sections holding points A,B and C,D give the list A,B,C,D, then the pairs (A,B),
     * (B,C) and (C,D), each interpolated; fewer than two points give an empty list, and the task
     * ends at once.
     */
    public void startFakeGps(Itinerary itinerary) {
        List<GeoPoint> geoPointList = new ArrayList<>();

        for (ItinerarySection section : itinerary.sections) {
            geoPointList.addAll(section.geometry);
        }

        List<AbstractMap.Entry<GeoPoint, GeoPoint>> segmentListWithoutTime =
                new ArrayList<AbstractMap.Entry<GeoPoint, GeoPoint>>();
        // The loop bound is size - 1, so an empty list (bound -1) or a single point adds no pair.
        for (int i = 0; i < geoPointList.size() - 1; i++) {
            segmentListWithoutTime.add(new AbstractMap.SimpleEntry<>(geoPointList.get(i),
                    geoPointList.get(i + 1)));
        }

        List<GeoPoint> allIntermediatesPoints = new ArrayList<>();
        for (int i = 0; i < segmentListWithoutTime.size(); i++) {
            allIntermediatesPoints
                    .addAll(Distances.getAllIntermediatesPointsBetweenStartAndEnd(
                            segmentListWithoutTime.get(i).getKey(),
                            segmentListWithoutTime.get(i).getValue(), 7));
        }

        startGpsWithInstructions(allIntermediatesPoints);
    }

    /**
     * Reads accuracy at each call, so increaseAccuracy and reduceAccuracy affect the very next
     * fix.
     */
    public void setFakePosition(double latitude, double longitude) {
        geoLocationManager.fakeLocation(new GeoPoint(latitude, longitude), accuracy);
    }

    /**
     * Replaces any running simulation; goInWrongDirection and startFakeGps both go through here.
     */
    public final void startGpsWithInstructions(final List<GeoPoint> positions) {
        // If a task is running, cancel it
        if (mFakeGpsTask != null && mFakeGpsTask.getStatus() == AsyncTask.Status.RUNNING) {
            mFakeGpsTask.cancel(true);
        }

        // An AsyncTask can only be executed once, so a new one is created each time
        mFakeGpsTask = new AsyncTask<List<GeoPoint>, GeoPoint, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @SafeVarargs
            @Override
            public final Void doInBackground(List<GeoPoint>... params) {

                List<GeoPoint> mPositions = params[0];
                int count = 0;

                // count advances only after a point is sent, so pausing never skips a point; the
                // loop ends when stopped or when the list is exhausted.
                while (!isStopped && count < mPositions.size()) {

                    try {
                        if (isPaused) {
                            // While paused, the loop checks the flag again every 2 s instead of
                            // spinning.
                            Thread.sleep(TimeUnit.SECONDS.toMillis(2L));
                        } else {
                            GeoPoint point = mPositions.get(count);
                            // A fixed offset of 0.000009 degrees is added to both coordinates of
                            // the fake fix, while publishProgress receives the unshifted point.
                            setFakePosition(point.getLatitude() + 0.000009, point.getLongitude() + 0.000009);

                            // Delivered to onProgressUpdate on the UI thread, which here only
                            // calls super.
                            publishProgress(point);

                            // pauseDurationInMillis is read again at every step, so faster and
                            // slower change the pace of a task that is already running.
                            Thread.sleep(pauseDurationInMillis);

                            count++;
                        }
                    } catch (InterruptedException e) {
                        // Reached when cancel(true) interrupts the sleep, which ends the task.
                        break;
                    }
                }

                return null;
            }


            @Override
            public void onProgressUpdate(GeoPoint... values) {
                super.onProgressUpdate(values);
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

        };

        // execute runs on AsyncTask's shared serial executor, so this task waits until a cancelled
        // predecessor has left its loop.
        mFakeGpsTask.execute(positions);
    }

    /**
     * Fakes a ride of 500 m from the current location, perpendicular to the current segment.
     */
    public void goInWrongDirection(Location currentLocation, NavigationProgress currentProgress) {
        ItinerarySegment currentSegment = currentProgress.currentSegment;
        Location startSegment = new Location("startSegment");
        startSegment.setLatitude(currentSegment.start.getLatitude());
        startSegment.setLongitude(currentSegment.start.getLongitude());
        Location endSegment = new Location("endSegment");
        endSegment.setLatitude(currentSegment.end.getLatitude());
        endSegment.setLongitude(currentSegment.end.getLongitude());
        // bearingTo gives degrees east of true north; adding 90 turns it a right angle, so a
        // northbound segment (0) gives an angle of 90.
        float bearing = startSegment.bearingTo(endSegment);

        double angle = bearing + 90;

        GeoPoint currentGeoPoint =
                new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude());
        GeoPoint fakeEndGeoPoint =
                Distances.calculatedestinationPoint(currentGeoPoint, 500, (float) angle);

        // The same interpolation argument, 7, is used as in startFakeGps, and the new list
        // replaces any route already being played.
        List<GeoPoint> allIntermediatesPoints = Distances.getAllIntermediatesPointsBetweenStartAndEnd(
                currentGeoPoint, fakeEndGeoPoint, 7);
        startGpsWithInstructions(allIntermediatesPoints);
    }

    @Subscribe
    public void onNavigationRecalculated(OnNavigationRecalculSuccessEvent navigationRecalculSuccessEvent) {
        // Only a simulation already faking location is restarted: stop cancels the old task, and
        // start reads the newly current itinerary.
        if (geoLocationManager.isFakingLocation() && prefs.getBoolean("is_developer")) {
            stop();
            start();
        }
    }

    @Subscribe
    public void onNavigationContinueOnNextItinerary(OnNavigationContinuedUsingNextItineraryEvent navigationContinuedEvent) {
        if (geoLocationManager.isFakingLocation() && prefs.getBoolean("is_developer")) {
            stop();
            start();
        }
    }

    @Subscribe
    public void onNavigationStopped(OnNavigationStoppedEvent navigationStoppedEvent) {
        // Unlike the two handlers above, this stops even when no location is being faked.
        if (prefs.getBoolean("is_developer")) {
            stop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the background task before the view leaves the window, so it does not keep feeding
        // fake fixes; stop still does nothing for non-developers.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Unlike stop, this ignores the developer preference, leaves isStopped and the task alone, and
     * changes no button.
     */
    public void reset() {
        geoLocationManager.disableFakeLocation();
    }

}
