/*
 * Replays the current itinerary as fake GPS fixes. start turns on fake location, flattens the
 * itinerary into points about 7 m apart and hands them to a background task. That task sends a
 * fix, sleeps, and moves on. pause, resume, stop, faster and slower steer the task only through
 * the volatile fields it polls. start, stop, pause and resume do nothing unless the coupon_demo
 * preference is set, and each of them swaps which buttons are visible. Navigation bus events
 * restart or stop the replay.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.utils.GeoPointDistances;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationDemoToolsView extends Hilt_MapNavigationDemoToolsView {

    protected View fabDebugToolsStart;

    protected View fabDebugToolsResume;

    protected View fabDebugToolsPause;

    protected View fabDebugToolsStop;

    protected View fabDebugToolsGoOffTrack;

    protected View fabDebugToolsRecalculate;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected NavigationRequestManager navigationRequestManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    /**
     * Latest replay task; startGpsWithInstructions replaces it and stop cancels it with
     * interruption.
     */
    public AsyncTask mFakeGpsTask;
    /**
     * Volatile because the background loop reads these flags while click handlers on the main
     * thread write them. isPaused keeps the loop alive but idle, and isStopped ends it.
     */
    public volatile boolean isPaused = false;
    public volatile boolean isStopped = false;
    /**
     * Delay between two fake fixes, read again before each sleep so speed changes apply to a
     * running replay; with points 7 m apart, 1900 ms is about 3.7 m/s.
     */
    public volatile long pauseDurationInMillis = 1900;


    public MapNavigationDemoToolsView(Context context) {
        super(context);
    }

    public MapNavigationDemoToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationDemoToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows only the Start button, and leaves the layout editor's preview untouched.
     */
    public void init() {

        if (!isInEditMode()) {
            fabDebugToolsRecalculate.setVisibility(GONE);
            fabDebugToolsGoOffTrack.setVisibility(GONE);
            fabDebugToolsStart.setVisibility(VISIBLE);
            fabDebugToolsResume.setVisibility(GONE);
            fabDebugToolsPause.setVisibility(GONE);
            fabDebugToolsStop.setVisibility(GONE);
        }

    }

    public void start() {

        // Both flags are cleared before the task is built so the new loop neither exits nor idles
        // at once, and fake location is switched on before any fix is pushed.
        if (prefs.getBoolean("coupon_demo")) {
            isStopped = false;
            isPaused = false;
            geoLocationManager.enableFakeLocation();
            startFakeGps(navigationManager.getCurrentItinerary());

            fabDebugToolsStart.setVisibility(GONE);
            fabDebugToolsResume.setVisibility(GONE);
            fabDebugToolsPause.setVisibility(VISIBLE);
            fabDebugToolsStop.setVisibility(VISIBLE);
        }
    }

    public void stop() {

        if (prefs.getBoolean("coupon_demo")) {
            geoLocationManager.disableFakeLocation();
            // Setting isStopped ends the loop at its next check even without an interrupt, and
            // cancel(true) also wakes a sleeping loop.
            isStopped = true;

            if (mFakeGpsTask != null) {
                mFakeGpsTask.cancel(true);
            }

            fabDebugToolsStart.setVisibility(VISIBLE);
            fabDebugToolsResume.setVisibility(GONE);
            fabDebugToolsPause.setVisibility(GONE);
            fabDebugToolsStop.setVisibility(GONE);
        }
    }

    public void pause() {

        if (prefs.getBoolean("coupon_demo")) {
            isPaused = true;

            fabDebugToolsStart.setVisibility(GONE);
            fabDebugToolsResume.setVisibility(VISIBLE);
            fabDebugToolsPause.setVisibility(GONE);
            fabDebugToolsStop.setVisibility(VISIBLE);
        }
    }

    public void resume() {

        if (prefs.getBoolean("coupon_demo")) {
            isPaused = false;

            fabDebugToolsStart.setVisibility(GONE);
            fabDebugToolsResume.setVisibility(GONE);
            fabDebugToolsStop.setVisibility(VISIBLE);
            fabDebugToolsPause.setVisibility(VISIBLE);
        }
    }

    public void faster() {

        // 200 * 1.5f is 300, so the delay drops by 200 ms only while above 300 ms: from 1900 it
        // goes 1700, ..., 500, 300 and then stays at 300.
        if (pauseDurationInMillis > 200 * 1.5f) {
            pauseDurationInMillis -= 200;
        }
    }

    public void slower() {

        // Adds 200 ms while the delay is at most 10 000 ms, so nothing above 10 200 ms is
        // reachable; starting from 1900 the steps end at 10 100.
        if (pauseDurationInMillis <= TimeUnit.SECONDS.toMillis(10)) {
            pauseDurationInMillis += 200;
        }
    }

    public void hide() {
        // Toggles between fully transparent and fully opaque; the view keeps its layout space
        // while transparent.
        this.setAlpha(this.getAlpha() == 0f ? 1f : 0f);
    }

    /**
     * Section geometries are joined in order, each consecutive pair becomes a segment, and each
     * segment is densified at 7 m spacing. A path of 0 or 1 points yields no segments and an empty
     * replay, while 3 points yield 2 segments.
     */
    public void startFakeGps(Itinerary calculatedItinerary) {

        List<GeoPoint> pathPoints = new ArrayList<>();

        // gather all path points
        for (ItinerarySection section : calculatedItinerary.getSections()) {
            pathPoints.addAll(section.getGeometry());
        }

        // get pair of consecutive point (segments)
        List<Map.Entry<GeoPoint, GeoPoint>> routeSegments = new ArrayList<>();

        for (int i = 0; i < pathPoints.size() - 1; i++) {
            Map.Entry<GeoPoint, GeoPoint> pair =
                    new AbstractMap.SimpleEntry<>(pathPoints.get(i), pathPoints.get(i + 1));
            routeSegments.add(pair);
        }

        // gather all intermediates points between the segments
        List<GeoPoint> finalPathPoints = new ArrayList<>();
        for (int i = 0; i < routeSegments.size(); i++) {
            double meterDistance = 7;
            finalPathPoints.addAll(GeoPointDistances.INSTANCE.getAllIntermediatesPointsBetweenStartAndEnd(
                    routeSegments.get(i).getKey(),
                    routeSegments.get(i).getValue(), meterDistance));
        }

        startGpsWithInstructions(finalPathPoints);
    }

    public void setFakePosition(double lat, double lon) {
        geoLocationManager.fakeLocation(new GeoPoint(lat, lon), 3f);
    }

    public final void startGpsWithInstructions(List<GeoPoint> routePoints) {

        // A still-running earlier replay is cancelled with interruption so two tasks do not push
        // competing fixes.
        if (mFakeGpsTask != null && (mFakeGpsTask.getStatus() == AsyncTask.Status.RUNNING)) {
            mFakeGpsTask.cancel(true);
        }

        // create a new task to skip position on route points
        mFakeGpsTask = new AsyncTask<List<GeoPoint>, GeoPoint, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public final Void doInBackground(List<GeoPoint>... pathPointsToSimulate) {

                List<GeoPoint> routePoints = pathPointsToSimulate[0];

                int i = 0;
                // The index advances only after a fix is sent and the delay has passed. While
                // paused, the same index is retried every 2 s, so resume continues from where the
                // pause took effect.
                while (!isStopped && i < routePoints.size()) {
                    try {

                        if (isPaused) {

                            Thread.sleep(TimeUnit.SECONDS.toMillis(2));
                            continue;
                        }

                        // This runs on a pool thread, and MapNavigationDemoToolsView_ overrides
                        // setFakePosition to post the fix to the main thread. publishProgress
                        // reaches onProgressUpdate, which does nothing more.
                        setFakePosition(routePoints.get(i).getLatitude(), routePoints.get(i).getLongitude());

                        publishProgress(routePoints.get(i));

                        Thread.sleep(pauseDurationInMillis);
                        i++;

                    } catch (InterruptedException e) {
                        // An interrupt from cancel(true) during a sleep ends the replay instead of
                        // skipping one point.
                        break;
                    }
                }

                return null;
            }

            @Override
            public void onProgressUpdate(GeoPoint... location) {
                super.onProgressUpdate(location);

            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        };

        // We execute on multi-thread so that we dont wait for the previous Fake GPS to finish
        mFakeGpsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, routePoints);
    }

    @Subscribe
    public void onNavigationStarted(OnNavigationStartedEvent event) {

        // Restarts only a replay that is already faking location, so the new or continued
        // itinerary plays from its start. stop runs first to cancel the old task and reset the
        // buttons.
        if (geoLocationManager.isFakingLocation() && prefs.getBoolean("coupon_demo")) {
            stop();
            start();
        }
    }

    @Subscribe
    public void onNavigationContinueOnNextItinerary(OnNavigationContinuedUsingNextItineraryEvent event) {

        if (geoLocationManager.isFakingLocation() && prefs.getBoolean("coupon_demo")) {
            stop();
            start();
        }
    }

    @Subscribe
    public void onNavigationStopped(OnNavigationStoppedEvent event) {
        if (prefs.getBoolean("coupon_demo")) {
            this.stop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops before detaching so the loop and fake location do not outlive the view; stop does
        // nothing unless coupon_demo is set.
        this.stop();
        super.onDetachedFromWindow();
    }
}
