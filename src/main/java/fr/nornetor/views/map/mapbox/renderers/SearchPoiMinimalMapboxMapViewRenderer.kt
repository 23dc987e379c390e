/*
 * Draws search results (parkings, bike stations and other points of interest) as Mapbox symbols on
 * the map's POI marker layer. display() clears the previous markers and cancels any running task,
 * then starts a DisplayAsyncTask. That task builds marker objects and symbol options off the UI
 * thread and records the image names it needs in the renderer's imagesToLoad. Its onPostExecute
 * then loads those images and creates every symbol in one call to the symbol manager. An id set
 * shared by the renderer and the task stops one id being drawn twice in a pass, and init must run
 * first because it supplies both the manager and that set.
 */
package fr.nornetor.views.map.mapbox.renderers

import android.content.Context
import android.os.AsyncTask
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.layers.Property
import fr.nornetor.R
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.utils.PoiCategoryCodes.Code
import fr.nornetor.views.map.NornetorMapView
import fr.nornetor.views.map.mapbox.MapboxMapView
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker
import fr.nornetor.views.map.mapbox.layers.MapboxBikeStationMarker
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager.LayerPriority
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils
import fr.nornetor.views.map.presenters.models.MinimalPoiModelMapRenderer
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel
import fr.telronex.nornetor.ui.map.SearchPoiStateModel
import fr.telronex.nornetor.ui.map.geoPoint
import fr.telronex.nornetor.ui.map.id
import org.joda.time.DateTime
import java.lang.ref.WeakReference

