/*
 * Developer control panel on the map that simulates a GPS walk. Start takes the current location
 * and computes a point 10 km away along currentOrientation. It splits that line into 7 m steps,
 * and a background AsyncTask feeds each step to GeoLocationManager as a fake fix. The click
 * handlers and the worker share isPaused, isStopped and pauseDurationInMillis, which are volatile
 * so the worker thread sees changes made on the main thread. Start, Stop, Pause and Resume act
 * only when the "is_developer" preference is true; they also swap which buttons are visible, and
 * Start tags the live tracker's record source as DEV.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseFrameLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@EViewGroup(R.layout.view_map_livetracker_tools)
public class MapLiveTrackerToolsView extends BaseFrameLayout
{

    @ViewById(R.id.fabLiveTrackerToolsStart)
    public View fabLiveTrackerToolsStart;

    @ViewById(R.id.fabLiveTrackerToolsResume)
    public View fabLiveTrackerToolsResume;

    @ViewById(R.id.fabLiveTrackerToolsPause)
    public View fabLiveTrackerToolsPause;

    @ViewById(R.id.fabLiveTrackerToolsStop)
    public View fabLiveTrackerToolsStop;

    @ViewById(R.id.fabToolsActivityDetectionStop)
    public View fabToolsActivityDetectionStop;

    @Inject
    public SharedPreferencesRepository prefs;

    @Inject
    public GeoLocationManager geoLocationManager;

    @Inject
    public LiveTrackerManager liveTrackerManager;

    @Inject
    public ActivityRecognitionManager activityRecognitionManager;

    /**
     * Current simulation worker. It is replaced by each start and cancelled with interruption by
     * stop(), which ends its sleep and its loop.
     */
    public AsyncTask<List<GeoPoint>, GeoPoint, Void> mFakeGpsTask;

    /**
     * The worker reads this on every pass of its loop. While it is true, the worker polls every 2
     * s without advancing; isStopped set to true makes it leave the loop.
     */
    public volatile boolean isPaused = false;
    public volatile boolean isStopped = false;

    /**
     * Delay between fake fixes. faster() and slower() move it in 200 ms steps, so it stays between
     * 300 and 10100 ms.
     */
    public volatile long pauseDurationInMillis = 1900;
    /**
     * Heading passed to Distances.calculatedestinationPoint. changeOrientation() adds 90 each time
     * with no wrap, so it goes 90, 180, 270, 360, 450 and so on.
     */
    public long currentOrientation = 90;

    public MapLiveTrackerToolsView(Context context) {
        super(context);
    }

    public MapLiveTrackerToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapLiveTrackerToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * DAGGER
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    /**
     * LIFECYCLE
     */


    @AfterViews
    public void init() {
        // In the layout preview the visibility setup is skipped. At run time only Start shows at
        // first.
        if (!isInEditMode()) {
            fabLiveTrackerToolsStart.setVisibility(VISIBLE);
            fabLiveTrackerToolsResume.setVisibility(GONE);
            fabLiveTrackerToolsPause.setVisibility(GONE);
            fabLiveTrackerToolsStop.setVisibility(GONE);
        }
    }


    /**
     * CLICK
     */

    @Click(R.id.fabLiveTrackerToolsStart)
    public void start() {
        // Both flags are reset before goSomeWhere launches the worker. If isStopped were left true
        // from an earlier stop(), the new loop would end on its first check.
        if( prefs.getBoolean("is_developer")) {
            /** SIMULATE **/
            isStopped = false;
            isPaused = false;
            geoLocationManager.enableFakeLocation();
            // getCurrentLocation() must return a non-null Location, because goSomeWhere reads its
            // coordinates directly.
            goSomeWhere(geoLocationManager.getCurrentLocation());

            /** UI **/
            fabLiveTrackerToolsStart.setVisibility(GONE);
            fabLiveTrackerToolsResume.setVisibility(GONE);
            fabLiveTrackerToolsPause.setVisibility(VISIBLE);
            fabLiveTrackerToolsStop.setVisibility(VISIBLE);

            /** LIVETRACKER **/
            liveTrackerManager.updateCurrentUserTraceRecordSource(UserTraceRecordSource.DEV);
        }
    }

    @Click(R.id.fabLiveTrackerToolsStop)
    public void stop() {
        if( prefs.getBoolean("is_developer")) {
            /** SIMULATE **/
            geoLocationManager.disableFakeLocation();
            // Cancelling with interruption makes a worker that is asleep in Thread.sleep exit at
            // once through its InterruptedException branch, rather than after its current pause.
            isStopped = true;
            if (mFakeGpsTask != null) {
                mFakeGpsTask.cancel(true);
            }

            /** UI **/
            fabLiveTrackerToolsStart.setVisibility(VISIBLE);
            fabLiveTrackerToolsResume.setVisibility(GONE);
            fabLiveTrackerToolsPause.setVisibility(GONE);
            fabLiveTrackerToolsStop.setVisibility(GONE);
        }
    }

    @Click(R.id.fabLiveTrackerToolsPause)
    public void pause() {
        if( prefs.getBoolean("is_developer")) {
            /** SIMULATE **/
            isPaused = true;

            /** UI **/
            fabLiveTrackerToolsStart.setVisibility(GONE);
            fabLiveTrackerToolsResume.setVisibility(VISIBLE);
            fabLiveTrackerToolsPause.setVisibility(GONE);
            fabLiveTrackerToolsStop.setVisibility(VISIBLE);
        }
    }

    @Click(R.id.fabLiveTrackerToolsResume)
    public void resume() {
        if( prefs.getBoolean("is_developer")) {
            /** SIMULATE **/
            isPaused = false;

            /** UI **/
            fabLiveTrackerToolsStart.setVisibility(GONE);
            fabLiveTrackerToolsResume.setVisibility(GONE);
            fabLiveTrackerToolsStop.setVisibility(VISIBLE);
            fabLiveTrackerToolsPause.setVisibility(VISIBLE);
        }
    }

    @Click(R.id.fabLiveTrackerToolsSpeedFaster)
    public void faster() {
        // Floor check. From 1900 ms, eight taps give 1700, 1500 and so on down to 300; then 300 >
        // 300 fails and the delay stays at 300.
        if (pauseDurationInMillis > 300) {
            pauseDurationInMillis -= 200;
        }
    }

    @Click(R.id.fabLiveTrackerToolsSpeedSlower)
    public void slower() {
        // Ceiling check that allows one step past 10 s. 9900 passes and becomes 10100, which then
        // blocks further increases.
        if (pauseDurationInMillis <= TimeUnit.SECONDS.toMillis(10)) {
            pauseDurationInMillis += 200;
        }
    }

    @Click(R.id.fabLiveTrackerToolsChangeOrientation)
    public void changeOrientation() {
        // The restart rebuilds the path from the current location toward the new heading.
        // AsyncTask.execute runs tasks one after another by default, so stop() must interrupt the
        // old worker before the one queued by start() can run. Without the developer flag, both
        // calls do nothing and only the heading changes.
        currentOrientation += 90;
        stop();
        start();
    }

    @Click(R.id.fabToolsActivityDetectionStart)
    public void activityDetectionStart() {
        activityRecognitionManager.fakeStart();
    }

    @Click(R.id.fabToolsActivityDetectionStop)
    public void activityDetectionStop() {
        activityRecognitionManager.fakeStop();
    }

    @Click(R.id.fabLiveTrackerToolsHide)
    public void hide() {
        // Alpha toggles between 0 and 1. A fully transparent view still receives touches, so
        // tapping the same spot shows the panel again.
        setAlpha(getAlpha() == 0 ? 1F : 0F);
    }

    /**
     * LOGIC
     */

    @UiThread
    public void setFakePosition(double lat, double lng) {
        // The override in MapLiveTrackerToolsView_ posts this call to the main thread when the
        // background worker invokes it.
        geoLocationManager.fakeLocation(new GeoPoint(lat, lng), 3);
    }


    //#################################
    // FAKE GPS
    //#################################

    public final void startGpsWithInstructions(List<GeoPoint> instructions) {
        // Only a task in RUNNING state is cancelled here, whereas stop() cancels whatever task is
        // held.
        if (mFakeGpsTask != null && mFakeGpsTask.getStatus() == AsyncTask.Status.RUNNING) {
            mFakeGpsTask.cancel(true);
        }

        mFakeGpsTask = new AsyncTask<List<GeoPoint>, GeoPoint, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @SafeVarargs
            @Override
            public final Void doInBackground(List<GeoPoint>... args) {
                List<GeoPoint> instructions = args[0];
                int i = 0;
                // while paused, wait without advancing to the next point
                while (!isStopped && i < instructions.size()) {
                    try {
                        if (isPaused) {
                            Thread.sleep(TimeUnit.SECONDS.toMillis(2));
                        } else {
                            // Each pass pushes one fix and then sleeps. pauseDurationInMillis is
                            // read fresh on every pass, so a speed change takes effect from the
                            // next point.
                            GeoPoint geoPoint = instructions.get(i);
                            setFakePosition(geoPoint.getLatitude(), geoPoint.getLongitude());
                            publishProgress(geoPoint);
                            Thread.sleep(pauseDurationInMillis);
                            i++;
                        }
                    } catch (InterruptedException ignore) {
                        // The interruption from cancel(true) ends the run. The sleep in either
                        // branch can throw it.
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
        // execute() hands the list to doInBackground as args[0].
        mFakeGpsTask.execute(instructions);
    }

    public void goSomeWhere(Location currentLocation) {
        GeoPoint start = new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude());

        // destination 10 km away in the current simulated heading
        GeoPoint end = Distances.calculatedestinationPoint(start,10000, currentOrientation);

        // If the helper spaces points by this step, the default 1900 ms delay moves the fake
        // position at about 7 / 1.9 ≈ 3.7 m/s.
        double stepInMeters = 7;
        List<GeoPoint> instructions = Distances.getAllIntermediatesPointsBetweenStartAndEnd(start, end, stepInMeters);
        startGpsWithInstructions(instructions);
    }


    @Override
    public void onDetachedFromWindow() {
        // Stopping on detach ends the worker, so it no longer pushes fake fixes after the view is
        // gone. Like every stop(), this takes effect only under the developer flag.
        stop();
        super.onDetachedFromWindow();
    }
}
