/*
 * Shows the details of one recorded user trace: the trace drawn on a map, distance, duration,
 * speed, elevation and calorie figures, an elevation profile, and start and end place names. init
 * sets up the toolbar and the map, then starts LoadUserTraceTask. That task loads the trace and
 * reverse-geocodes its first and last points off the main thread, then passes the result to
 * displayUserTrace and displayUserTraceTitle. The loaded trace is kept in userTrace for the GPX
 * download, and removal runs RemoveUserTraceTask, which pops the fragment on success. The view
 * fields and injected services must be set before init runs.
 */
package fr.nornetor.views.stats;

import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.map.MapMode;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.common.bottomsheet.ViewGroupExtensionsKt;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class StatsDetailsFragment extends BaseFragment implements Titlable, ActionBarOverlayed, NoActionBar, NornetorMapView.Listener
{

    /**
     * The view fields below are assigned from the layout before init is called, and they are only
     * used on the main thread by init and the display methods.
     */
    public ViewGroup btsContent;

    public Toolbar tlbStats;

    public ViewGroup layMap;

    public TextView txtFrom;

    public TextView txtTo;

    public SlideUpElevationView viewElevations;

    public SlideUpThreeValuesView viewGeneralStats;

    public SlideUpThreeValuesView viewElevationsStats;

    @Inject
    public NornetorMapView mapView;

    @Inject
    public Analytics analytics;

    @Inject
    public GeoLocationManager locationManager;

    @Inject
    public UserTraceClient userTraceClient;

    @Inject
    public FileDownloadManager fileDownloadManager;

    @Inject
    public ReverseGeocodingClient reverseGeocodingClient;

    /**
     * Id of the trace to show; both background tasks read it, so it must be set before init starts
     * the load.
     */
    public long userTraceId;

    /**
     * Returned by getTitle and shown as the toolbar title.
     */
    public String userTraceTitle;

    /**
     * Stays null until LoadUserTraceTask delivers a trace; downloadAsGpx does nothing while it is
     * null.
     */
    public UserTrace userTrace;

    @Override
    public String getTitle()
    {
        return userTraceTitle;
    }

    @Override
    public void inject()
    {
        ((App) appContext).getDirectInjector().inject(this);
    }

    /**
     * Requires tlbStats and layMap to be bound and mapView to be injected. The map is initialised
     * before its view is attached, and attached before setUpMap configures it; the trace load is
     * started last.
     */
    public void init()
    {
        // Title
        tlbStats.setTitle(getTitle());

        // Navigation Up
        tlbStats.setNavigationIcon(R.drawable.ic_menu_back);
        tlbStats.setNavigationOnClickListener(v -> bus.post(new PopFragmentEvent()));

        // Actions
        tlbStats.inflateMenu(R.menu.menu_stats_details);
        // Both item ids are checked separately, and returning false reports the click as not
        // consumed.
        tlbStats.setOnMenuItemClickListener(item ->
        {
            // Remove
            if (item.getItemId() == R.id.itmRemove)
                removeUserTrace();

            // Download GPX
            if (item.getItemId() == R.id.itmDownloadAsGpx)
                downloadAsGpx();

            return false;
        });

        // Map
        mapView.init(getActivity());
        // The map view is attached to fill the whole of layMap.
        layMap.addView(mapView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setUpMap();

        // Get user trace
        new LoadUserTraceTask(this, userTraceId).execute();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The map view goes through the same resume, pause and destroy steps as the fragment, each
        // right after the base class.
        mapView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mapView.onDestroy();
    }

    public final void setUpMap()
    {
        mapView.setMapListener(this);
        // The mode is chosen once, from connectivity at setup time; nothing in this class changes
        // it later.
        mapView.setMapMode(Internet.isAvailable(appContext) ? MapMode.Online : MapMode.Offline);
        mapView.updateMapOverlaysConfigurator(new MapOverlaysConfigurator());
        mapView.setUpMap();
    }

    public void removeUserTrace()
    {
        analytics.click("RemoveUserTrace");
        // Deletion runs off the main thread, and the fragment is popped only when the client
        // reports success.
        new RemoveUserTraceTask(this, userTraceId).execute();
    }

    public void downloadAsGpx()
    {
        try
        {
            analytics.click("DownloadUserTraceGpx");
            // The trace arrives asynchronously, so a tap before loading finishes only records the
            // analytics click.
            if (userTrace == null)
                return;

            // The start time formatted as yyyyMMdd_HHmmss is passed along with the trace id.
            fileDownloadManager.downloadUserTraceGpx(userTrace.getId(), DateTimes.simpleFormat(userTrace.getStartDateTime(), "yyyyMMdd_HHmmss"));
        }
        catch (Exception ex)
        {
            // Any exception here, including a formatting or download failure, is passed to
            // ExceptionsHandler instead of propagating.
            ExceptionsHandler.handle(ex);
        }
    }

    public void displayUserTrace(UserTrace userTrace)
    {
        // A null trace leaves every view unchanged.
        if (userTrace == null)
            return;

        // Drawing and zooming wait until the map is ready, while the stat views below are filled
        // at once.
        mapView.addOnMapReadyListener(() ->
        {
            // User trace
            mapView.getUserTraceMapManager().displayDetails(userTrace);
            Bounds bounds = new Bounds(userTrace.getGeometry());
            bounds.expand(0.1);
            mapView.zoomToArea(bounds);
        });

        // Stats
        viewGeneralStats.setFirstValue(Distances.format(userTrace.getDistance()), appContext.getString(R.string.stats_distance_title));
        viewGeneralStats.setSecondValue(Durations.format(userTrace.getDuration()), appContext.getString(R.string.stats_duration_title));
        // The cast truncates the average speed, so an average of 12.9 shows as "12km/h".
        viewGeneralStats.setThirdValue((int) userTrace.averageSpeedWithoutPause() + "km/h", appContext.getString(R.string.stats_averagePace_title));

        // Extra stats
        long calories = userTrace.getCalories() > 0 ? userTrace.getCalories() / 1000 : 0;
        viewElevationsStats.setFirstValue(Distances.format(userTrace.getVerticalGain()), appContext.getString(R.string.common_elevation_verticalGain));
        viewElevationsStats.setSecondValue(Distances.format(userTrace.getVerticalLoss()), appContext.getString(R.string.common_elevation_verticalLoss));
        // calories is getCalories divided by 1000 using integer division, so 2500 shows as
        // "2kcal", and a zero or negative value shows as "0kcal".
        viewElevationsStats.setThirdValue(calories + "kcal", appContext.getString(R.string.stats_calories_title));

        // Elevation profile
        viewElevations.setUserTrace(userTrace);
        ViewGroupExtensionsKt.hop(btsContent);
    }

    public void displayUserTraceTitle(String from, String to)
    {
        // Either argument is null when reverse geocoding returned no result for that end of the
        // trace.
        txtFrom.setText(from);
        txtTo.setText(to);
    }

    /**
     * Loads the trace and its start and end addresses in the background. The fragment is held
     * through a weak reference so a pending task does not keep it alive, and each step checks that
     * the fragment still exists and is not being removed.
     */
    public static class LoadUserTraceTask extends AsyncTask<String, Void, LoadUserTraceTask.Result>
    {
        public WeakReference<StatsDetailsFragment> viewReference;

        public long userTraceId;

        public LoadUserTraceTask(StatsDetailsFragment view, long userTraceId)
        {
            viewReference = new WeakReference<>(view);
            this.userTraceId = userTraceId;
        }

        @Override
        public void onPreExecute()
        {
            StatsDetailsFragment view = viewReference.get();
            if (view != null && !view.isRemoving())
            {
                AppBus bus = view.bus;
                // Cancelling the waiter pops the fragment; the lambda captures only the bus, not
                // the fragment.
                view.showWaiter(() -> bus.post(new PopFragmentEvent()));
            }
        }

        @Override
        public Result doInBackground(String... params)
        {
            Result result = new Result();
            StatsDetailsFragment view = viewReference.get();
            if (view != null && !view.isRemoving())
            {
                // The load and both reverse-geocoding calls run on the worker thread.
                result.userTrace = view.userTraceClient.load(userTraceId);
                // At least two points are required so that a first and a last point exist; with a
                // null trace, no geometry or a single point, both titles stay null.
                if (result.userTrace != null && result.userTrace.getGeometry() != null && result.userTrace.getGeometry().size() > 1)
                {
                    // Titles
                    GeoPoint from = result.userTrace.getGeometry().get(0);
                    GeoPoint to = result.userTrace.getGeometry().get(result.userTrace.getGeometry().size() - 1);
                    ReverseGeocodingResult fromResult = view.reverseGeocodingClient.reverseGeocode(from.getLatitude(), from.getLongitude());
                    ReverseGeocodingResult toResult = view.reverseGeocodingClient.reverseGeocode(to.getLatitude(), to.getLongitude());
                    // A null geocoding result leaves that title null.
                    if (fromResult != null)
                        result.startTitle = fromResult.address;
                    if (toResult != null)
                        result.endTitle = toResult.address;
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(Result result)
        {
            StatsDetailsFragment view = viewReference.get();
            if (view != null && !view.isRemoving())
            {
                // When the load returned null, nothing is displayed, but the waiter is still
                // hidden.
                if (result.userTrace != null)
                {
                    view.userTrace = result.userTrace;
                    view.displayUserTrace(result.userTrace);
                    view.displayUserTraceTitle(result.startTitle, result.endTitle);
                }
                view.hideWaiter();
            }
        }

        /**
         * Carries data from doInBackground to onPostExecute; any of its fields may be null.
         */
        public static class Result
        {
            public UserTrace userTrace;
            public String startTitle;
            public String endTitle;
        }
    }

    /**
     * Deletes the trace in the background, then pops the fragment once it is removed; a weak
     * reference is used as in LoadUserTraceTask.
     */
    public static class RemoveUserTraceTask extends AsyncTask<String, Void, Boolean>
    {
        public WeakReference<StatsDetailsFragment> viewReference;

        public long userTraceId;

        public RemoveUserTraceTask(StatsDetailsFragment view, long userTraceId)
        {
            viewReference = new WeakReference<>(view);
            this.userTraceId = userTraceId;
        }

        @Override
        public Boolean doInBackground(String... params)
        {
            StatsDetailsFragment view = viewReference.get();
            if (view != null && !view.isRemoving())
                return view.userTraceClient.remove(userTraceId);

            // Returns false when the fragment is gone or being removed, so onPostExecute shows
            // nothing.
            return false;
        }

        @Override
        public void onPostExecute(Boolean result)
        {
            StatsDetailsFragment view = viewReference.get();
            // Boolean.TRUE.equals treats a null result as a failure; on failure no toast is shown
            // and the fragment stays open.
            if (view != null && !view.isRemoving() && Boolean.TRUE.equals(result))
            {
                view.toastManager.show(R.string.stats_userTrace_feedback_delete_success);
                view.bus.post(new PopFragmentEvent());
            }
        }
    }

    /*****************************
     *
     * Map listener
     *
     ****************************/

    @Override
    public void onScroll(OnScrollEvent scrollEvent)
    {

    }

    /**
     * These callbacks and onScroll are empty, so this screen ignores map gestures, taps and report
     * selection.
     */
    @Override
    public void onBearingChanged(float bearing)
    {

    }

    @Override
    public void onZoom()
    {

    }

    @Override
    public void onSingleTap(GeoPoint point)
    {

    }

    @Override
    public void onLongPress(GeoPoint point)
    {

    }

    @Override
    public void onReportSelected(String reportId)
    {

    }
}
