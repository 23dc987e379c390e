package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.style.layers.Property;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxUserTraceLine;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.UserTraceMapViewModelRenderer;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Draws a recorded user trace: start and end markers, pause and resume markers, and one line per
 * stretch between pauses.
 */
public class UserTraceMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements UserTraceMapViewModelRenderer {

	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface UserTraceMapboxMapViewRendererEntryPoint {
		LocationEventRepository getLocationEventRepository();
		LocalUserTraceEventDataSource getUserTraceEventRepository();
	}



	/** Location event Local Repository */
    protected LocationEventRepository locationEventRepository;

	/** User trace event Local Repository */
	protected LocalUserTraceEventDataSource localUserTraceEventDataSource;

	/** Line manager to show the live trace on map **/
	protected LinkedList<LineManager> liveTraceLineManagers = new LinkedList<>();

	/** Marker manager to show the live trace markers on map **/
	protected LinkedList<SymbolManager> liveTraceMarkerManagers = new LinkedList<>();

	/** Flag indicates if we display the trace from beginning at resume the activity **/
	protected boolean hasDisplayTraceFromBeginning = false;

	/** Flag indicates if we display resume marker on map **/
	protected boolean needToDisplayResume = false;



	@Override
	public void inject() {
        // Fields come from the singleton Hilt component through the application context, so they
        // are only set once inject() has run.
        UserTraceMapboxMapViewRendererEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), UserTraceMapboxMapViewRendererEntryPoint.class);
        locationEventRepository = hiltEntryPoint.getLocationEventRepository();
		localUserTraceEventDataSource = hiltEntryPoint.getUserTraceEventRepository();
	}

	@Override
	public void init(Context context, MapboxMapView mapboxMapView) {
		super.init(context, mapboxMapView);
	}

	@Override
	public void display(List<UserTrace> displayUserTraceList) {
		// Nothing to do yet
	}

	/**
	 *  Showing user trace details on map view
	 *
	 * @param userTrace the user trace to display
	 */
	@Override
	public void displayDetails(UserTrace userTrace) {

		// A null trace or null geometry draws nothing. The geometry must be non-empty, because the
		// first and last point lookups below sit outside any catch.
		if(userTrace != null && userTrace.getGeometry() != null) {

			// Images load only when none are loaded yet, so repeated displays do not queue them
			// again.
			if(loadedImages.isEmpty()) {
				loadImages();
			}

			// Trace start and end markers
			GeoPoint startPoint = userTrace.getGeometry().get(0);
			// With a single point, the start and end markers land on the same spot.
			GeoPoint endPoint = userTrace.getGeometry().get(userTrace.getGeometry().size() - 1);
			addMarker(startPoint, "trace.start", R.drawable.ic_itinerary_departure_marker, Property.ICON_ANCHOR_CENTER, 1f);
			// Bottom anchoring puts the icon's lower edge on the point. Icon size here is 1.3,
			// against 1 for the start marker.
			addMarker(endPoint, "trace.end", R.drawable.ic_itinerary_arrival_marker, Property.ICON_ANCHOR_BOTTOM, 1.3f);

			// Trace lines split at pauses
			displayMultiLine(userTrace.getGeometry(), userTrace.getPauseIndices());
		}
	}

	/**
	 * Displays multi line from a list of geoPoint
	 *
	 * @param allGeoPoints points of the polyline in right order
	 * @param pauseIndices indices of the points where the trace was paused
	 */
	public void displayMultiLine(List<GeoPoint> allGeoPoints, IntegerList pauseIndices) {

		try {

			// Example with points 0..9 and pauses [3, 6]: lines are 0..3, 4..6 and 7..9. Pause
			// markers go at 3 and 6, resume candidates at 4 and 7.
			int currentIndex = 0;
			if (pauseIndices != null) {
				for (Integer nexIndex : pauseIndices) {
					// Pause indices must ascend and stay below the point count. Otherwise subList
					// throws, the catch below stops the loop, and no later segments are drawn.
					List<GeoPoint> subGeoPoints = allGeoPoints.subList(currentIndex, nexIndex + 1);

					// LineManager
					addLiveLineManager(subGeoPoints);

					// Markers
					GeoPoint pauseMarker = allGeoPoints.get(nexIndex);
					addMarker(pauseMarker, "trace.pause", R.drawable.ic_marker_pause, Property.ICON_ANCHOR_CENTER, 1.1f);

					// A pause on the last point has no resume point. The trailing segment is then
					// empty.
					if (nexIndex + 1 < allGeoPoints.size()) {
						GeoPoint resumeMarker = allGeoPoints.get(nexIndex + 1);

						// A resume marker is drawn only when the restart point is at least 50 away
						// by distanceTo.
						if (pauseMarker.distanceTo(resumeMarker) >= 50d) {
							// Markers
							addMarker(resumeMarker, "trace.resume", R.drawable.ic_marker_resume, Property.ICON_ANCHOR_CENTER, 1.1f);
						}
					}
					currentIndex = nexIndex + 1;
				}
			}

			// This is the remainder after the last pause, or the whole trace when pauseIndices is
			// null.
			List<GeoPoint> subGeoPoints = allGeoPoints.subList(currentIndex, allGeoPoints.size());

			// LineManager
			addLiveLineManager(subGeoPoints);
		} catch (Exception e) {
			// An exception here leaves the segments and markers already added on the map.
			ExceptionsHandler.handle(e);
		}
	}

	/**
	 * Add a polyline to displayed user trace or live trace
	 * @param subGeoPoints points of the sub polyline that you want to display in right order
	 */
	public void addLiveLineManager(List<GeoPoint> subGeoPoints) {

		// Lines are created only once the map is ready. A clear() that runs before then does not
		// remove lines queued earlier. subGeoPoints is a subList view, so the backing list must
		// not be structurally changed until it runs.
		mapboxMapView.addOnMapReadyListener(() -> {

			try {
				// Each segment gets its own line manager, and each is tracked so clear() can
				// delete it.
				LineManager lineManager = (LineManager) mapboxMapView.addAnnotationLayerWithPriority(mapboxMapView.getMapboxMap(), mapboxMapView.getMapStyle(), SortableAnnotationManager.LayerPriority.USER_TRACE_LINE);
				liveTraceLineManagers.add(lineManager);
				lineManager.create(MapboxRendererUtils.getLineOptions(Collections.singletonList(new MapboxUserTraceLine(context, subGeoPoints))));
			} catch (Error e) {
				ExceptionsHandler.handle(e);
			}

		});
	}

	/**
	 * Adds a marker on the trace
	 *
	 * @param geoPoint position of the marker
	 * @param id marker id
	 * @param drawableIconResId drawable resource of the icon
	 * @param iconAnchor icon anchor
	 * @param iconSize icon size
	 */
	public final void addMarker(GeoPoint geoPoint, String id, int drawableIconResId,
						   String iconAnchor, float iconSize) {

		// A null point silently adds no marker.
		if (geoPoint == null) {
			return;
		}

		MapboxBaseMarker markerToDisplay = new MapboxBaseMarker(id)
				.withImageId(context.getResources().getResourceName(drawableIconResId))
				.withCoords(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()))
				.withIconAnchor(iconAnchor)
				.withIconSize(iconSize);

		

		// Every marker shares this one manager from the map. It is appended once per marker, so
		// clear() may call deleteAll on it several times.
		SymbolManager symbolManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRACE_MARKER);

		// Overlap is allowed so that close pause, resume and end markers are not hidden by symbol
		// collision.
		symbolManager.setIconAllowOverlap(true);
		symbolManager.setIconIgnorePlacement(true);
		symbolManager.create(MapboxRendererUtils.getSymbolOptions(Collections.singletonList(markerToDisplay)));

		liveTraceMarkerManagers.add(symbolManager);
	}

	/**
	 * Loads the marker images used on the map
	 */
	public void loadImages() {

		

		// These resource names must match the image ids that addMarker builds with
		// getResourceName.
		List<Integer> images = Arrays.asList(
				R.drawable.ic_itinerary_departure_marker,
				R.drawable.ic_itinerary_arrival_marker,
				R.drawable.ic_marker_pause,
				R.drawable.ic_marker_resume
		);

		for (Integer image : images) {
			imagesToLoad.add(context.getResources().getResourceName(image));
			// resourcesToResize is static and shared by every renderer.
			MapboxRendererUtils.resourcesToResize.add(image);
		}

		MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, null);
	}


	/**
	 * A trace is shown whenever one is given, whatever the zoom.
	 */
	@Override
	public boolean shouldDisplay() {
		return true;
	}

	@Override
	public boolean isDisplaying() {
		for (LineManager manager : liveTraceLineManagers) {
			if (manager.getAnnotations().size() > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void clear() {

		hasDisplayTraceFromBeginning = false;

		if (liveTraceMarkerManagers != null) {

			for (SymbolManager manager : liveTraceMarkerManagers) {
				manager.deleteAll();
			}

			// The lists are replaced rather than emptied.
			liveTraceMarkerManagers = new LinkedList<>();
		}

		if (liveTraceLineManagers != null) {
			// The last one stays registered for USER_TRACE_LINE, where other layers are added below;
			// none is once the style is reset.
			Object registered = mapboxMapView.annotationManagersMap == null ? null : mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRACE_LINE);
			for (LineManager manager : liveTraceLineManagers) {
				manager.deleteAll();
				if (manager != registered) {
					manager.onDestroy();
				}
			}

			liveTraceLineManagers.retainAll(Collections.singleton(registered));
		}
	}

	@Override
	public NornetorMapView getMapView() {
		return mapboxMapView;
	}

	@Override
	public void refresh() {
		// Nothing to do yet
	}

	// region Listener

	@Override
	public void setListener(NornetorMapView.Listener listener) {
		// Nothing to do yet
	}

	// endregion
}
