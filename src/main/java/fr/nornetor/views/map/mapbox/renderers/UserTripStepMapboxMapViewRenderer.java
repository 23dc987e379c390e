/*
 * Renders one user trip step on a Mapbox map: the itinerary lines split into bike, pedestrian and
 * public transport sections, departure and arrival markers, stop markers for public transport
 * sections, and POI markers for accommodations and itinerary annotations. init must run before
 * anything is shown, because it fetches the annotation managers from the map view's map keyed by
 * layer priority and gives the public transport line a dashed style. displayDetails clears the
 * previous step, cancels any running task and starts a background task. That task builds marker
 * and line options off the main thread. onPostExecute then loads the images and creates the
 * annotations on the managers.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Property;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseLine;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.UserTripStepMapViewRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserTripStepMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements UserTripStepMapViewRenderer {

	/**
	 * Hilt entry point that lets inject pull the two local data sources from the singleton
	 * component without constructor injection.
	 */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface UserTripStepMapboxMapViewRendererEntryPoint {
		LocalPoiCategoryDataSource getPoiCategoryRepository();
		LocalUserTripDataSource getUserTripRepository();
	}



	/** Display task to show UserTripStep in background. */
    protected LoadUserTripStepAsyncTask displayTask;

	/** LineManager of main itinerary */
	protected LineManager bikeSectionLineManager;

	/** LineManager of main pedestrian section */
	protected LineManager pedestrianSectionLineManager;
	
	/** LineManager of main public transport section */
	protected LineManager publicTransportSectionLineManager;
	
	/** Marker manager of itinerary start/ end */
	protected SymbolManager tripStepMarkerManager;

	/** Marker manager of train start/end */
	protected SymbolManager trainStepMarkerManager;

	/** Symbol manager for POIs markers */
    protected SymbolManager poiMarkerManager;

	/** POI marker symbols added to map */
	protected List<Symbol> poiMarkers;

	/** POI category local repository */
	protected LocalPoiCategoryDataSource localPoiCategoryDataSource;

	/** User trips local repository */
	protected LocalUserTripDataSource localUserTripDataSource;


	@Override
	public void inject() {
        // Must run before a display task reaches its POI loops, because doInBackground reads both
        // data sources from the renderer.
        UserTripStepMapboxMapViewRendererEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), UserTripStepMapboxMapViewRendererEntryPoint.class);
        localPoiCategoryDataSource = hiltEntryPoint.getPoiCategoryRepository();
		localUserTripDataSource = hiltEntryPoint.getUserTripRepository();
	}

	@Override
	public void init(Context context, MapboxMapView mapboxMapView) {
		super.init(context, mapboxMapView);

		// Managers are looked up by layer priority in the map view's shared map rather than
		// created here. Each cast assumes that key holds the matching manager type, and a missing
		// key leaves the field null.
		this.bikeSectionLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_LINESTRING);
		this.tripStepMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRIP_MARKERS);
		// Trip and train markers get the same USER_TRIP_MARKERS manager. The ignore-placement
		// setting below therefore applies to trip markers too, and deleteAll on either field
		// clears both kinds.
		this.trainStepMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRIP_MARKERS);
		this.trainStepMarkerManager.setIconIgnorePlacement(true);
		this.poiMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.POI_ANNOTATIONS_MARKERS);
		this.pedestrianSectionLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_PEDESTRIAN);
		this.publicTransportSectionLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_PUBLIC_TRANSPORT);

		this.publicTransportSectionLineManager.setLineCap(Property.LINE_CAP_SQUARE);
		// Mapbox measures dash lengths in line widths, so this gives equal dashes and gaps of 2.5
		// widths each, with square caps.
		this.publicTransportSectionLineManager.setLineDasharray(
				new Float[] {2.5f, 2.5f}
		);

		// clear reads this list before deleting symbols, so it must be non-null once init has run.
		this.poiMarkers = new ArrayList<>();
	}

	@Override
	public void display(List<UserTripStep> displayUserTripList) {
		// Nothing to do yet
	}

	/**
	 * Display user trip steps.
	 *
	 * @param userTripStep
	 * 			the user trip step to display in additional
	 * 			It includes:itinerary, poiAnnotations, sections, etc...
	 */
	@Override
	public void displayDetails(UserTripStep userTripStep) {

		// Removes the previous step's annotations first, so two steps never show at once. It also
		// cancels any pending task.
		this.clearDetails();

		if(displayTask != null) {
			this.displayTask.cancel(true);
			displayTask = null;
		}

		// A fresh task is created each time because an AsyncTask instance can execute only once.
		displayTask = new LoadUserTripStepAsyncTask(this, userTripStep);

		// The thread pool executor runs the task in parallel instead of queueing it behind other
		// AsyncTasks on the default serial executor.
		displayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Clear itinerary details, markers and polylines from map.
	 */
	@Override
	public void clearDetails() {

		try {

			// Any exception from the parent or from a manager goes to ExceptionsHandler. The
			// managers after the failing one are then not emptied, but the caller is not
			// interrupted.
			super.clearDetails();

			// display task
			if(displayTask != null) {
				// cancel(true) makes isCancelled true and may interrupt the worker. doInBackground
				// only checks isCancelled inside the POI loops, and onPostExecute returns early
				// when the task is cancelled.
				this.displayTask.cancel(true);
				displayTask = null;
			}

			// itinerary line manager
			if (this.bikeSectionLineManager != null) {
				this.bikeSectionLineManager.deleteAll();
			}

			// pedestrian section line manager
			if(this.pedestrianSectionLineManager != null) {
				this.pedestrianSectionLineManager.deleteAll();
			}

			// public transportation section line manager
			if(this.publicTransportSectionLineManager != null) {
				this.publicTransportSectionLineManager.deleteAll();
			}

			// trip markers
			if(this.tripStepMarkerManager != null) {
				this.tripStepMarkerManager.deleteAll();
			}

			// train markers
			if(this.trainStepMarkerManager != null) {
				this.trainStepMarkerManager.deleteAll();
			}

			// user poi markers
			if(this.poiMarkerManager != null) {
				this.poiMarkerManager.deleteAll();
			}
		} catch (Exception e) {
			ExceptionsHandler.handle(e);
		}
	}

	/**
	 * A trip step is shown whenever one is given, whatever the zoom.
	 */
	@Override
	public boolean shouldDisplay() {
		return true;
	}

	@Override
	public boolean isDisplaying() {
		// Counts as displaying when start/end markers or main bike-line annotations exist.
		// Pedestrian, public transport and POI annotations are not checked, so a step drawn only
		// with those reports false.
		return (tripStepMarkerManager != null && tripStepMarkerManager.getAnnotations().size() > 0)
				|| (bikeSectionLineManager != null && bikeSectionLineManager.getAnnotations().size() > 0);
	}

	@Override
	public void clear() {

		// Cancels the task before clearing, so a late onPostExecute cannot redraw the step
		// afterwards.
		if(this.displayTask != null) {
			this.displayTask.cancel(true);
			displayTask = null;
		}

		this.clearDetails();

		// trip markers
		if(this.tripStepMarkerManager != null) {
			this.tripStepMarkerManager.deleteAll();
		}

		// train markers
		if(this.trainStepMarkerManager != null) {
			this.trainStepMarkerManager.deleteAll();
		}

		// user poi markers
		if(this.poiMarkerManager != null && !this.poiMarkers.isEmpty()) {
			// delete with a list removes only those symbols, unlike deleteAll, which would empty
			// the whole POI manager.
			this.poiMarkerManager.delete(this.poiMarkers);
		}

		// itinerary line manager
		if (this.bikeSectionLineManager != null) {
			this.bikeSectionLineManager.deleteAll();
		}

		// pedestrian section line manager
		if(this.pedestrianSectionLineManager != null) {
			this.pedestrianSectionLineManager.deleteAll();
		}

		// public transportation section line manager
		if(this.publicTransportSectionLineManager != null) {
			this.publicTransportSectionLineManager.deleteAll();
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

	// Render itinerary section async task
	public static class LoadUserTripStepAsyncTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * A weak reference lets the renderer be collected while the task runs. Both doInBackground
		 * and onPostExecute re-read it and stop if it is gone.
		 */
		public final WeakReference<UserTripStepMapboxMapViewRenderer> rendererWeakReference;
		public final UserTripStep userTripStep;

		/**
		 * Filled at the end of doInBackground and used on the main thread in onPostExecute. They
		 * stay null whenever doInBackground returns false early, which is why onPostExecute checks
		 * the result first.
		 */
		public List<SymbolOptions> tripStepMarkersOptionsList;
		public List<SymbolOptions> trainStepMarkersOptionsList;
		public List<SymbolOptions> poiMarkersOptionsList;
		
		public List<LineOptions> itineraryLineOptionsList;
		public List<LineOptions> pedestrianLineOptionsList;
		public List<LineOptions> publicTransportLineOptionsList;

		/**
		 * Intermediate models, created empty in the constructor and filled during doInBackground
		 * before being turned into options.
		 */
		public List<MapboxBaseMarker> poiMarkers;
		public List<MapboxBaseMarker> tripStepMarkers;
		public List<MapboxBaseMarker> trainStepMarkers;
		public List<MapboxBaseLine> itineraryLines;
		public List<MapboxBaseLine> pedestrianLines;
		public List<MapboxBaseLine> publicTransportLines;
		
		public LoadUserTripStepAsyncTask(UserTripStepMapboxMapViewRenderer rendererReference, UserTripStep userTripStep){

			this.rendererWeakReference = new WeakReference<>(rendererReference);
			this.userTripStep = userTripStep;
			this.poiMarkers = new ArrayList<>();
			this.tripStepMarkers = new ArrayList<>();
			this.trainStepMarkers = new ArrayList<>();
			
			this.itineraryLines = new ArrayList<>();
			this.pedestrianLines = new ArrayList<>();
			this.publicTransportLines = new ArrayList<>();
		}

		@Override
		public Boolean doInBackground(Void... voids) {
			
			// A color resource id. Each public transport line is resolved through
			// ContextCompat.getColor, replacing the color getLinesForItinerary gave it.
			final int PUBLIC_TRANSPORT_LINE_COLOR = R.color.itinerary_public_transport;
			
			try {
				// Returns false, so nothing is drawn, when the renderer was collected, the step is
				// null or the step has no itinerary.
				UserTripStepMapboxMapViewRenderer renderer = rendererWeakReference.get();
				if(renderer == null) {
					return false;
				}
	
				if(userTripStep == null) {
					return false;
				}
	
				if(userTripStep.getItinerary() == null) {
					return false;
				}
	
				// Render main itinerary lines
				// ===========================
				MapboxRendererUtils.getLinesForItinerary(renderer.context, itineraryLines, pedestrianLines, publicTransportLines, userTripStep.getItinerary(), true);
				for(MapboxBaseLine line : publicTransportLines) {
					line.setLineColor(ContextCompat.getColor(renderer.context, PUBLIC_TRANSPORT_LINE_COLOR));
				}
	
				// Itinerary markers
				// =================
				GeoAddress pStartAddress = ItineraryWaypoints.toGeoAddress(renderer.context, userTripStep.getItinerary().getDeparture());
				// Departure and arrival waypoints are converted to addresses only to get the
				// coordinates of the two itinerary markers.
				GeoAddress pEndAddress = ItineraryWaypoints.toGeoAddress(renderer.context, userTripStep.getItinerary().getArrival());
	
				String startImageName = renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_departure_marker);
				String endImageName = renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_arrival_marker);
	
				// Names go into the renderer's shared imagesToLoad and the static
				// resourcesToResize from the worker thread. They are loaded in onPostExecute
				// before any symbol is created.
				renderer.imagesToLoad.add(startImageName);
				renderer.imagesToLoad.add(endImageName);
	
				MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_departure_marker);
				MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_arrival_marker);
	
				// start itinerary marker
				this.tripStepMarkers.add(new MapboxBaseMarker(userTripStep.getItinerary().getId())
						.withImageId(startImageName)
						.withCoords(new LatLng(pStartAddress.getLatitude(), pStartAddress.getLongitude())));
	
				// end itinerary marker
				this.tripStepMarkers.add(new MapboxBaseMarker(userTripStep.getItinerary().getId())
						.withImageId(endImageName)
						.withCoords(new LatLng(pEndAddress.getLatitude(), pEndAddress.getLongitude())));
	
				// Poi annotations
				// ===============
	
				// accommodations.
				IdList accommodationIds = new IdList();
				// Both accommodation ids go into one IdList, so a single data source call returns
				// the annotations for the departure and arrival accommodations.
				accommodationIds.add(userTripStep.getArrivalAccommodationId());
				accommodationIds.add(userTripStep.getDepartureAccommodationId());
	
				for (UserPoiAnnotation userPoiAnnotation : renderer.localUserTripDataSource.getPoiAnnotations(accommodationIds)) {
					// Checked once per POI, so a cancelled task stops before building more markers
					// and reports false.
					if (isCancelled()) {
						return false;
					}
	
					// getMarkerForPoi also receives imagesToLoad, so any category icon it needs is
					// loaded with the other images.
					this.poiMarkers.add(MapboxRendererUtils.getMarkerForPoi(renderer.context, renderer.localPoiCategoryDataSource, String.valueOf(userPoiAnnotation.getId()), userPoiAnnotation.getGeoPoint(), userPoiAnnotation.getCategories(), renderer.imagesToLoad, false));
				}
	
				// poi annotations
				for (UserPoiAnnotation userPoiAnnotation : renderer.localUserTripDataSource.getPoiAnnotations(userTripStep.getItineraryPoiAnnotations())) {
					if (isCancelled()) {
						return false;
					}
	
					this.poiMarkers.add(MapboxRendererUtils.getMarkerForPoi(renderer.context, renderer.localPoiCategoryDataSource, String.valueOf(userPoiAnnotation.getId()), userPoiAnnotation.getGeoPoint(), userPoiAnnotation.getCategories(), renderer.imagesToLoad, false));
				}
	
				// Section markers
				// ===============
				for (ItinerarySection itinerarySection : userTripStep.getItinerary().getSections()) {
					// public transport section : display markers of start & end station/ stops.
					if(itinerarySection.getTransportMode().equals(TransportMode.PUBLIC_TRANSPORT)) {
	
						// start and end markers of the section
						GeoAddress sStartAddress = ItineraryWaypoints.toGeoAddress(renderer.context, itinerarySection.getWaypoints().get(0));
						// Section ends come from the first and last waypoints. An empty waypoint
						// list throws here, and the catch below turns that into a false result.
						GeoAddress sEndAddress = ItineraryWaypoints.toGeoAddress(renderer.context, itinerarySection.getWaypoints().get(itinerarySection.getWaypoints().size() - 1));
	
						// Only public transport sections add markers, and the same train icon is
						// used at both ends. For example, a bike, train, bike itinerary gives
						// exactly two train markers.
						String trainMarker = renderer.context.getResources().getResourceName(R.drawable.ic_train_marker);
						renderer.imagesToLoad.add(trainMarker);
						MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_train_marker);
	
						// start itinerary marker
						this.trainStepMarkers.add(new MapboxBaseMarker(itinerarySection.getItinerary().getId())
								.withImageId(trainMarker)
								.withCoords(new LatLng(sStartAddress.getLatitude(), sStartAddress.getLongitude())));
	
						// end itinerary marker
						this.trainStepMarkers.add(new MapboxBaseMarker(itinerarySection.getItinerary().getId())
								.withImageId(trainMarker)
								.withCoords(new LatLng(sEndAddress.getLatitude(), sEndAddress.getLongitude())));
					}
				}
	
	
				// Create options for all markers/polylines
				this.tripStepMarkersOptionsList = MapboxRendererUtils.getSymbolOptions(this.tripStepMarkers);
				// Converting to options here leaves only the create calls for the main thread.
				this.trainStepMarkersOptionsList = MapboxRendererUtils.getSymbolOptions(this.trainStepMarkers);
				this.poiMarkersOptionsList = MapboxRendererUtils.getSymbolOptions(this.poiMarkers);
				this.itineraryLineOptionsList = MapboxRendererUtils.getLineOptions(itineraryLines);
				this.pedestrianLineOptionsList = MapboxRendererUtils.getLineOptions(pedestrianLines);
				this.publicTransportLineOptionsList = MapboxRendererUtils.getLineOptions(publicTransportLines);
				return true;
	
			} catch (Exception e) {
				// Any failure is reported through ExceptionsHandler and yields false, so this step
				// draws nothing.
				ExceptionsHandler.handle(e);
				return false;
			}
		}
		
		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			
			// Guards against the task being cancelled after doInBackground has finished.
			if(isCancelled()) {
				return;
			}
	
			UserTripStepMapboxMapViewRenderer renderer = rendererWeakReference.get();
			if(renderer == null) {
				return;
			}
			
			// On false the map stays as clearDetails left it, with no partial drawing.
			if(!result) {
				return;
			}
			
			// render itinerary on map view
			MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, null);
			
			// Lines and markers go to the managers fetched in init. If init never ran these fields
			// are null, and the call fails here.
			renderer.bikeSectionLineManager.create(this.itineraryLineOptionsList);
			renderer.pedestrianSectionLineManager.create(this.pedestrianLineOptionsList);
			renderer.publicTransportSectionLineManager.create(this.publicTransportLineOptionsList);
			
			renderer.tripStepMarkerManager.create(this.tripStepMarkersOptionsList);
			renderer.trainStepMarkerManager.create(this.trainStepMarkersOptionsList);
			// After the POI symbols are created, displayTask is reset so later calls see no
			// pending task.
			renderer.poiMarkerManager.create(this.poiMarkersOptionsList);
	
			// reset task
			renderer.displayTask = null;
		}
	}

	
	
}