class SearchPoiMinimalMapboxMapViewRenderer : BaseMapboxMapViewModelRenderer(),
    MinimalPoiModelMapRenderer {

    var currentBoundsForAll: Bounds? = null
    /**
     * Taken from the map's POI_MARKERS annotation manager in init; while it is null, every ?. call
     * on it does nothing.
     */
    private var minimalPoiMarkerManager: SymbolManager? = null
    /**
     * Null until init; clear() swaps in a new set only when one already exists, so before init it
     * stays null.
     */
    var displayedMinimalPoiIds: MutableSet<Int>? = null
    /**
     * The task in flight; set back to null by clear() or when a successful onPostExecute finishes.
     */
    var displayAsyncTask: DisplayAsyncTask? = null

    override fun inject() {}

    override fun setListener(listener: NornetorMapView.Listener?) {}

    override fun init(
        context: Context,
        mapboxMapView: MapboxMapView
    ) {
        super.init(context, mapboxMapView)
        // The cast is to a nullable type, so a missing entry gives null, but an entry of another
        // manager type throws ClassCastException.
        val map = mapboxMapView.annotationManagersMap.get(LayerPriority.POI_MARKERS)
        minimalPoiMarkerManager = map as SymbolManager?
        displayedMinimalPoiIds = HashSet()
    }

    override fun refresh() {}

    override fun forceRefresh() = refresh()

    /**
     * Shows whatever list it is given, whatever the zoom.
     */
    override fun shouldDisplay(): Boolean = true

    /**
     * Counts the manager's annotations, so a null manager or an empty layer both read as not
     * displaying.
     */
    override fun isDisplaying(): Boolean = (minimalPoiMarkerManager?.annotations?.size() ?: 0) > 0

    /**
     * An empty list returns at once and leaves the current markers on the map.
     */
    override fun display(models: List<SearchMinimalPoiModel>) {
        if (!models.isEmpty()) {
            // clear() starts a new empty id set, so the new task treats every model as not yet
            // displayed.
            clear()
            if (displayAsyncTask != null) {
                displayAsyncTask?.cancel(true)
                displayAsyncTask = null
            }
            // No selected state is passed here, so the arrival marker branch in doInBackground
            // never runs for tasks started this way.
            displayAsyncTask = DisplayAsyncTask(this, models, null)
            displayAsyncTask!!.execute()
        }
    }

    override fun displayDetails(model: SearchMinimalPoiModel) {

    }

    /**
     * cancel(true) makes the task stop at its next isCancelled check, and AsyncTask does not call
     * onPostExecute on a cancelled task, so stale symbols are never created.
     */
    override fun clear() {
        currentBoundsForAll = null

        if (displayAsyncTask != null) {
            displayAsyncTask?.cancel(true)
            displayAsyncTask = null
        }

        minimalPoiMarkerManager?.deleteAll()
        // A new set instance is used rather than clearing the old one, so a task that still holds
        // the old set cannot leak ids into the next pass.
        displayedMinimalPoiIds = displayedMinimalPoiIds?.let { HashSet() }
    }

    override fun getMapView(): NornetorMapView = mapboxMapView


    /**
     * Holds the renderer only weakly so the background work does not keep it alive; every result
     * field is written in doInBackground and read in onPostExecute.
     */
    class DisplayAsyncTask constructor(
        renderer: SearchPoiMinimalMapboxMapViewRenderer,
        minimalPoiList: List<SearchMinimalPoiModel>,
        selected: SearchPoiStateModel?
    ) : AsyncTask<Void?, Void?, Boolean>() {
        var minimalPoiList: List<SearchMinimalPoiModel>
        var selected: SearchPoiStateModel?
        private val rendererWeakReference: WeakReference<SearchPoiMinimalMapboxMapViewRenderer>
        /**
         * Captured when the task is built; because display() calls clear() first, this is the
         * fresh set for the new pass.
         */
        private val displayedIds: MutableSet<Int>? = renderer.displayedMinimalPoiIds

        // Here is the list of the markers that will be created in UI Thread
        // Because Mapbox can not be set asynchronously
        var minimalPoiMarkers: MutableList<MapboxBaseMarker> = ArrayList()
        /**
         * Built in the background from minimalPoiMarkers, then handed to the symbol manager on the
         * UI thread.
         */
        var optionsMinimalPoiList: List<SymbolOptions> = ArrayList()

        init {
            rendererWeakReference = WeakReference(renderer)
            this.minimalPoiList = minimalPoiList
            this.selected = selected
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            // If the renderer has been garbage collected, returning false makes onPostExecute skip
            // all map work.
            val renderer = rendererWeakReference.get() ?: return false

            // The selected marker is added first and its id recorded, so a list model with the
            // same id is skipped below.
            selected?.let { currentSelected ->
                val selectedResourceName = renderer.context.resources.getResourceName(
                    R.drawable.ic_itinerary_arrival_marker
                )
                renderer.imagesToLoad.add(selectedResourceName)
                val selectedLatLng = LatLng(
                    currentSelected.geoPoint.latitude,
                    currentSelected.geoPoint.longitude
                )
                val id = currentSelected.id
                val selectedMarker = MapboxBaseMarker(id.toString()).withImageId(selectedResourceName).withCoords(selectedLatLng)
                    .withIconAnchor(Property.ICON_ANCHOR_BOTTOM).withIconSize(1.0f)
                minimalPoiMarkers.add(selectedMarker)

                displayedIds?.add(id)
            }

            if (minimalPoiList.isNotEmpty()) {
                for (model in minimalPoiList) {
                    // Checked once per model; returning false also skips building the symbol
                    // options.
                    if (isCancelled) {
                        return false
                    }

                    // Both parking icons are queued even when the marker is skipped, yet only the
                    // normal icon is used for the marker.
                    if (model is SearchMinimalPoiModel.Parking) {
                        // Create a placeholder for the icons
                        val normalResourceName = renderer.context.resources.getResourceName(
                            R.drawable.ic_marker_parking
                        )
                        val shelteredResourceName = renderer.context.resources.getResourceName(
                            R.drawable.ic_marker_parking_sheltered
                        )

                        // Add the icons to the list of images to be created
                        renderer.imagesToLoad.add(normalResourceName)
                        renderer.imagesToLoad.add(shelteredResourceName)

                        // Check if the marker is already displayed
                        val isDisplayable =
                            displayedIds?.contains(model.id) == false

                        // This is false when the id is already in the set and also when the set is
                        // null, because null == false is false. For example, two models with id 7
                        // give one marker, and with no set only the selected marker appears.
                        if (isDisplayable) {
                            // Add the marker to the list of markers to be displayed
                            val latLng = LatLng(
                                model.geoPoint.latitude,
                                model.geoPoint.longitude
                            )

                            // Unlike the selected marker, no icon size is set here.
                            val marker: MapboxBaseMarker =
                                MapboxBaseMarker(model.id.toString()).withImageId(normalResourceName)
                                    .withCoords(latLng)
                                    .withIconAnchor(Property.ICON_ANCHOR_BOTTOM)
                            minimalPoiMarkers.add(marker)
                            displayedIds?.add(model.id)
                        }
                    } else if (model is SearchMinimalPoiModel.Station) {
                        // Check if the marker is not already displayed
                        val isDisplayable =
                            displayedIds?.contains(model.id) == false

                        if (isDisplayable) {
                            // Every status other than CLOSED is shown as OPEN.
                            val newStatus: BikeStation.Status =
                                if (model.status == MinimalBikeStation.Status.CLOSED) {
                                    BikeStation.Status.CLOSED
                                } else {
                                    BikeStation.Status.OPEN
                                }

                            // Bitmap will be created during the image loader onPostExecute
                            val marker: MapboxBaseMarker = MapboxBikeStationMarker(
                                renderer.context,
                                BikeStation(
                                    model.id.toLong(),
                                    model.geoPoint.latitude,
                                    model.geoPoint.longitude,
                                    status = newStatus,
                                    capacity = model.capacity,
                                    availableBikes = model.availableBikes,
                                    availablePlaces = model.availablePlaces,
                                    updated = DateTime(model.updated?.toEpochMilliseconds())
                                )
                            )
                            // The station marker supplies its own image id, and the images for it
                            // are built from MapboxBikeStationMarker.bitmaps in onPostExecute.
                            renderer.imagesToLoad.add(marker.imageId)

                            minimalPoiMarkers.add(marker)
                            displayedIds?.add(model.id)
                        }
                    } else if (model is SearchMinimalPoiModel.Poi) {
                        // Create a placeholder for the icon
                        val markerResource =
                            Code.fromString(model.displayablePoiCategory.name).representation
                                .marker
                        // The icon is found by turning the category's enum name into a Code and
                        // taking its marker drawable.
                        val resourceName = renderer.context.resources.getResourceName(
                            markerResource
                        )

                        // Add the icon to the list of images to be created
                        renderer.imagesToLoad.add(resourceName)

                        // Check if the marker is already displayed
                        val isDisplayable =
                            displayedIds?.contains(model.id) == false

                        if (isDisplayable) {
                            // Add the marker to the list of markers to be displayed
                            val latLng = LatLng(
                                model.geoPoint.latitude,
                                model.geoPoint.longitude
                            )

                            val marker: MapboxBaseMarker =
                                MapboxBaseMarker(model.id.toString()).withImageId(resourceName)
                                    .withCoords(latLng)
                                    .withIconAnchor(Property.ICON_ANCHOR_BOTTOM)
                            minimalPoiMarkers.add(marker)
                            displayedIds?.add(model.id)
                        }
                    }
                }
            }

            // Conversion to symbol options happens here so that the UI thread only has to call
            // create().
            optionsMinimalPoiList = MapboxRendererUtils.getSymbolOptions(minimalPoiMarkers)
            return true
        }

        /**
         * Runs on the UI thread, where Mapbox allows symbols to be added.
         */
        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)

            val renderer = rendererWeakReference.get()
            // When the renderer is gone or the pass failed, nothing is drawn and displayAsyncTask
            // is left as it is.
            if (renderer != null && aBoolean) {

                // Asynchronously create the icons
                MapboxRendererUtils.loadImages(
                    renderer.context, renderer.mapboxMapView,
                    renderer.imagesToLoad, renderer.loadedImages, MapboxBikeStationMarker.bitmaps
                )

                // Create the markers in the UI Thread
                // Mapbox can not set markers in background
                renderer.minimalPoiMarkerManager?.iconAllowOverlap = true
                // Overlap is switched on before creation so that symbols which collide are all
                // still shown.
                renderer.minimalPoiMarkerManager?.create(optionsMinimalPoiList)

                // Dropping the finished task means a later clear() or display() has nothing to
                // cancel.
                renderer.displayAsyncTask = null
            }
        }
    }
}
