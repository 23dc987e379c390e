/*
 * Draws itineraries on a Mapbox map through annotation managers that are looked up by layer
 * priority: a main route with markers, alternative routes, walking and public transport legs,
 * shared-bike stations, a highlighted instruction, a dashed flyover sketch and an editable route
 * with draggable markers. Route display is split in two stages: LoadItineraryAsyncTask builds line
 * and symbol options on a worker thread, and its onPostExecute creates the annotations on the main
 * thread. Flags such as isDisplayingPreview and isDisplayingDetails are read by that task to
 * decide which list records the created lines, so that clearPreview and clearDetails later remove
 * only their own lines. inject and init must run before any display method, since these use the
 * bus, the data source and the managers that those two calls set. Dragging an edit marker posts an
 * OnEditItineraryDragEvent on the app bus instead of changing the route here.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolDragListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.engine.WaypointExtensionsKt;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.events.OnEditItineraryDragEvent;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseLine;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxBikeStationMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxItineraryEditStepMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.ItineraryMapViewRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one set of managers per map, shared by all display modes; each clear method empties only
 * the managers or tracked annotations of its own mode.
 */
public class ItineraryMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements ItineraryMapViewRenderer {
    /*********************************************************************************************/
    // ATTRIBUTES

    protected LoadItineraryAsyncTask loadItineraryTask;
    /**
     * Task started by displaySecondaryDetails; it is kept apart from loadItineraryTask so the two
     * loads can be cancelled separately.
     */
    protected LoadItineraryAsyncTask loadSecondaryItineraryTask;
    /**
     * Set by displayPreview and reset by clearPreview; while true, lines created by a finished
     * task are recorded in previewLines.
     */
    protected boolean isDisplayingPreview = false;
    /**
     * Set by displayFlyover and reset by clearFlyover.
     */
    protected boolean isDisplayingFlyover = false;
    /**
     * Set by displayDetails and displaySecondaryDetails and reset by clearDetails; a task copies
     * it when constructed and reads it again when it finishes.
     */
    protected boolean isDisplayingDetails = false;

    /**
     * Every manager below is fetched from mapboxMapView.annotationManagersMap in init and stays
     * null until then.
     */
    protected LineManager mainItineraryLineManager;
    protected LineManager secondaryItineraryLineManager;
    protected LineManager pedestrianMainItineraryLineManager;
    protected LineManager pedestrianSecondaryItineraryLineManager;
    protected LineManager pedestrianToArrivalMainItineraryLineManager;
    protected LineManager publicTransportMainItineraryLineManager;
    protected LineManager publicTransportSecondaryItineraryLineManager;

    /**
     * Holds only the single highlighted instruction segment, so clearItineraryInstruction can
     * empty it with deleteAll.
     */
    protected LineManager instructionsLineManager;
    protected SymbolManager itineraryMarkerManager;
    protected SymbolManager itineraryBikeStationMarkerManager;
    protected SymbolManager itineraryInstructionMarkerManager;
    /**
     * Created anew for each edit by displayItineraryEditMarkers and set back to null by
     * clearItineraryEdit.
     */
    protected SymbolManager itineraryDraggableMarkerManager;
    protected LineManager editItineraryLineManager;
    protected LineManager flyoverLineManager;
    /**
     * Symbols created by a finished task in itineraryMarkerManager; they are appended after each
     * load.
     */
    protected List<Symbol> mainItineraryMarkers = new ArrayList<>();
    /**
     * Flyover symbols tracked separately because they share itineraryMarkerManager with the route
     * markers, so clearFlyover can delete only these.
     */
    protected List<Symbol> flyoverMarkers = new ArrayList<>();
    /**
     * Main and secondary lines drawn while a preview was shown; they may belong to either line
     * manager.
     */
    protected List<Line> previewLines = new ArrayList<>();
    /**
     * Main and secondary lines drawn for details, removed by clearDetails through deleteOwnLines.
     */
    protected List<Line> detailsLine = new ArrayList<>();
    /**
     * Station symbols created here; they are deleted by list because the bike station manager is a
     * shared layer.
     */
    protected List<Symbol> itineraryStationMarkers = new ArrayList<>();

    /**
     * Route being edited; it is sent with every drag event and is null outside edit mode.
     */
    protected Itinerary editedItinerary;

    /**
     * Turns a waypoint index into a JSON number stored as symbol data, which is read back with
     * getAsInt when a marker is clicked or dragged.
     */
    public Gson gson;
    protected AppBus bus;
    protected LocalBikeStationDataSource localBikeStationDataSource;

    /*********************************************************************************************/
    // INITIALIZATION

    @Override
    public void inject() {
        // The dependencies come from the Hilt singleton component through the application context,
        // rather than through constructor injection.
        ItineraryMapboxMapViewRendererEntryPoint itineraryMapboxMapViewRendererEntryPoint =
                EntryPoints.get(BaseApplication.getAppContext(), ItineraryMapboxMapViewRendererEntryPoint.class);

        // The bus carries drag events out of edit mode.
        bus = itineraryMapboxMapViewRendererEntryPoint.getAppBus();
        // Used by the load task to resolve the selected station ids of shared-bike sections into
        // BikeStation objects.
        localBikeStationDataSource = itineraryMapboxMapViewRendererEntryPoint.getBikeStationRepository();
    }

