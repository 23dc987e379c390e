/*
 * Shows one point of interest in a sliding panel: a header with its categories, a description,
 * photos, contact rows and itinerary actions. Setting a POI and binding the child views both call
 * init, which starts a background load only once both are present. The load resolves the POI's
 * category and label ids from local data sources and hands them back to display on the main
 * thread. The click callbacks read the poi field at click time, so they act on whatever POI is set
 * then.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.PoiLabel;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.utils.Emails;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.PhoneCalls;
import fr.nornetor.core.utils.SocialUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;
import fr.nornetor.views.map.slideupviews.models.SlideUpSecondaryInformation;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingPoiView extends Hilt_MapMainSlidingPoiView
{
    /**
     * Consulted at click time: the device position is used as the itinerary origin when it reports
     * one.
     */
    @Inject
    protected GeoLocationManager geoLocationManager;

    /**
     * Queried off the main thread by ContentLoaderTask to turn the POI's category ids into
     * objects.
     */
    @Inject
    protected LocalPoiCategoryDataSource localPoiCategoryDataSource;

    /**
     * Queried off the main thread by ContentLoaderTask to turn the POI's label ids into objects.
     */
    @Inject
    protected LocalPoiLabelDataSource localPoiLabelDataSource;

    @Inject
    protected LocalPoiDataSource localPoiDataSource;

    @Inject
    protected AnalyticsTracker analytics;

    /**
     * View
     */
    protected ImageView imgPhoto;

    /**
     * The child views stay null until the layout is bound, which is why init and reset test them.
     */
    protected SlideUpMultipleTitleHeaderView viewHeader;

    protected SlideUpPhotoListView viewPhotoList;

    protected SlideUpDescriptionView viewDescription;

    protected SlideUpSecondaryInformationListView viewSecondaryInformations;

    protected SlideUpItinerariesActionsView viewActions;

    /**
     * Properties
     */
    public Poi poi;

    /**
     * Constructors
     */
    public MapMainSlidingPoiView(Context context)
    {
        super(context);
    }

    public MapMainSlidingPoiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MapMainSlidingPoiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Init
     */
    public void init()
    {
        // setPoi and view binding can happen in either order and each calls init, so the load
        // starts from whichever comes second. The thread-pool executor lets loads run in parallel
        // instead of queueing serially.
        if (viewHeader != null && poi != null) {
            new ContentLoaderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Display the POI
     */
    public void display(Poi poi, List<PoiCategory> poiCategories, List<PoiLabel> poiLabels)
    {
        // Receives ContentLoaderTask's result; poiCategories is null when the POI had no category
        // ids.
        viewHeader.setPoi(poi, poiCategories);

        viewDescription.setDescription(poi.getDescription());

        viewPhotoList.bind(poi.getPhotos());

        // Cleared before the add calls so a redisplay starts from an empty list; dates are added
        // only when a start date exists.
        viewSecondaryInformations.clear();
        if (poi.getStartDate() != null) viewSecondaryInformations.addDates(poi.getStartDate(), poi.getEndDate(), null);
        viewSecondaryInformations.addPhone(poi.getPhone(), callPoi);
        viewSecondaryInformations.addWebsite(poi.getWeb(), showWebsite);
        viewSecondaryInformations.addEmail(poi.getEmail(), sendEmail);

        viewActions.setActions(itineraryFromHere, navigateToGeoAddress);
    }

    /**
     * Set the POI
     */
    public void setPoi(Poi poi)
    {
        // An older load still running is not cancelled, but onPostExecute drops its result because
        // its poi no longer matches.
        this.poi = poi;
        init();
    }

    /**
     * Get the POI
     */
    public Poi getPoi()
    {
        return poi;
    }

    /**
     * Reset the view
     */
    public void reset()
    {
        // Clearing poi also makes any pending ContentLoaderTask discard its result, since display
        // needs a matching poi.
        poi = null;

        // Each child is null-checked because reset may run before the layout is bound.
        if (viewHeader != null) viewHeader.reset();
        if (viewPhotoList != null) viewPhotoList.reset();
        if (viewDescription != null) viewDescription.reset();
        if (viewSecondaryInformations != null) viewSecondaryInformations.reset();
        if (viewActions != null) viewActions.reset();
    }

    /**
     * Interactions
     */
    public SlideUpSecondaryInformation.Callback showWebsite = new SlideUpSecondaryInformation.Callback()
    {
        @Override
        public void onInformationClicked()
        {
            // Nothing is opened when the POI has no web address.
            if (!Strings.isNullOrEmpty(poi.getWeb())) {
                Urls.goTo(uiContext, poi.getWeb());
            }
        }
    };

    public SlideUpSecondaryInformation.Callback callPoi = new SlideUpSecondaryInformation.Callback()
    {
        @Override
        public void onInformationClicked()
        {
            PhoneCalls.make(uiContext, poi.getPhone());
        }
    };

    public SlideUpSecondaryInformation.Callback sendEmail = new SlideUpSecondaryInformation.Callback()
    {
        @Override
        public void onInformationClicked()
        {
            Emails.send(uiContext, poi.getEmail(), null, null);
        }
    };

    public SlideUpAction.Callback itineraryFromHere = new SlideUpAction.Callback()
    {
        @Override
        public void onActionClicked()
        {
            Waypoint waypointPoi = ItineraryWaypoints.fromGeoAddress(appContext, poi.toGeoAddress());
            Waypoint waypointCurrentLocation = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());
            // Uses the device position when geoLocationManager has one, otherwise the waypoint
            // built from GeoAddress.Companion.currentLocation().
            Waypoint waypointOrigin = geoLocationManager.hasGeoLocation() ? ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress()) : waypointCurrentLocation;

            // The POI is the first waypoint and the origin the second; the unbuilt request travels
            // inside a ShowItineraryFlyoverEvent to listeners on the bus.
            ItineraryRequest.Builder request = new ItineraryRequest.Builder().waypoints(Arrays.asList(waypointPoi, waypointOrigin));
            bus.post(new ShowItineraryFlyoverEvent(request));
        }
    };

    public SlideUpAction.Callback sharePoi = new SlideUpAction.Callback()
    {
        @Override
        public void onActionClicked()
        {
            SocialUtils.launchSharePoi(uiContext, poi, analytics);
        }
    };

    public SlideUpAction.Callback navigateToGeoAddress = new SlideUpAction.Callback()
    {
        @Override
        public void onActionClicked()
        {
            // Same origin choice as itineraryFromHere.
            Waypoint currentPosition = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());

            Waypoint origin;
            if (geoLocationManager.hasGeoLocation()) origin = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            else origin = currentPosition;

            Waypoint end = ItineraryWaypoints.fromGeoAddress(appContext, poi.toGeoAddress());

            // Here the origin comes first and the POI last, e.g. [device position, POI] when a
            // position is known.
            ItineraryRequest.Builder request = new ItineraryRequest.Builder().waypoints(Arrays.asList(origin, end));
            bus.post(new ShowItineraryFlyoverEvent(request));
        }
    };

    /**
     * Load the POI content
     */
    public static class ContentLoaderTask extends AsyncTask<String, Void, ContentLoaderTask.ContentLoaderTaskResult>
    {
        /**
         * References
         */
        public final WeakReference viewReference;

        /**
         * Constructors
         */
        public ContentLoaderTask(MapMainSlidingPoiView view)
        {
            // A weak reference keeps a task that outlives the view from keeping it alive; every
            // use must handle get() returning null.
            viewReference = new WeakReference(view);
        }

        /**
         * Pre-execute
         */
        @Override
        public void onPreExecute()
        {

        }

        /**
         * Do in background
         */
        @Override
        public ContentLoaderTaskResult doInBackground(String... params)
        {
            // Runs on a pool thread; if the view was collected, the empty result makes
            // onPostExecute do nothing.
            ContentLoaderTaskResult result = new ContentLoaderTaskResult();
            MapMainSlidingPoiView view = (MapMainSlidingPoiView) viewReference.get();

            if (view != null) {
                // The POI is read here, not passed in, so the result records which POI these
                // lookups belong to.
                result.poi = view.poi;

                // A lookup is skipped when the POI or its id collection is null, leaving that list
                // null.
                if (result.poi != null && result.poi.getCategories() != null) {
                    result.categories = view.localPoiCategoryDataSource.getFromIds(result.poi.getCategories());
                }

                if (result.poi != null && result.poi.getLabels() != null) {
                    result.labels = view.localPoiLabelDataSource.getFromIds(result.poi.getLabels().toObjectArray());
                }
            }

            return result;
        }

        /**
         * Post execute
         */
        @Override
        public void onPostExecute(ContentLoaderTaskResult taskResult)
        {
            if (taskResult != null) {
                MapMainSlidingPoiView view = (MapMainSlidingPoiView) viewReference.get();

                // Reference equality: the result is shown only if the view still holds the same
                // Poi object. E.g. setPoi(A), then setPoi(B) before A's task ends: A's result has
                // poi A, not view.poi, so only B's task displays.
                if (view != null && taskResult.poi != null && taskResult.poi == view.poi) {
                    view.display(taskResult.poi, taskResult.categories, taskResult.labels);
                }
            }
        }

        /**
         * Poi result
         */
        public static class ContentLoaderTaskResult
        {
            /**
             * categories and labels stay null when the matching id collection was null or the view
             * was gone.
             */
            public Poi poi;
            public List categories;
            public List labels;
        }
    }
}
