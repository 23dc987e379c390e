package fr.nornetor.views.map.mapbox.renderers

import android.content.Context
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.pois.repositories.PoiRepository
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.views.map.NornetorMapView
import fr.nornetor.views.map.mapbox.MapboxMapView
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager.LayerPriority
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils
import fr.nornetor.views.map.presenters.models.PoiMapViewModelRenderer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PoiMapboxMapViewRenderer : BaseMapboxMapViewModelRenderer(), PoiMapViewModelRenderer {

    /**
     * POI repository instance
     */
    @Inject
    lateinit var poiRepository: PoiRepository

    /**
     * Local POI repository instance
     */
    @Inject
    lateinit var localPoiDataSource: LocalPoiDataSource

    @Inject
    lateinit var localPoiCategoryDataSource: LocalPoiCategoryDataSource

    @Inject
    lateinit var scope: CoroutineScope

    protected var displayTask: Job? = null

    private var loadTask: Job? = null

    protected lateinit var poiMarkerManager: SymbolManager

    protected var selectedAnnotationList = mutableListOf<Symbol>()
    protected var selectedOptionsList = mutableListOf<SymbolOptions>()

    /**
     * Last bounds where data was loaded
     */
    protected var currentBounds: Bounds? = null

    /**
     * Displayed POIs ids
     */
    protected var displayedPoisIds = HashSet<Long>()

    override fun inject() {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            PoiMapboxMapViewRendererEntryPoint::class.java
        )
        // Fields are filled by return type; the entry point method names do not match the types
        // they return.
        poiRepository = entryPoint.poiManager()
        localPoiDataSource = entryPoint.poiRepository()
        localPoiCategoryDataSource = entryPoint.poiCategoryRepository()
        scope = entryPoint.scope()
    }

    override fun init(context: Context, mapboxMapView: MapboxMapView) {
        super.init(context, mapboxMapView)
        // Throws if the manager registered for POI_MARKERS is not a SymbolManager.
        poiMarkerManager = mapboxMapView.annotationManagersMap[LayerPriority.POI_MARKERS] as SymbolManager
        // Lets markers stay visible when their icons collide.
        poiMarkerManager.setIconAllowOverlap(true)
        // Starts each init with no POI marked as displayed.
        displayedPoisIds = HashSet()
    }

    override fun setListener(listener: NornetorMapView.Listener?) {
        // Listener is not used
    }

    /**
     * Display the POIs on the map
     * @param pois List of POIs
     *
     */
    override fun display(pois: List<Poi>) {
        // Reset previous jobs
        displayTask?.cancel()

        // Display new pois
        displayTask = scope.launch {
            // Cancelling the previous job makes the isActive checks in displayAsync skip its
            // remaining map updates, so only the latest list is applied.
            displayAsync(pois)
        }
    }

    /**
     * Display the Poi Details on the map
     * @param poi [Poi] to display.
     */
    override fun displayDetails(poi: Poi) {
        // Create the POI detail marker
        val symbol = MapboxRendererUtils.getMarkerForPoi(context, localPoiCategoryDataSource, poi.id.toString(), poi.point, poi.categories, imagesToLoad, true)
        MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, null)
        // Replaces any previous detail; the old detail symbol is removed on the next displayAsync
        // pass.
        selectedOptionsList = MapboxRendererUtils.getSymbolOptions(listOf(symbol))
        // Force an update of the displayed markers to update details
        forceRefresh()
    }

    override fun clearDetails() {
        selectedOptionsList.clear()
        // A refresh is only needed if a detail symbol was actually drawn.
        if (selectedAnnotationList.isNotEmpty()) {
            poiMarkerManager.delete(selectedAnnotationList)
            selectedAnnotationList.clear()
            forceRefresh()
        }
    }

    /**
     * Refresh the POIs display
     * > Call this method regularly to display and get new POIs data when reaching the bounds of the current displayed data
     * @see forceRefresh
     */
    override fun refresh() {
        if (shouldDisplay()) {
            if (shouldRefresh()) {
                // Update the current region
                val newBounds = Bounds(mapboxMapView.getCurrentCenter(), 1000)
                currentBounds = newBounds
                loadTask?.cancel()
                loadTask = scope.launch {
                    // Get the POIs in the bounds
                    val poisList = localPoiDataSource.inBounds(newBounds)
                    // Display the POIs
                    if (isActive) getMapView().poiManager.display(poisList)
                }
            }
        } else if (layersAreDisplayed()) {
            clear()
        }
    }

    /**
     * Force the POis display refresh
     * > Call this method to force the refresh of the POIs display for example after a user interaction
     * @see refresh
     */
    override fun forceRefresh() {
        // Clearing the bounds makes shouldRefresh true, so the next refresh reloads even inside
        // the same area.
        currentBounds = null
        refresh()
    }

    fun layersAreDisplayed(): Boolean {
        return isDisplaying()
    }

    override fun isDisplaying(): Boolean {
        // Counts every symbol, including the detail marker.
        return poiMarkerManager.annotations.size() > 0
    }

    /**
     * Returns true if the POIs layers should be refreshed
     */
    fun shouldRefresh(): Boolean {
        // Reload when nothing has been loaded yet or the visible area has left the loaded area;
        // reload also when no symbol is shown.
        val shouldUpdateData = currentBounds == null || currentBounds?.contains(mapboxMapView.getCurrentBounds()) == false
        return shouldUpdateData || !isDisplaying()
    }

    /**
     * Returns true if the POIs layers should be displayed according to the camera / data / user rules
     */
    override fun shouldDisplay(): Boolean {
        // Display the POIs only if the POIs are available and the layer is enabled
        return poiRepository.isReady && poiRepository.isEnabled &&
                // Display the POIs only if the zoom level is reached
                mapboxMapView.getCurrentZoomLevel() >= 14
    }

    /**
     * Clear the POIs layers from the map view
     */
    override fun clear() {
        // Cancelling the pending display keeps a running job from redrawing markers after the map
        // was cleared; selectedOptionsList is kept, so the detail comes back on the next display.
        currentBounds = null
        poiMarkerManager.deleteAll()
        displayedPoisIds.clear()
        selectedAnnotationList.clear()
        displayTask?.cancel()
        loadTask?.cancel()
    }

    override fun getMapView(): NornetorMapView = mapboxMapView

    suspend fun displayAsync(pois: List<Poi>) {
        // SymbolManager and image loading are touched on the main thread, whatever dispatcher the
        // injected scope uses.
        withContext(Dispatchers.Main) {
            try {
                // Put all the symbols in a list
                val mapboxBaseMarkers: MutableList<MapboxBaseMarker> = mutableListOf()
                var symbolOptions = mutableListOf<SymbolOptions>()
                val newPoisIds = HashSet<Long>()
                // The detail POI is drawn from selectedOptionsList, so its id (or -1 when no
                // detail is shown) is kept out of the regular markers to avoid drawing it twice.
                val displayedDetailId = if (selectedOptionsList.isNotEmpty()) selectedOptionsList[0].data?.asLong ?: -1L else -1L
                // Save the new POIs ids
                for (poi in pois) {
                    if (displayedDetailId != poi.id) newPoisIds.add(poi.id)
                }
                val deleteList: MutableList<Symbol> = mutableListOf()
                // Check if some POI is not anymore in the pois id - then remove it
                for (i in 0 until poiMarkerManager.annotations.size()) {
                    // Every symbol in this manager, regular or detail, carries its POI id as data,
                    // so the id can be read back here.
                    val symbol = poiMarkerManager.annotations.valueAt(i)
                    val id = symbol.data!!.asLong

                    if (!newPoisIds.contains(id)) {
                        deleteList.add(symbol)
                        // Forgetting the id lets the POI be created again if a later list contains
                        // it.
                        displayedPoisIds.remove(id)
                    }
                }
                // Delete items from the delete list
                if (deleteList.isNotEmpty() && isActive) poiMarkerManager.delete(deleteList)

                // Add new markers
                if ((pois.isNotEmpty() || displayedPoisIds.isNotEmpty()) && isActive) {
                    // Convert all the POI list to the symbol list
                    for (poi in pois) {
                        // Only POIs not already on the map are created, so existing symbols are
                        // kept rather than rebuilt.
                        if (displayedDetailId != poi.id && !displayedPoisIds.contains(poi.id)) {
                            val symbol = MapboxRendererUtils.getMarkerForPoi(context, localPoiCategoryDataSource, poi.id.toString(), poi.point, poi.categories, imagesToLoad, false)
                            mapboxBaseMarkers.add(symbol)
                            displayedPoisIds.add(poi.id)
                        }
                    }
                    symbolOptions = MapboxRendererUtils.getSymbolOptions(mapboxBaseMarkers)
                }
                // Create markers / symbols in the Mapbox Map
                if (isActive) {
                    // Load images
                    MapboxRendererUtils.loadImages(context, mapboxMapView, imagesToLoad, loadedImages, null)
                    if (selectedOptionsList.isNotEmpty()) {
                        // The detail symbol's id is never in newPoisIds, so it is deleted above on
                        // every pass and recreated here from selectedOptionsList.
                        if (selectedAnnotationList.isNotEmpty()) poiMarkerManager.delete(selectedAnnotationList)
                        selectedAnnotationList = poiMarkerManager.create(selectedOptionsList)
                    }
                    if (symbolOptions.isNotEmpty()) poiMarkerManager.create(symbolOptions)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        }
    }

    /**
     * Gives inject() access to singleton bindings.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PoiMapboxMapViewRendererEntryPoint {
        fun poiManager(): PoiRepository
        fun poiRepository(): LocalPoiDataSource
        fun poiCategoryRepository(): LocalPoiCategoryDataSource
        fun scope(): CoroutineScope
    }
}