    @Override
    public void init(Context context, MapboxMapView mapboxMapView) {
        // Base setup runs first; the managers are then fetched from the given view.
        super.init(context, mapboxMapView);

        gson = new Gson();

        // Each of these priorities must already be registered in the map with a manager of the
        // cast type; a missing line manager leaves a null here, which the setLineCap calls below
        // dereference.
        mainItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_LINESTRING);
        secondaryItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_SECONDARY_LINESTRING);
        editItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_EDIT_LINESTRING);
        instructionsLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_INSTRUCTION_LINESTRING);
        flyoverLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_FLYOVER);
        pedestrianMainItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_PEDESTRIAN);
        pedestrianSecondaryItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_SECONDRY_PEDESTRIAN);
        // Looks up the same ITINERARY_MAIN_PEDESTRIAN priority as
        // pedestrianMainItineraryLineManager, so both fields hold whatever manager is stored under
        // that key.
        pedestrianToArrivalMainItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_PEDESTRIAN);
        publicTransportMainItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MAIN_PUBLIC_TRANSPORT);
        publicTransportSecondaryItineraryLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_SECONDARY_PUBLIC_TRANSPORT);

        // Main and alternative routes are solid with round caps; the walking and transit managers
        // get square caps and a dash pattern of 2.5 line widths on, 2.5 off.
        mainItineraryLineManager.setLineCap("round");
        secondaryItineraryLineManager.setLineCap("round");
        pedestrianMainItineraryLineManager.setLineCap("square");
        pedestrianMainItineraryLineManager.setLineDasharray(new Float[]{2.5f, 2.5f});
        pedestrianToArrivalMainItineraryLineManager.setLineCap("square");
        pedestrianToArrivalMainItineraryLineManager.setLineDasharray(new Float[]{2.5f, 2.5f});
        pedestrianSecondaryItineraryLineManager.setLineCap("square");
        pedestrianSecondaryItineraryLineManager.setLineDasharray(new Float[]{2.5f, 2.5f});
        publicTransportMainItineraryLineManager.setLineCap("square");
        publicTransportMainItineraryLineManager.setLineDasharray(new Float[]{2.5f, 2.5f});
        publicTransportSecondaryItineraryLineManager.setLineCap("square");
        publicTransportSecondaryItineraryLineManager.setLineDasharray(new Float[]{2.5f, 2.5f});

        // Only itineraryMarkerManager is null-checked below; the instruction and station managers
        // are used later without a check.
        itineraryMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_MARKERS);
        itineraryInstructionMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.ITINERARY_INSTRUCTION_MARKERS);
        itineraryBikeStationMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.BIKE_STATION_MARKERS);

        // Route markers may overlap one another and other symbols, so collision placement never
        // hides a departure or arrival icon.
        if (itineraryMarkerManager != null) {
            itineraryMarkerManager.setIconAllowOverlap(true);
            itineraryMarkerManager.setIconIgnorePlacement(true);
        }
    }

    /*********************************************************************************************/
    // BASE ITINERARY METHODS

    @Override
    public void display(List<Itinerary> itineraries, String selectedItineraryId) {
        // clear also cancels both running tasks and removes every route line and marker, so the
        // new set replaces the old one instead of stacking on it.
        clear();

        if (loadItineraryTask != null) {
            loadItineraryTask.cancel(true);
            loadItineraryTask = null;
        }

        // isPrimaryTask is true, so onPostExecute resets loadItineraryTask; the thread pool
        // executor lets this load run in parallel with others instead of waiting in the default
        // serial queue.
        loadItineraryTask = new LoadItineraryAsyncTask(this, itineraries, selectedItineraryId, true);
        loadItineraryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void display(List<Itinerary> itineraries) {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void displayDetails(Itinerary requestedItinerary) {
        // Nothing is cleared here, so the detail lines are drawn on top of whatever is already
        // shown.
        if (loadItineraryTask != null) {
            loadItineraryTask.cancel(true);
            loadItineraryTask = null;
        }
        // Set before the task is built, because the constructor copies this flag into
        // isDetailsTask.
        isDisplayingDetails = true;
        loadItineraryTask = new LoadItineraryAsyncTask(this, Collections.singletonList(requestedItinerary), requestedItinerary.getId(),true);
        loadItineraryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void displayPreview(Itinerary previewItinerary) {
        // Preview lines are square-capped and undashed; this style stays on the shared main
        // manager for later loads as well.
        mainItineraryLineManager.setLineCap("square");
        mainItineraryLineManager.setLineDasharray(null);
        if (loadItineraryTask != null) {
            loadItineraryTask.cancel(true);
            loadItineraryTask = null;
        }

        // Must be true before the task finishes, since onPostExecute checks it to put the new
        // lines into previewLines.
        isDisplayingPreview = true;

        loadItineraryTask = new LoadItineraryAsyncTask(this, Collections.singletonList(previewItinerary), previewItinerary.getId(),true);
        loadItineraryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void displayItineraryInstruction(ItineraryInstruction instruction) {
        // Takes the geometry points from the previous instruction's index up to this one's, both
        // included; for example indexes 4 and 7 give points 4, 5, 6 and 7. With no previous
        // instruction the list stays empty.
        ArrayList<GeoPoint> geometry = new ArrayList<>();
        ItineraryInstruction previousInstruction = instruction.previous();
        if (previousInstruction != null) {
            // The loop reads from this instruction's own section geometry, so both indexes must be
            // valid positions in it.
            for (int i = previousInstruction.getIndexInGeometry(); i <= instruction.getIndexInGeometry(); i++) {
                geometry.add(instruction.section.getGeometry().get(i));
            }
        }
        // Delegates to the overload that draws an explicit point list.
        displayItineraryInstruction(instruction, geometry);
    }

    @Override
    public void displayItineraryInstruction(ItineraryInstruction instruction, ArrayList<GeoPoint> geometry) {
        // Only one instruction is highlighted at a time; the previous segment and marker are
        // removed first.
        clearItineraryInstruction();

        List<LatLng> listLatLng = new ArrayList<>();
        // Convert GeoPoints to LatLng
        for (GeoPoint geoPoint : geometry) {
            // GeoPoint is converted to Mapbox LatLng, keeping latitude first.
            listLatLng.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
        }
        // Instruction polyline
        LineOptions instructionLine = new LineOptions()
                .withLatLngs(listLatLng)
                .withLineWidth(5f)
                .withLineColor(ColorUtils.colorToRgbaString(context.getColor(R.color.itinerary_instruction)));
        // An empty geometry still creates a line annotation, with no points.
        instructionsLineManager.create(instructionLine);

        // The last instruction of a section gets no marker; with 5 instructions, indexes 0 to 3
        // get one and index 4 does not.
        if (instruction.getIndex() < instruction.section.getInstructions().size() - 1) {
            // Instruction marker
            String instructionMarkerId = context.getResources().getResourceName(R.drawable.ic_marker_itinerary_instruction);
            // The resource name doubles as the style image id; it is queued and loaded into the
            // style before a symbol refers to it.
            imagesToLoad.add(instructionMarkerId);
            MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_marker_itinerary_instruction);
            MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, null);

            // The marker sits at this instruction's point in the section geometry, which is the
            // end of the highlighted segment.
            GeoPoint lastInstructionPoint = instruction.section.getGeometry().get(instruction.getIndexInGeometry());

            SymbolOptions markerOptions = new SymbolOptions()
                    .withIconImage(instructionMarkerId)
                    .withLatLng(new LatLng(lastInstructionPoint.getLatitude(), lastInstructionPoint.getLongitude()));
            itineraryInstructionMarkerManager.create(markerOptions);
        }
    }

    @Override
    public void onItineraryEdit(Itinerary editedItinerary) {
        // A null route is ignored and any current edit stays on screen.
        if (editedItinerary == null)
            return;

        // Removes the previous edit lines and its draggable marker layer, which also sets
        // editedItinerary to null before the new one is stored.
        clearItineraryEdit();

        this.editedItinerary = editedItinerary;

        // Lines are drawn first, then the markers, which get a freshly added symbol layer.
        displayItineraryEditLines(editedItinerary);
        displayItineraryEditMarkers(editedItinerary);
    }

    public void displayItineraryEditLines(Itinerary editedItinerary) {
        // getLinesForItinerary fills the three lists by kind; the true flag matches the one the
        // load task uses for the selected route.
        ArrayList<MapboxBaseLine> primaryLineArray = new ArrayList<>();
        ArrayList<MapboxBaseLine> pedestrianLineArray = new ArrayList<>();
        ArrayList<MapboxBaseLine> publicTransportLineArray = new ArrayList<>();

        MapboxRendererUtils.getLinesForItinerary(context, primaryLineArray, pedestrianLineArray,
                publicTransportLineArray, editedItinerary, true);

        // All three kinds go into the single edit manager, so clearItineraryEdit removes them
        // together with one deleteAll.
        editItineraryLineManager.create(MapboxRendererUtils.getLineOptions(primaryLineArray));
        editItineraryLineManager.create(MapboxRendererUtils.getLineOptions(pedestrianLineArray));
        editItineraryLineManager.create(MapboxRendererUtils.getLineOptions(publicTransportLineArray));
    }

    public void displayItineraryEditMarkers(Itinerary editedItinerary) {
        // A new symbol layer at ITINERARY_EDIT_MARKERS priority is added to the current style for
        // each edit session.
        itineraryDraggableMarkerManager = (SymbolManager) mapboxMapView.addAnnotationLayerWithPriority(mapboxMapView.getMapboxMap(), mapboxMapView.getMapStyle(), SortableAnnotationManager.LayerPriority.ITINERARY_EDIT_MARKERS);
        itineraryDraggableMarkerManager.setIconAllowOverlap(true);
        // This listener is removed again in clearItineraryEdit before the manager reference is
        // dropped.
        itineraryDraggableMarkerManager.addDragListener(onItineraryEditMarkerDrag);

        // index counts every waypoint, including current-location ones that get no marker, so a
        // marker's data always equals its position in getWaypoints; with waypoints [current
        // location, A, B], A gets a step marker with data 1 and B an arrival marker with data 2.
        List<SymbolOptions> symbolOptionsArrayList = new ArrayList<>();
        int waypointsSize = editedItinerary.getWaypoints().size();
        int index = 0;
        for (Waypoint waypoint : editedItinerary.getWaypoints()) {
            if (!WaypointExtensionsKt.isCurrentLocation(waypoint, context)) {
                // The text anchor field holds a role tag (start, end, step or new_step) that
                // handleOnItineraryEditMarkerClick reads to restore the icon; the data holds the
                // waypoint index.
                if (index == 0) {
                    String departureId = context.getResources().getResourceName(R.drawable.ic_itinerary_departure_marker);
                    imagesToLoad.add(departureId);
                    MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_departure_marker);

                    SymbolOptions departureMarker = new SymbolOptions()
                            .withTextAnchor("start")
                            .withData(gson.toJsonTree(index))
                            .withLatLng(new LatLng(waypoint.getLatitude(), waypoint.getLongitude()))
                            .withIconImage(departureId);
                    symbolOptionsArrayList.add(departureMarker);
                } else if (index == waypointsSize - 1) {
                    String arrivalId = context.getResources().getResourceName(R.drawable.ic_itinerary_arrival_marker);
                    imagesToLoad.add(arrivalId);
                    MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_arrival_marker);

                    SymbolOptions arrivalMarker = new SymbolOptions()
                            .withTextAnchor("end")
                            .withData(gson.toJsonTree(waypointsSize - 1))
                            .withLatLng(new LatLng(waypoint.getLatitude(), waypoint.getLongitude()))
                            .withIconImage(arrivalId);
                    symbolOptionsArrayList.add(arrivalMarker);
                } else {
                    // Step icons are numbered per index; their bitmaps come from
                    // MapboxItineraryEditStepMarker.bitmaps, which is passed to loadImages below,
                    // so they are not queued for resizing.
                    String stepImageId = MapboxItineraryEditStepMarker.getStepImageId(context, index);
                    imagesToLoad.add(stepImageId);

                    SymbolOptions stepMarker = new SymbolOptions()
                            .withTextAnchor("step")
                            .withData(gson.toJsonTree(index))
                            .withLatLng(new LatLng(waypoint.getLatitude(), waypoint.getLongitude()))
                            .withIconImage(stepImageId);
                    symbolOptionsArrayList.add(stepMarker);
                }
            }
            index++;
        }

        // Specific to display a marker in the middle of the item
        if (editedItinerary.getWaypoints().size() == 2) {
            // Center of the route
            ItinerarySection section = editedItinerary.getSections().get((editedItinerary.getSections().size() - 1) / 2);
            GeoPoint nextStepPoint = section.getGeometry().get((section.getGeometry().size() - 1) / 2);

            String stepId = context.getResources().getResourceName(R.drawable.ic_itinerary_step_marker);
            imagesToLoad.add(stepId);
            MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_step_marker);

            // Data -1 marks this marker as a new step and not an existing waypoint; the drag event
            // carries that value on.
            SymbolOptions stepMarker = new SymbolOptions()
                    .withTextAnchor("new_step")
                    .withData(gson.toJsonTree(-1))
                    .withLatLng(new LatLng(nextStepPoint.getLatitude(), nextStepPoint.getLongitude()))
                    .withIconImage(stepId);
            symbolOptionsArrayList.add(stepMarker);
        }

        // Every queued image, including the numbered step bitmaps, is loaded before the symbols
        // that use them are created.
        MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, MapboxItineraryEditStepMarker.bitmaps);
        itineraryDraggableMarkerManager.create(symbolOptionsArrayList);
    }

    /**
     * A click toggles a marker between the selected icon, which is draggable, and its role icon,
     * which is not. The role icon is rebuilt from the text anchor tag, and for steps from the
     * index in the data; an unknown tag keeps the selected icon but turns dragging off.
     */
    public void handleOnItineraryEditMarkerClick(Symbol symbol) {
        String icSelectedMarkerId = context.getResources().getResourceName(R.drawable.ic_itinerary_selected_marker);

        // Comparing resource names tells whether the marker is currently selected.
        if (!symbol.getIconImage().equals(icSelectedMarkerId)) {
            symbol.setIconImage(icSelectedMarkerId);
            symbol.setDraggable(true);
        } else {
            symbol.setDraggable(false);
            switch (symbol.getTextAnchor()) {
                case "start":
                    symbol.setIconImage(context.getResources().getResourceName(R.drawable.ic_itinerary_departure_marker));
                    break;

                case "step":
                    symbol.setIconImage(MapboxItineraryEditStepMarker.getStepImageId(context, symbol.getData().getAsInt()));
                    break;

                case "end":
                    symbol.setIconImage(context.getResources().getResourceName(R.drawable.ic_itinerary_arrival_marker));
                    break;

                case "new_step":
                    symbol.setIconImage(context.getResources().getResourceName(R.drawable.ic_itinerary_step_marker));
                    break;
            }
        }
        // Changes on a Symbol reach the map only through update on its manager.
        itineraryDraggableMarkerManager.update(symbol);
    }

    /**
     * Shared instance so the same object can be added and removed on each new draggable manager.
     */
    public OnSymbolDragListener onItineraryEditMarkerDrag = new OnSymbolDragListener() {
        @Override
        public void onAnnotationDrag(Symbol symbol) {
        }

        @Override
        public void onAnnotationDragStarted(Symbol symbol) {
            // Map click and long-click handling stays off while a marker is being dragged.
            mapboxMapView.disableOnMapClickListener();
            mapboxMapView.disableOnMapLongClickListener();

            // Exposed through the public isDragging field so other code can tell that a drag is in
            // progress.
            isDragging = true;
        }

        @Override
        public void onAnnotationDragFinished(Symbol symbol) {
            // The click listeners are turned back on only after a short delay past the end of the
            // drag, not at once.
            isDragging = false;

            // Re-enable map clicks after a 200ms delay
            new Handler(context.getMainLooper()).postDelayed(() -> {
                mapboxMapView.enableOnMapClickListener();
                mapboxMapView.enableOnMapLongClickListener();
            }, 200);

            // The waypoint index stored on the marker, or -1 for the midway new_step marker.
            int selectedPointIndex = symbol.getData().getAsInt();

            GeoPoint newPoint = new GeoPoint(symbol.getLatLng().getLatitude(), symbol.getLatLng().getLongitude());

            // The route is not changed here; the bus receiver gets the edited itinerary, the index
            // and the dropped position and decides what to do.
            bus.post(new OnEditItineraryDragEvent(editedItinerary, selectedPointIndex, newPoint));
        }
    };

    /**
     * Written only by the drag listener: true from drag start to drag finish.
     */
    public boolean isDragging = false;

    /**
     * Requires an active edit session, since itineraryDraggableMarkerManager is null before
     * onItineraryEdit and after clearItineraryEdit. The marker gets the same new_step tag and -1
     * data as the midway marker, so clicks and drags treat it the same way.
     */
    public void addItineraryEditStepMarker(GeoPoint newPoint) {
        SymbolOptions stepMarker = new SymbolOptions()
                .withTextAnchor("new_step")
                .withData(gson.toJsonTree(-1))
                .withLatLng(new LatLng(newPoint.getLatitude(), newPoint.getLongitude()))
                .withIconImage(context.getResources().getResourceName(R.drawable.ic_itinerary_step_marker));
        itineraryDraggableMarkerManager.create(stepMarker);
    }

    @Override
    public void displayFlyover(ItineraryRequest.Builder itineraryRequestBuilder) {
        // clearFlyover resets the flag to false, so it is set to true again right after.
        clearFlyover();
        isDisplayingFlyover = true;

        List<LatLng> lineLatLng = new ArrayList<>();
        List<LatLng> markerLatLng = new ArrayList<>();

        // Waypoints without a location are skipped completely; a current-location waypoint stays
        // in the line but gets no marker.
        List<Waypoint> waypoints = itineraryRequestBuilder.getWaypoints();
        for (Waypoint waypoint : waypoints) {
            if (WaypointExtensionsKt.hasLocation(waypoint)) {
                LatLng latLng = new LatLng(waypoint.getLatitude(), waypoint.getLongitude());
                lineLatLng.add(latLng);

                if (!WaypointExtensionsKt.isCurrentLocation(waypoint, context)) {
                    markerLatLng.add(latLng);
                }
            }
        }
        // Both icons are queued and loaded into the style before the flyover markers use them.
        String flyoverId = context.getResources().getResourceName(R.drawable.ic_marker_itinerary_flyover);
        String arrivalId = context.getResources().getResourceName(R.drawable.ic_itinerary_arrival_marker);
        imagesToLoad.add(flyoverId);
        imagesToLoad.add(arrivalId);
        MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_marker_itinerary_flyover);
        MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_arrival_marker);

        MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, null);

        // The line is 80 percent opaque with round joins; the manager below sets a square cap and
        // dashes of 2 widths on, 2 off, on every call.
        LineOptions flightLineOptions = new LineOptions()
                .withLatLngs(lineLatLng)
                .withLineWidth(5f)
                .withLineJoin("round")
                .withLineOpacity(0.8f)
                .withLineColor(ColorUtils.colorToRgbaString(ContextCompat.getColor(context, R.color.itinerary_precalculated)));

        flyoverLineManager.setLineCap("square");
        flyoverLineManager.setLineDasharray(new Float[]{2f, 2f});
        flyoverLineManager.create(flightLineOptions);

        // The last marker point gets the bottom-anchored arrival icon at 1.3 times size and the
        // others the flyover icon; three marker points give two flyover icons and one arrival
        // icon.
        for (int i = 0; i < markerLatLng.size(); i++) {
            if (i < markerLatLng.size() - 1) {
                SymbolOptions flyoverMarker = new SymbolOptions()
                        .withLatLng(markerLatLng.get(i))
                        .withIconImage(flyoverId);
                // Created symbols are tracked so clearFlyover can remove them from the shared
                // route marker manager.
                flyoverMarkers.add(itineraryMarkerManager.create(flyoverMarker));
            } else {
                SymbolOptions arrivalMarker = new SymbolOptions()
                        .withLatLng(markerLatLng.get(i))
                        .withIconImage(arrivalId)
                        .withIconAnchor("bottom")
                        .withIconSize(1.3f);
                flyoverMarkers.add(itineraryMarkerManager.create(arrivalMarker));
            }
        }

        if (!isDisplayingFlyover)
            clearFlyover();
    }

    /**
     * Checked by a finished task to decide whether its detail lines should stay.
     */
    public boolean shouldDisplayDetails() {
        return isDisplayingDetails;
    }

    /**
     * An itinerary is shown whenever one is given, whatever the zoom.
     */
    @Override
    public boolean shouldDisplay() {
        return true;
    }

    @Override
    public boolean isDisplaying() {
        // Counts main route lines and any symbol in itineraryMarkerManager; flyover markers share
        // that manager, so a flyover alone also counts as displaying.
        return (mainItineraryLineManager != null && mainItineraryLineManager.getAnnotations().size() > 0)
                || (itineraryMarkerManager != null && itineraryMarkerManager.getAnnotations().size() > 0);
    }

    @Override
    public void clear() {
        // Both tasks are cancelled first; AsyncTask skips onPostExecute for a cancelled task, so
        // no late result redraws after the clear.
        if (loadItineraryTask != null) {
            loadItineraryTask.cancel(true);
            loadItineraryTask = null;
        }
        if (loadSecondaryItineraryTask != null) {
            loadSecondaryItineraryTask.cancel(true);
            loadSecondaryItineraryTask = null;
        }
        // deleteAll removes every route and flyover marker in this manager.
        if (itineraryMarkerManager != null) {
            itineraryMarkerManager.deleteAll();
        }
        // Only the station symbols created by this renderer are deleted, leaving other symbols in
        // the shared bike station layer.
        if (itineraryBikeStationMarkerManager != null && !itineraryStationMarkers.isEmpty()) {
            itineraryBikeStationMarkerManager.delete(itineraryStationMarkers);
            itineraryStationMarkers.clear();
        }
        // The instruction, edit and flyover managers are not touched here; each has its own clear
        // method.
        if (mainItineraryLineManager != null) {
            mainItineraryLineManager.deleteAll();
        }
        if (secondaryItineraryLineManager != null) {
            secondaryItineraryLineManager.deleteAll();
        }
        if (pedestrianToArrivalMainItineraryLineManager != null) {
            pedestrianToArrivalMainItineraryLineManager.deleteAll();
        }
        if (publicTransportMainItineraryLineManager != null) {
            publicTransportMainItineraryLineManager.deleteAll();
        }
        if (publicTransportSecondaryItineraryLineManager != null) {
            publicTransportSecondaryItineraryLineManager.deleteAll();
        }
        if (pedestrianMainItineraryLineManager != null) {
            pedestrianMainItineraryLineManager.deleteAll();
        }
        if (pedestrianSecondaryItineraryLineManager != null) {
            pedestrianSecondaryItineraryLineManager.deleteAll();
        }
    }


    @Override
    public void clearPreview(){
        // Only the lines recorded during preview are removed; the flag is reset only when there
        // was something to remove.
        if (!previewLines.isEmpty()) {
            deleteOwnLines(mainItineraryLineManager, previewLines);
            deleteOwnLines(secondaryItineraryLineManager, previewLines);
            isDisplayingPreview = false;
            previewLines.clear();
        }
    }

    @Override
    public void clearDetails(){
        // Lines are removed only if recorded, but the flag is always reset, so a task still
        // running will drop its detail lines when it finishes.
        if (!detailsLine.isEmpty()) {
            deleteOwnLines(mainItineraryLineManager, detailsLine);
            deleteOwnLines(secondaryItineraryLineManager, detailsLine);
            detailsLine.clear();
        }
        isDisplayingDetails = false;
    }

    /**
     * The list may hold lines from both managers, so a line is deleted only where the manager
     * currently holds that same object under its id; a line already gone, or an id now mapped to
     * another line, is skipped.
     */
    private static void deleteOwnLines(LineManager manager, List<Line> lines) {
        for (Line line : lines) {
            if (manager.getAnnotations().get(line.getId()) == line) {
                manager.delete(line);
            }
        }
    }

    @Override
    public void clearItineraryInstruction() {
        // Both are emptied fully, since they only ever hold the single highlighted instruction.
        if (instructionsLineManager != null) {
            instructionsLineManager.deleteAll();
        }

        if (itineraryInstructionMarkerManager != null) {
            itineraryInstructionMarkerManager.deleteAll();
        }
    }

    @Override
    public void clearFlyover() {
        // The flyover line manager is emptied entirely, but the markers are deleted by list
        // because they share itineraryMarkerManager with route markers.
        if (flyoverLineManager != null) {
            flyoverLineManager.deleteAll();
        }
        if (itineraryMarkerManager != null && !flyoverMarkers.isEmpty()) {
            itineraryMarkerManager.delete(flyoverMarkers);
            flyoverMarkers.clear();
        }
        isDisplayingFlyover = false;
    }

    @Override
    public void clearItineraryEdit() {
        // The edit line manager is emptied; the draggable layer loses its symbols and listener,
        // and the reference is dropped so the next edit creates a fresh one.
        if (editItineraryLineManager != null) {
            editItineraryLineManager.deleteAll();
        }
        if (itineraryDraggableMarkerManager != null) {
            itineraryDraggableMarkerManager.deleteAll();
            itineraryDraggableMarkerManager.removeDragListener(onItineraryEditMarkerDrag);
            itineraryDraggableMarkerManager = null;
        }


        // Drag events after this point would carry a null itinerary.
        editedItinerary = null;
    }


    /**
     * Nothing is redrawn; content changes only through the display and clear methods.
     */
    @Override
    public void refresh() {
    }

    /**
     * The listener is not stored; edit interactions go out through the bus instead.
     */
    @Override
    public void setListener(NornetorMapView.Listener listener) {
    }

    @Override
    public NornetorMapView getMapView() {
        return mapboxMapView;
    }

    @Override
    public void displaySecondaryDetails(List<Itinerary> itineraries) {
        // A null or empty list leaves the map and any running secondary task unchanged.
        if (itineraries == null || itineraries.isEmpty())
            return;

        // Only the previous secondary task is cancelled; a primary load keeps running.
        if (loadSecondaryItineraryTask != null) {
            loadSecondaryItineraryTask.cancel(true);
            loadSecondaryItineraryTask = null;
        }

        // Set before the task is built so its isDetailsTask copy is true.
        isDisplayingDetails = true;
        // With a null selected id no route matches, so every itinerary is drawn as a secondary
        // line and no route markers are made; false makes onPostExecute reset
        // loadSecondaryItineraryTask.
        loadSecondaryItineraryTask = new LoadItineraryAsyncTask(this, itineraries, null, false);
        // execute uses AsyncTask's default serial executor, unlike the thread pool used by the
        // primary loads.
        loadSecondaryItineraryTask.execute();
    }

    /*********************************************************************************************/
    // LOAD ITINERARY TASK

    public static class LoadItineraryAsyncTask extends AsyncTask<Void, Void, Boolean> {
        public final WeakReference<ItineraryMapboxMapViewRenderer> rendererWeakReference;
        public final List<Itinerary> itineraries;
        public final String selectedItineraryId;
        /**
         * Each of these is filled in doInBackground and read in onPostExecute.
         */
        public List<MapboxBaseLine> mainItineraryMapboxLines;
        public List<MapboxBaseLine> secondaryItineraryMapboxLines;
        public List<MapboxBaseLine> pedestrianMapboxLines;
        public List<MapboxBaseLine> pedestrianToArrivalLine;

        public List<MapboxBaseLine> publicTransportMapboxLines;
        public List<MapboxBaseMarker> mainItineraryMarkers;
        public List<MapboxBaseMarker> bikeStationMarkers;

        public List<SymbolOptions> bikeStationOptions;
        public List<LineOptions> mainPedestrianLineOptions;
        public List<LineOptions> mainPublicTransportLineOptions;
        public List<LineOptions> secondaryPedestrianLineOptions;
        public List<LineOptions> mainPedestrianToArrivalLineOptions;

        /**
         * Tells onPostExecute which renderer task field to reset when it finishes.
         */
        public boolean isPrimaryTask = false;
        /**
         * Copy of the renderer's details flag when the task was built, so a details load keeps
         * recording its lines even if the flag changes meanwhile.
         */
        public final boolean isDetailsTask;

        public List<LineOptions> mainItineraryLineOptions;
        public List<LineOptions> secondaryItineraryLineOptions;
        public List<SymbolOptions> mainItinerarySymbolOptions;

        public LoadItineraryAsyncTask(ItineraryMapboxMapViewRenderer renderer, List<Itinerary> itineraries, String selectedItineraryId, boolean isPrimaryTask) {
            this.rendererWeakReference = new WeakReference<>(renderer);
            this.itineraries = itineraries;
            this.selectedItineraryId = selectedItineraryId;
            this.mainItineraryMarkers = new ArrayList<>();
            this.pedestrianMapboxLines = new ArrayList<>();
            this.bikeStationMarkers = new ArrayList<>();
            this.mainItineraryMapboxLines = new ArrayList<>();
            this.publicTransportMapboxLines = new ArrayList<>();
            this.secondaryItineraryMapboxLines = new ArrayList<>();
            this.pedestrianToArrivalLine = new ArrayList<>();
            this.isPrimaryTask = isPrimaryTask;
            // Read on the calling thread, before the task starts.
            this.isDetailsTask = renderer.isDisplayingDetails;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                ItineraryMapboxMapViewRenderer renderer = rendererWeakReference.get();
                // Returning false makes onPostExecute return without drawing anything.
                if (renderer == null || itineraries == null || itineraries.isEmpty()) {
                    return false;
                }

                // Resource names serve as style image ids; they are added to the renderer's shared
                // queue and loaded in onPostExecute.
                String departureId = renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_departure_marker);
                String arrivalId = renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_arrival_marker);
                String stepId = renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_step_marker);
                String selectedMarkerId = renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_selected_marker);

                renderer.imagesToLoad.add(departureId);
                renderer.imagesToLoad.add(arrivalId);
                renderer.imagesToLoad.add(stepId);
                renderer.imagesToLoad.add(selectedMarkerId);

                MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_departure_marker);
                MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_arrival_marker);
                MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_step_marker);
                MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_selected_marker);

                Itinerary selectedItinerary = null;
                // First pass: finds the selected route and builds its lines and markers; the break
                // stops at the first match.
                for (Itinerary it : itineraries) {
                    if (isCancelled()) return false;

                    if (it.getId().equals(selectedItineraryId)) {
                        selectedItinerary = it;

                        MapboxRendererUtils.getLinesForItinerary(renderer.context,
                                mainItineraryMapboxLines, pedestrianMapboxLines,
                                publicTransportMapboxLines, it, true);

                        // Only lines already in the list, those of the selected route, are
                        // recoloured; transit lines added by the second pass keep the colour that
                        // getLinesForItinerary gave them.
                        for (MapboxBaseLine mapboxBaseLine : publicTransportMapboxLines) {
                            mapboxBaseLine.setLineColor(ContextCompat.getColor(renderer.context, R.color.itinerary_public_transport));
                        }

                        // Markers
                        List<GeoAddress> steps = ItineraryWaypoints.toGeoAddresses(renderer.context, it.getSteps());

                        GeoAddress departure = ItineraryWaypoints.toGeoAddress(renderer.context, it.getDeparture());
                        GeoAddress arrival = ItineraryWaypoints.toGeoAddress(renderer.context, it.getArrival());

                        // Current-location and bike-station points get no route marker;
                        // shared-bike stations are drawn by the section loop further down.
                        if (!departure.isCurrentLocation() && !departure.isBikeStation()) {
                            MapboxBaseMarker departureMarker = new MapboxBaseMarker(it.getId())
                                    .withImageId(departureId)
                                    .withCoords(new LatLng(departure.getLatitude(), departure.getLongitude()));
                            mainItineraryMarkers.add(departureMarker);
                        }

                        for (GeoAddress step : steps) {
                            if (isCancelled()) return false;

                            if (!step.isCurrentLocation() && !step.isBikeStation()) {
                                MapboxBaseMarker awayMarker = new MapboxBaseMarker(it.getId())
                                        .withImageId(stepId)
                                        .withCoords(new LatLng(step.getLatitude(), step.getLongitude()));

                                mainItineraryMarkers.add(awayMarker);
                            }
                        }

                        // The arrival marker snaps to the route end when the arrival is less than
                        // 20 away from it, for example a gap of 12; for a gap of 45 the marker
                        // stays at the arrival and a two-point walking line is added from the
                        // route end to it.
                        if (!arrival.isCurrentLocation() && !arrival.isBikeStation()) {
                            // We check if the last point of the itinerary is too far from the arrival point.
                            GeoPoint arrivalPoint = arrival.toGeoPoint();

                            try {
                                GeoPoint lastGeometryPointOfItinerary =
                                        it.getLastSection().getGeometry().get(it.getLastSection().getGeometry().size() - 1);

                                if (arrivalPoint.distanceTo(lastGeometryPointOfItinerary) < 20)
                                    arrivalPoint = lastGeometryPointOfItinerary;
                                else {
                                    List<GeoPoint> additionArrivalWalkPoint = new ArrayList<>();
                                    additionArrivalWalkPoint.add(lastGeometryPointOfItinerary);
                                    additionArrivalWalkPoint.add(arrivalPoint);

                                    pedestrianToArrivalLine.add(new MapboxBaseLine(renderer.context, additionArrivalWalkPoint, true));
                                }

                            } catch (Exception e) {
                                ExceptionsHandler.handle(e);
                            }

                            MapboxBaseMarker arrivalMarker;

                            // A route followed by another itinerary ends with a step icon, and
                            // only the final one gets the arrival icon.
                            if (it.getNextItineraryId() == null)
                                arrivalMarker = new MapboxBaseMarker(it.getId())
                                        .withImageId(arrivalId)
                                        .withCoords(new LatLng(arrivalPoint.getLatitude(), arrivalPoint.getLongitude()))
                                        .withIconAnchor("bottom")
                                        .withIconSize(1.3f);
                            else
                                arrivalMarker = new MapboxBaseMarker(it.getId())
                                        .withImageId(stepId)
                                        .withCoords(new LatLng(arrivalPoint.getLatitude(), arrivalPoint.getLongitude()))
                                        .withIconAnchor("bottom")
                                        .withIconSize(1.3f);

                            mainItineraryMarkers.add(arrivalMarker);
                        }

                        break;
                    }
                }

                // Station markers are added only for shared bikes, for bike sections whose from or
                // to station id is above zero and found in the local data source.
                if (selectedItinerary != null) {
                    for (ItinerarySection section : selectedItinerary.getSections()) {
                        if (isCancelled())
                            return false;

                        if (selectedItinerary.getBikeType() == ItineraryBikeType.SHARED && section.isBike()) {
                            if (section.getBikeDetails() != null && section.getBikeDetails().getBikeStations() != null) {

                                if (section.getBikeDetails().getBikeStations().getFrom() != null &&
                                        section.getBikeDetails().getBikeStations().getFrom().getSelected() > 0) {
                                    BikeStation station = renderer.localBikeStationDataSource.get(section.getBikeDetails().getBikeStations().getFrom().getSelected());

                                    if (station != null) {
                                        MapboxBaseMarker bikeStationMarker = new MapboxBikeStationMarker(renderer.context, station);
                                        bikeStationMarkers.add(bikeStationMarker);
                                        // Each station marker brings its own image id, queued with
                                        // the others.
                                        renderer.imagesToLoad.add(bikeStationMarker.imageId);
                                    }
                                }

                                if (section.getBikeDetails().getBikeStations().getTo() != null
                                        && section.getBikeDetails().getBikeStations().getTo().getSelected() > 0) {
                                    BikeStation station = renderer.localBikeStationDataSource.get(section.getBikeDetails().getBikeStations().getTo().getSelected());

                                    if (station != null) {
                                        MapboxBaseMarker bikeStationMarker = new MapboxBikeStationMarker(renderer.context, station);
                                        bikeStationMarkers.add(bikeStationMarker);
                                        renderer.imagesToLoad.add(bikeStationMarker.imageId);
                                    }
                                }
                            }
                        }
                    }
                }

                // Second pass: every other route goes to the secondary lines, while its walking
                // and transit lines are appended to the same lists as the selected route's.
                for (Itinerary it : itineraries) {
                    if (isCancelled()) return false;

                    if (!it.getId().equals(selectedItineraryId)) {
                        MapboxRendererUtils.getLinesForItinerary(renderer.context,
                                secondaryItineraryMapboxLines, pedestrianMapboxLines,
                                publicTransportMapboxLines, it, false);
                    }
                }

                // Converting to options here keeps the main thread work in onPostExecute down to
                // creating annotations.
                this.mainItinerarySymbolOptions = MapboxRendererUtils.getSymbolOptions(mainItineraryMarkers);
                this.bikeStationOptions = MapboxRendererUtils.getSymbolOptions(bikeStationMarkers);
                this.mainItineraryLineOptions = MapboxRendererUtils.getLineOptions(mainItineraryMapboxLines);
                this.secondaryItineraryLineOptions = MapboxRendererUtils.getLineOptions(secondaryItineraryMapboxLines);

                // Walking lines are split by their isPrimary flag into the main and secondary
                // walking managers.
                List<MapboxBaseLine> primaryPedestrianLines = new ArrayList<>();
                List<MapboxBaseLine> secondaryPedestrianLines = new ArrayList<>();
                for (MapboxBaseLine line : pedestrianMapboxLines) {
                    if (line.isPrimary)
                        primaryPedestrianLines.add(line);
                    else
                        secondaryPedestrianLines.add(line);
                }

                this.mainPedestrianToArrivalLineOptions = MapboxRendererUtils.getLineOptions(pedestrianToArrivalLine);
                this.mainPedestrianLineOptions = MapboxRendererUtils.getLineOptions(primaryPedestrianLines);
                this.secondaryPedestrianLineOptions = MapboxRendererUtils.getLineOptions(secondaryPedestrianLines);

                // All transit lines, selected and not, go to the main public transport manager;
                // the secondary transit manager gets none from this task.
                this.mainPublicTransportLineOptions = MapboxRendererUtils.getLineOptions(publicTransportMapboxLines);
                return true;
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean processingSuccess) {
            super.onPostExecute(processingSuccess);

            ItineraryMapboxMapViewRenderer renderer = rendererWeakReference.get();
            // Also stops when the renderer has been collected.
            if (renderer == null || !processingSuccess) {
                return;
            }

            // Images must be in the style before the symbols and lines that refer to them are
            // created.
            MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, null);

            // The created lines are kept so they can be recorded below for later targeted removal.
            List<Line> lines = renderer.mainItineraryLineManager.create(mainItineraryLineOptions);
            List<Line> secondaryLines = renderer.secondaryItineraryLineManager.create(secondaryItineraryLineOptions);

            // Preview takes priority; a load during details records its lines under details, even
            // if the renderer flag was reset after the task was built.
            if (renderer.isDisplayingPreview) {
                renderer.previewLines.addAll(lines);
                renderer.previewLines.addAll(secondaryLines);
            } else if (renderer.isDisplayingDetails || isDetailsTask) {
                renderer.detailsLine.addAll(lines);
                renderer.detailsLine.addAll(secondaryLines);
            }

            renderer.pedestrianToArrivalMainItineraryLineManager.create(mainPedestrianToArrivalLineOptions);
            renderer.pedestrianMainItineraryLineManager.create(mainPedestrianLineOptions);
            renderer.pedestrianSecondaryItineraryLineManager.create(secondaryPedestrianLineOptions);

            renderer.publicTransportMainItineraryLineManager.create(mainPublicTransportLineOptions);

            // Created symbols are appended to the renderer's lists, so markers from earlier loads
            // remain tracked until cleared.
            renderer.mainItineraryMarkers.addAll(renderer.itineraryMarkerManager.create(mainItinerarySymbolOptions));
            renderer.itineraryStationMarkers.addAll(renderer.itineraryBikeStationMarkerManager.create(bikeStationOptions));

            // If details were cleared while this task ran, the detail lines just drawn are removed
            // again; for example displayDetails followed by clearDetails before completion draws
            // and then deletes them at once.
            if (!renderer.shouldDisplayDetails()) {
                renderer.clearDetails();
            }

            // Only the field for this task's slot is reset, so the other slot's task stays
            // referenced.
            if (isPrimaryTask) {
                renderer.loadItineraryTask = null;
            } else {
                renderer.loadSecondaryItineraryTask = null;
            }
        }
    }

    /*********************************************************************************************/
    // INJECTION

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ItineraryMapboxMapViewRendererEntryPoint {
        /**
         * Bus used to post drag events from edit mode.
         */
        AppBus getAppBus();

        /**
         * Despite the name, returns the local station data source used by the load task.
         */
        LocalBikeStationDataSource getBikeStationRepository();
    }
}
