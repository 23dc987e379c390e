/*
 * Puts a panel of floating debug buttons on the map that drive simulated GPS positions and switch
 * debugging aids, with most actions running only when prefs reports a developer. A button is
 * visible only when its mode list in views contains currentMode and the start, pause and fake-mode
 * state allows it, and updateViews recomputes this after each state change. Starting a simulation
 * builds a list of points, either along the current itinerary or on a straight line from the
 * current location. A background AsyncTask then pushes those points one by one to
 * GeoLocationManager as fake locations. isStarted, isPaused and pauseDurationInMillis are shared
 * between the UI thread and that task, which re-reads them between points.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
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
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.GeoPointDistances;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.events.DisplayMetricsViewEvent;
import fr.nornetor.views.common.events.HideMetricsViewEvent;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapDebugToolsView extends Hilt_MapDebugToolsView {

    public final boolean isFakeCurrentLocation = false;
    @Inject
    protected NornetorNavigationMapView mapView;
    /**
     * Tracks whether the metrics view was last asked to show, so showMetricsView can alternate
     * between the display and hide events.
     */
    public boolean displayMetricsView = false;
    /**
     * Holds the most recently launched simulation task, so it can be cancelled with interruption
     * when a new run starts or the simulation stops.
     */
    public AsyncTask mFakeGpsTask = null;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected NavigationManager navigationManager;
    @Inject
    protected ActivityRecognitionService activityRecognitionService;
    @Inject
    protected UserTraceRepository userTraceRepository;
    @Inject
    protected UserTraceRecordingService userTraceRecordingService;
    @Inject
    protected AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService;
    protected View fabDebugToolsStartItinerary;
    protected View fabDebugToolsStart;
    protected View fabDebugToolsResume;
    protected View fabDebugToolsPause;
    protected View fabDebugToolsStop;
    protected View fabDebugToolsRecalculate;
    protected View fabDebugToolsGoOffTrack;
    protected View fabDebugToolsChangeOrientationLeft;
    protected View fabDebugToolsChangeOrientationRight;
    protected View fabDebugToolsSpeedFaster;
    protected View fabDebugToolsSpeedSlower;
    protected View fabDebugToolsAccuracyHigher;
    protected View fabDebugToolsAccuracyLower;
    protected View fabDebugToolsHide;
    protected View fabDebugUseOnlyKalmanAsLocationProvider;
    protected View fabDebugToolsMetrics;
    protected View fabToolsActivityDetectionStart;
    protected View fabToolsActivityDetectionStop;
    protected View fabToolsFakeCurrentLocation;
    /**
     * The volatile flags are written on the UI thread and read by the background loop, so a pause
     * or stop takes effect at its next check.
     */
    public volatile boolean isPaused = false;
    public volatile boolean isStarted = false;
    /**
     * Delay between two published points, 1.9 s by default, re-read for every point so faster and
     * slower apply mid-run.
     */
    public volatile long pauseDurationInMillis = 1900L;
    /**
     * Grows or shrinks by 90 per tap with no wrap to 0–360, so three left taps from 90 give -180.
     */
    public long currentOrientation = 90L; // Orientation in degrees
    public long accuracy = 19L; // Accuracy in meters
    /**
     * Null until init runs, and init then sets MAP.
     */
    public Mode currentMode = null;
    /**
     * Records which kind of run was started last; stop leaves it set, so the event handlers can
     * restart the same kind.
     */
    public FakeLocationMode currentFakeLocationMode = null;
    /**
     * Maps each button to the modes in which it may appear at all; booleanToVisibility combines
     * this with the button's state condition.
     */
    public final HashMap<View, List<Mode>> views = new HashMap<>();

    public MapDebugToolsView(Context context) {
        super(context);
    }

    public MapDebugToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapDebugToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changing the mode re-applies every visibility rule at once, because the allowed set of each
     * button depends on it.
     */
    public void setCurrentMode(Mode mode) {
        currentMode = mode;
        updateViews();
    }

    /**
     * Must run after the fab fields hold their views, because the map below is keyed by those
     * exact references and booleanToVisibility looks them up.
     */
    public void init() {
        // In the layout editor preview the injected services are absent, so nothing is registered
        // or updated there.
        if (isInEditMode()) {
            return;
        }

        views.put(fabDebugToolsHide, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsMetrics, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabToolsActivityDetectionStart, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER));
        views.put(fabToolsActivityDetectionStop, Arrays.asList(Mode.LIVE_TRACKER));
        views.put(fabToolsFakeCurrentLocation, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsStartItinerary, Arrays.asList(Mode.NAVIGATION));
        views.put(fabDebugToolsStart, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsResume, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsRecalculate, Arrays.asList(Mode.NAVIGATION));
        views.put(fabDebugToolsGoOffTrack, Arrays.asList(Mode.NAVIGATION));
        views.put(fabDebugToolsChangeOrientationLeft, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsChangeOrientationRight, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsSpeedSlower, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsSpeedFaster, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsAccuracyLower, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsAccuracyHigher, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsPause, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugToolsStop, Arrays.asList(Mode.LIVE_TRACKER, Mode.NAVIGATION));
        views.put(fabDebugUseOnlyKalmanAsLocationProvider, Arrays.asList(Mode.MAP, Mode.LIVE_TRACKER, Mode.NAVIGATION));

        // Defaulting to MAP here also runs the first updateViews; a mode chosen earlier is kept.
        if (currentMode == null) {
            setCurrentMode(Mode.MAP);
        }
    }

    /**
     * Each line ANDs a state condition with the mode check inside booleanToVisibility. For
     * example, in MAP mode fabDebugToolsStart stays GONE even before a start, because only
     * LIVE_TRACKER and NAVIGATION list it.
     */
    public void updateViews() {
        booleanToVisibility(fabToolsActivityDetectionStart, !userTraceRecordingService.isStarted());
        booleanToVisibility(fabToolsActivityDetectionStop, userTraceRecordingService.isStarted());
        booleanToVisibility(fabDebugToolsStartItinerary, !isStarted);
        booleanToVisibility(fabDebugToolsStart, !isStarted);
        booleanToVisibility(fabDebugToolsResume, isStarted && isPaused);
        booleanToVisibility(fabDebugToolsPause, isStarted && !isPaused);
        // Going off track needs a running itinerary-following simulation, since it relies on a
        // current navigation segment.
        booleanToVisibility(fabDebugToolsGoOffTrack, isStarted && !isPaused && currentFakeLocationMode != null && currentFakeLocationMode == FakeLocationMode.FOLLOW_ITINERARY);
        // Recalculation is offered only while NavigationManager itself reports running, not only
        // while the fake run is active.
        booleanToVisibility(fabDebugToolsRecalculate, isStarted && navigationManager.isRunning());
        booleanToVisibility(fabDebugToolsStop, isStarted);
        booleanToVisibility(fabDebugToolsChangeOrientationLeft, isStarted && !isPaused && currentFakeLocationMode != null && currentFakeLocationMode == FakeLocationMode.GO_SOMEWHERE);
        booleanToVisibility(fabDebugToolsChangeOrientationRight, isStarted && !isPaused && currentFakeLocationMode != null && currentFakeLocationMode == FakeLocationMode.GO_SOMEWHERE);
        booleanToVisibility(fabDebugToolsSpeedSlower, isStarted && !isPaused);
        booleanToVisibility(fabDebugToolsSpeedFaster, isStarted && !isPaused);
        booleanToVisibility(fabDebugToolsAccuracyLower, isStarted && !isPaused);
        booleanToVisibility(fabDebugToolsAccuracyHigher, isStarted && !isPaused);
    }

    /**
     * Precondition: the view must be registered in views, since get returns null for an unknown
     * key and contains would then throw.
     */
    public void booleanToVisibility(View view, boolean visible) {
        boolean allowed = views.get(view).contains(currentMode);
        view.setVisibility(visible && allowed ? VISIBLE : GONE);
    }

    /**
     * Calling stop first cancels any earlier task and clears the flags before this run sets them
     * again.
     */
    public void startGoingSomewhere() {
        if (prefs.isDeveloper()) {
            stop();
            isStarted = true;
            isPaused = false;
            currentFakeLocationMode = FakeLocationMode.GO_SOMEWHERE;
            geoLocationManager.enableFakeLocation();
            // The straight line starts from whatever location GeoLocationManager currently
            // reports.
            goSomeWhere(geoLocationManager.getCurrentLocation());
            updateViews();
        }
    }

    /**
     * Builds its points from the itinerary currently held by NavigationManager.
     */
    public void startFollowingItinerary() {
        if (prefs.isDeveloper()) {
            stop();
            isStarted = true;
            isPaused = false;
            currentFakeLocationMode = FakeLocationMode.FOLLOW_ITINERARY;
            geoLocationManager.enableFakeLocation();
            startFakeGps(navigationManager.getCurrentItinerary());
            updateViews();
        }
    }

    /**
     * Cancelling with true interrupts the task's sleep, and clearing isStarted also ends its loop
     * at the next check.
     */
    public void stop() {
        if (prefs.isDeveloper()) {
            geoLocationManager.disableFakeLocation();
            isStarted = false;
            isPaused = false;
            if (mFakeGpsTask != null) {
                mFakeGpsTask.cancel(true);
            }
            updateViews();
        }
    }

    /**
     * Pause and resume only flip the flag; the background loop notices it within its 2 s polling
     * interval or after the current point's delay.
     */
    public void pause() {
        if (prefs.isDeveloper()) {
            isPaused = true;
            updateViews();
        }
    }

    public void resume() {
        if (prefs.isDeveloper()) {
            isPaused = false;
            updateViews();
        }
    }

    /**
     * Recalculation is requested through the event bus rather than by calling NavigationManager
     * directly; the result comes back as OnNavigationRecalculSuccessEvent.
     */
    public void recalculate() {
        if (prefs.isDeveloper()) {
            bus.post(new RecalculateNavigationEvent());
        }
    }

    public void goOffTrack() {
        // Requires a navigation progress, because the off-track direction is derived from its
        // current segment.
        if (prefs.isDeveloper() && navigationManager.getCurrentProgress() != null) {
            goInWrongDirection(geoLocationManager.getCurrentLocation(), navigationManager.getCurrentProgress());
        }
    }

    /**
     * Steps of 200 ms down from 1900 reach 300 and then stop, since 300 is not greater than 300,
     * so the shortest delay is 300 ms.
     */
    public void faster() {
        if (pauseDurationInMillis > 300) {
            pauseDurationInMillis -= 200;
        }
    }

    /**
     * From 1900 the delay rises by 200 while it is at most 10000, so 9900 becomes 10100 and that
     * is the largest value.
     */
    public void slower() {
        if (pauseDurationInMillis <= TimeUnit.SECONDS.toMillis(10)) {
            pauseDurationInMillis += 200;
        }
    }

    /**
     * Restarts the straight-line run so the new bearing takes effect; startGoingSomewhere calls
     * stop again itself.
     */
    public void changeOrientationRight() {
        currentOrientation += 90;
        stop();
        startGoingSomewhere();
    }

    public void changeOrientationLeft() {
        currentOrientation -= 90;
        stop();
        startGoingSomewhere();
    }

    /**
     * Lower means more precise here: from 19 the value steps 16, 13, 10, 7, 4, 1 and stops at 1.
     */
    public void increaseAccuracy() {
        if (accuracy > 3) {
            accuracy -= 3;
        }
    }

    /**
     * From 19 the value rises by 3 while below 50, so 49 becomes 52, the largest value reached.
     */
    public void reduceAccuracy() {
        if (accuracy < 50) {
            accuracy += 3;
        }
    }

    /**
     * The fake start is forwarded only while ActivityRecognitionService reports running; the stop
     * is forwarded unconditionally.
     */
    public void activityDetectionStart() {
        if (activityRecognitionService.isRunning()) {
            androidNativeActivityRecognitionService.fakeStart();
        }
    }

    public void activityDetectionStop() {
        androidNativeActivityRecognitionService.fakeStop();
    }

    /**
     * Alternates the whole panel between fully transparent and opaque, and the panel keeps its
     * place in the layout.
     */
    public void hide() {
        this.setAlpha(this.getAlpha() == 0 ? 1 : 0);
    }

    /**
     * The first call shows the metrics view, the next hides it, and so on.
     */
    public void showMetricsView() {
        displayMetricsView = !displayMetricsView;
        if (displayMetricsView) {
            bus.post(new DisplayMetricsViewEvent());
        } else {
            bus.post(new HideMetricsViewEvent());
        }
    }

    /**
     * Pins the fake location to the map's current centre once, using the current accuracy value,
     * without starting a background run.
     */
    public void fakeCurrentLocation() {
        if (prefs.isDeveloper()) {
            geoLocationManager.enableFakeLocation();
            setFakePosition(mapView.getCurrentCenter().getLatitude(), mapView.getCurrentCenter().getLongitude());
            this.updateViews();
        }
    }

    /**
     * The preference is flipped first and then read back, so the tint always matches the stored
     * value: green when enabled, red when disabled.
     */
    public void useOnlyKalmanLocationProvider() {
        if (prefs.isDeveloper()) {
            prefs.editBoolean("use_only_kalman_as_location_provider", !prefs.getBoolean("use_only_kalman_as_location_provider"));
            if (prefs.getBoolean("use_only_kalman_as_location_provider")) {
                ViewCompat.setBackgroundTintList(fabDebugUseOnlyKalmanAsLocationProvider, ColorStateList.valueOf(ContextCompat.getColor(uiContext, R.color.primary_medium_green)));
            } else {
                ViewCompat.setBackgroundTintList(fabDebugUseOnlyKalmanAsLocationProvider, ColorStateList.valueOf(ContextCompat.getColor(uiContext, R.color.secondary_red)));
            }
        }
    }

    /**
     * start tracker that simulate GPS Position
     */
    public void startFakeGps(Itinerary itinerary) {
        // Flattens every section's geometry into one ordered point list.
        ArrayList<GeoPoint> points = new ArrayList<>();
        for (ItinerarySection section : itinerary.getSections()) {
            points.addAll(section.getGeometry());
        }
        // Pairs consecutive points: n points give n-1 segments, and an itinerary with zero or one
        // point yields none, so the task ends at once with nothing published.
        List<Map.Entry<GeoPoint, GeoPoint>> segments = new ArrayList<>();

        for (int i = 0; i < points.size() - 1; i++) {
            segments.add(new AbstractMap.SimpleEntry<>(points.get(i), points.get(i + 1)));
        }
        List<GeoPoint> allTab = new ArrayList<GeoPoint>();
        for (int i = 0; i < segments.size(); i++) {
            // Each segment is densified into intermediate points, and all of them are concatenated
            // in travel order.
            allTab.addAll(GeoPointDistances.INSTANCE.getAllIntermediatesPointsBetweenStartAndEnd(segments.get(i).getKey(), segments.get(i).getValue(), 7));
        }
        startGpsWithInstructions(allTab);
    }

    /**
     * Every fake fix carries the current accuracy field, so accuracy changes apply from the next
     * point on.
     */
    public void setFakePosition(double lat, double lon) {
        geoLocationManager.fakeLocation(new GeoPoint(lat, lon), accuracy);
    }

    public final void startGpsWithInstructions(final List<GeoPoint> allPoint) {
        // Only a task still in RUNNING state is cancelled here; the new task replaces the
        // reference in either case.
        if (mFakeGpsTask != null && mFakeGpsTask.getStatus() == AsyncTask.Status.RUNNING) {
            mFakeGpsTask.cancel(true);
        }
        // The generic types are input point list, progress point and no result.
        mFakeGpsTask = new AsyncTask<List<GeoPoint>, GeoPoint, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public final Void doInBackground(List<GeoPoint>... params) {
                // Only the first argument is used; it is the list passed to executeOnExecutor
                // below.
                List<GeoPoint> points = params[0];
                int i = 0;
                try {
                    // The loop ends when the points run out, when stop clears isStarted, or when
                    // cancellation interrupts a sleep.
                    while (isStarted && i < points.size()) {
                        // While paused, the index does not advance, so the run resumes from the
                        // same point.
                        if (isPaused) {
                            Thread.sleep(TimeUnit.SECONDS.toMillis(2));
                        } else {
                            GeoPoint currentPoint = points.get(i);
                            // Both coordinates are shifted by the same small constant before being
                            // faked, while the unshifted point is what gets published as progress.
                            setFakePosition(currentPoint.getLatitude() + 9.000009e-06, currentPoint.getLongitude() + 9.000009e-06);
                            this.publishProgress(currentPoint);
                            // The delay is read on every iteration, so speed changes apply from
                            // the next point on.
                            Thread.sleep(pauseDurationInMillis);
                            i++;
                        }
                    }
                } catch (InterruptedException ignored) {
                    // Interruption of thread
                }
                return null;
            }

            @Override
            public void onProgressUpdate(GeoPoint... values) {
                super.onProgressUpdate(values);
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        };

        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the serial queue.
        mFakeGpsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allPoint);
    }

    /**
     * Walks a straight line of 10 km from the given location on the bearing stored in
     * currentOrientation.
     */
    public void goSomeWhere(Location current) {
        GeoPoint currentPoint = new GeoPoint(current.getLatitude(), current.getLongitude());
        // Destination point 10 km away in the current orientation
        GeoPoint destPoint = GeoPointDistances.INSTANCE.calculateDestinationPoint(currentPoint, 10000, currentOrientation);
        List<GeoPoint> allIntermediates = GeoPointDistances.INSTANCE.getAllIntermediatesPointsBetweenStartAndEnd(currentPoint, destPoint, 7);
        startGpsWithInstructions(allIntermediates);
    }

    /**
     * Location.bearingTo gives degrees east of north, and adding 90 turns to the right of the
     * segment. For example, a segment heading west at -90 gives 0, so the fake position moves
     * north 500 m from the current location.
     */
    public void goInWrongDirection(Location current, NavigationProgress navigationProgress) {
        ItinerarySegment segment = navigationProgress.getCurrentSegment();
        // Create a start location
        Location startLocation = new Location("startSegment");
        startLocation.setLatitude(segment.getStart().getLatitude());
        startLocation.setLongitude(segment.getStart().getLongitude());
        // Create a end location
        Location endLocation = new Location("endSegment");
        endLocation.setLatitude(segment.getEnd().getLatitude());
        endLocation.setLongitude(segment.getEnd().getLongitude());

        // Bearing perpendicular to the current segment
        double bearing = startLocation.bearingTo(endLocation) + 90;
        GeoPoint currentPoint = new GeoPoint(current.getLatitude(), current.getLongitude());
        // Destination point 500 m away off the segment
        GeoPoint destPoint = GeoPointDistances.INSTANCE.calculateDestinationPoint(currentPoint, 500, (float) bearing);
        List<GeoPoint> allIntermediates = GeoPointDistances.INSTANCE.getAllIntermediatesPointsBetweenStartAndEnd(currentPoint, destPoint, 7);
        startGpsWithInstructions(allIntermediates);
    }

    /**
     * Restarts only if a fake location is active, so the simulation picks up the recalculated
     * itinerary.
     */
    @Subscribe
    public void onNavigationRecalculated(OnNavigationRecalculSuccessEvent event) {
        if (geoLocationManager.isFakingLocation() && prefs.isDeveloper()) {
            stop();
            // Any mode other than FOLLOW_ITINERARY, including null, falls back to a straight-line
            // run.
            if (currentFakeLocationMode == FakeLocationMode.FOLLOW_ITINERARY) {
                startFollowingItinerary();
            } else {
                startGoingSomewhere();
            }
        }
    }

    /**
     * Same restart as after a recalculation, so the run switches to the next itinerary.
     */
    @Subscribe
    public void onNavigationContinueOnNextItinerary(OnNavigationContinuedUsingNextItineraryEvent event) {
        if (geoLocationManager.isFakingLocation() && prefs.isDeveloper()) {
            stop();
            if (currentFakeLocationMode == FakeLocationMode.FOLLOW_ITINERARY) {
                startFollowingItinerary();
            } else {
                startGoingSomewhere();
            }
        }
    }

    /**
     * Ending navigation also ends any simulation.
     */
    @Subscribe
    public void onNavigationStopped(OnNavigationStoppedEvent event) {
        if (prefs.isDeveloper()) {
            stop();
        }
    }

    /**
     * Stopping before detaching cancels the background task so it does not keep faking locations
     * after the view leaves the screen.
     */
    @Override
    public void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Turns fake location off without touching the run flags or the task.
     */
    public void reset() {
        geoLocationManager.disableFakeLocation();
        // The Kalman button's visibility follows the developer_display_kalman_traces preference
        // and is still limited by its mode list.
        booleanToVisibility(fabDebugUseOnlyKalmanAsLocationProvider, prefs.getBoolean("developer_display_kalman_traces"));
    }

    public enum Mode {
        MAP, LIVE_TRACKER, NAVIGATION
    }

    public enum FakeLocationMode {
        FOLLOW_ITINERARY, GO_SOMEWHERE
    }
}
