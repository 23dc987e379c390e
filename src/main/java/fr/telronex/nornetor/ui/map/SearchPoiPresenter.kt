/*
 * Drives the nearby-points search screen by turning repository results into list and detail
 * states, all published through one StateFlow. Each public call launches a coroutine in the
 * presenter's scope. That coroutine uses the DisplayablePoiCategory to pick the parking,
 * bike-station or generic POI path, fetches from the matching repository, maps the entities to
 * SearchMinimalPoiModel or SearchPoiStateModel with a distance to the search centre, and sets the
 * state. loadList records the category, bounds and result list that refreshListIfNecessary and
 * loadDetails later rely on, so a list load must come before those calls can do anything useful.
 * Top-level extensions give common id and geoPoint access across the model variants and do the
 * entity-to-model mapping.
 */
package fr.telronex.nornetor.ui.map

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.parkings.BikeParking
import fr.telronex.nornetor.data.parkings.MinimalBikeParking
import fr.telronex.nornetor.data.parkings.repositories.BikeParkingRepository
import fr.telronex.nornetor.data.pois.MinimalPoi
import fr.telronex.nornetor.data.pois.Poi
import fr.telronex.nornetor.data.pois.repositories.PoiRepository
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The optional scope is handed to BasePresenter, and every public loader launches in customScope
 * and returns that Job.
 */
open class SearchPoiPresenter(
    customScope: CoroutineScope? = null,
    private val bikeStationRepository: BikeStationRepository,
    private val bikeParkingRepository: BikeParkingRepository,
    private val poiRepository: PoiRepository,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter<SearchPoiState>(SearchPoiState.LoadingList, customScope) {

    /**
     * Read-only view of the state held by BasePresenter, starting at LoadingList; every branch
     * below writes _state rather than this.
     */
    val state: StateFlow<SearchPoiState> = _state.asStateFlow()
    /**
     * Bounds of the last list request. It stays null until loadList runs, which keeps
     * refreshListIfNecessary a no-op and gives the detail loaders a null centre for their
     * distance.
     */
    private var currentBounds: Bounds? = null

    /* Contient la liste des POI de la dernière recherche */
    private val currentSearchMinimalPoiModel = ArrayList<SearchMinimalPoiModel>()

    /**
     * Category of the last list request, PARKING before any request; loadDetails falls back to it
     * when no category is given.
     */
    private var currentDisplayablePoiCategory: DisplayablePoiCategory =
        DisplayablePoiCategory.PARKING

    /**
     * Sets the error state at once, without a coroutine, and leaves the stored bounds and list
     * untouched.
     */
    fun hasNoLocation() {
        _state.value = SearchPoiState.ErrorList(ErrorStateType.NoGps)
    }

    /**
     * Doit déclencher le téléchargement d'une liste de POI si
     * [geoPoint] est trop éloigné du [geoPoint] d'origine
     */
    fun refreshListIfNecessary(geoPoint: GeoPoint, displayablePoiCategory: DisplayablePoiCategory): Job =
        customScope.launch {
            // Without a previous search there is no origin to compare against, so nothing is
            // reloaded.
            val bounds = currentBounds ?: return@launch
            val currentPosition = bounds.center

            // Reloads only once the point is more than a third of the passed category's search
            // radius from the last centre. For example, a radius of 900 gives a threshold of 300,
            // so a move of 350 reloads and a move of 250 does not. The radius comes from the
            // argument, which may differ from the category last searched.
            if(currentPosition != null
                && currentPosition.distanceTo(geoPoint) > displayablePoiCategory.searchRadius / 3
            ) {
                // With refreshing = false, the resulting Empty or DisplayList state carries null
                // bounds instead of the new search bounds.
                loadList(geoPoint, displayablePoiCategory, refreshing = false)
            }
        }

    /**
     * Explicit load that runs the same path with refreshing = true, so the emitted state carries
     * the search bounds.
     */
    fun loadList(geoPoint: GeoPoint, displayablePoiCategory: DisplayablePoiCategory): Job =
        customScope.launch {
            loadList(geoPoint, displayablePoiCategory, refreshing = true)
        }

    /**
     * Shared list path. The category and bounds are stored before the fetch, so even a failed
     * fetch moves the origin used by refreshListIfNecessary, while the previous result list stays
     * in place.
     */
    private suspend fun loadList(
        geoPoint: GeoPoint,
        displayablePoiCategory: DisplayablePoiCategory,
        refreshing: Boolean
    ) {
        // The search box is built from the point and the category's radius, and its center is the
        // reference for every distance computed below.
        val bounds = Bounds(geoPoint, displayablePoiCategory.searchRadius)
        // A screen view is tracked on every load, including the automatic reloads from
        // refreshListIfNecessary.
        analyticsTracker.screenView(ScreenView.ProximityPoi(displayablePoiCategory))
        _state.value = SearchPoiState.LoadingList
        currentDisplayablePoiCategory = displayablePoiCategory
        currentBounds = bounds

        // PARKING and BIKESTATION have dedicated repositories; every other category goes through
        // the generic POI repository, filtered by its sub-categories.
        when (displayablePoiCategory) {
            DisplayablePoiCategory.PARKING -> {
                loadParkingsList(bounds, refreshing)
            }

            DisplayablePoiCategory.BIKESTATION -> {
                loadStationsList(bounds, refreshing)
            }

            else -> {
                loadPoiList(bounds, displayablePoiCategory, refreshing)
            }
        }
    }

    /**
     * The default applies only when the argument is omitted, and the elvis also covers an explicit
     * null; the state moves to LoadingDetails before any fetch.
     */
    fun loadDetails(id: Int, displayablePoiCategory: DisplayablePoiCategory? = currentDisplayablePoiCategory, forceRefresh: Boolean): Job = customScope.launch {
        val category = displayablePoiCategory ?: currentDisplayablePoiCategory
        _state.value = SearchPoiState.LoadingDetails
        // The parking and station repositories take Long ids, so the Int from the list model is
        // widened; the POI repository takes the Int as is.
        when(category) {
            DisplayablePoiCategory.PARKING -> {
                loadParkingDetails(id.toLong(), forceRefresh)
            }

            DisplayablePoiCategory.BIKESTATION -> {
                loadStationDetails(id.toLong(), forceRefresh)
            }

            else -> {
                loadPoiDetails(id, category, forceRefresh)
            }
        }
    }

    /**
     * Each distance runs from the bounds centre to the entity's location, and the displayed list
     * is sorted by the model geoPoint against that same centre.
     */
    private suspend fun loadParkingsList(bounds: Bounds, refreshing: Boolean) {
        runCatching {
            bikeParkingRepository.getInBounds(bounds)
        }.onSuccess { list ->
            val minimalPOIs = list.map {
                it.toSearchMinimalPoiModel(it.location.distanceTo(bounds.center))
            }

            // The stored list is replaced only on success and keeps repository order; only the
            // emitted copy is sorted, nearest first.
            currentSearchMinimalPoiModel.clear()
            currentSearchMinimalPoiModel.addAll(minimalPOIs)

            // An empty result still clears the stored list, so a later DisplayDetails carries an
            // empty list.
            if (list.isEmpty()) {
                _state.value = SearchPoiState.Empty(bounds.takeIf { refreshing })
            } else {
                _state.value = SearchPoiState.DisplayList(
                    minimalPOIs.sortedBy { it.geoPoint.distanceTo(bounds.center) }.toImmutableList(),
                    bounds.takeIf { refreshing })
            }
        }.onFailure {
            // Any exception from the repository becomes an ErrorList through ErrorStateType.from,
            // and the stored list from the previous search is kept.
            _state.value = SearchPoiState.ErrorList(ErrorStateType.from(it))
        }
    }

    /**
     * Same flow as loadParkingsList, run against the bike-station repository.
     */
    private suspend fun loadStationsList(bounds: Bounds, refreshing: Boolean) {
        runCatching {
            bikeStationRepository.getInBounds(bounds)
        }.onSuccess { list ->
            val minimalPOIs = list.map {
                it.toSearchMinimalPoiModel(it.location.distanceTo(bounds.center))
            }
            currentSearchMinimalPoiModel.clear()
            currentSearchMinimalPoiModel.addAll(minimalPOIs)

            if (list.isEmpty()) {
                _state.value = SearchPoiState.Empty(bounds.takeIf { refreshing })
            } else {
                _state.value = SearchPoiState.DisplayList(
                    minimalPOIs.sortedBy { it.geoPoint.distanceTo(bounds.center) }.toImmutableList(),
                    bounds.takeIf { refreshing })
            }
        }.onFailure {
            _state.value = SearchPoiState.ErrorList(ErrorStateType.from(it))
        }
    }

    /**
     * Same flow through the generic repository, which receives the category's sub-categories; the
     * category is also copied into each Poi model.
     */
    private suspend fun loadPoiList(
        bounds: Bounds,
        category: DisplayablePoiCategory,
        refreshing: Boolean
    ) {
        runCatching {
            poiRepository.getInBounds(bounds, category.subCategories)
        }.onSuccess { list ->
            val minimalPOIs = list.map {
                it.toSearchMinimalPoiModel(category, it.location.distanceTo(bounds.center))
            }

            currentSearchMinimalPoiModel.clear()
            currentSearchMinimalPoiModel.addAll(minimalPOIs)

            if (list.isEmpty()) {
                _state.value = SearchPoiState.Empty(bounds.takeIf { refreshing })
            } else {
                _state.value = SearchPoiState.DisplayList(
                    minimalPOIs.sortedBy { it.geoPoint.distanceTo(bounds.center) }.toImmutableList(),
                    bounds.takeIf { refreshing })
            }
        }.onFailure {
            _state.value = SearchPoiState.ErrorList(ErrorStateType.from(it))
        }
    }

    /**
     * Detail loads pair the fetched entity with the last search list, taken as an immutable
     * snapshot so that a later clear and addAll cannot change what this state holds.
     */
    private suspend fun loadParkingDetails(
        id: Long,
        updateFromNetwork: Boolean
    ) {
        runCatching {
            // The !! turns a missing parking into a NullPointerException, which onFailure reports
            // as ErrorDetails.
            bikeParkingRepository.get(id, updateFromNetwork)!!
        }.onSuccess {
            // The distance uses the last search centre, which is passed as null when no list has
            // been loaded.
            _state.value = SearchPoiState.DisplayDetails(
                currentSearchMinimalPoiModel.toImmutableList(),
                it.toSearchPoiStateModel(it.location.distanceTo(currentBounds?.center))
            )
        }.onFailure {
            _state.value = SearchPoiState.ErrorDetails(ErrorStateType.from(it))
        }
    }

    private suspend fun loadStationDetails(
        id: Long,
        updateFromNetwork: Boolean
    ) {
        runCatching {
            // As for parkings, a missing station becomes a NullPointerException and ends in
            // ErrorDetails.
            bikeStationRepository.get(id, updateFromNetwork)!!
        }.onSuccess {
            _state.value = SearchPoiState.DisplayDetails(
                currentSearchMinimalPoiModel.toImmutableList(),
                it.toSearchPoiStateModel(it.location.distanceTo(currentBounds?.center))
            )
        }.onFailure {
            _state.value = SearchPoiState.ErrorDetails(ErrorStateType.from(it))
        }
    }

    /**
     * The detail model gets its displayable category from this argument and its poiCategory from
     * the fetched entity.
     */
    private suspend fun loadPoiDetails(
        id: Int,
        poiCategory: DisplayablePoiCategory,
        updateFromNetwork: Boolean
    ) {
        runCatching {
            poiRepository.get(id, updateFromNetwork)
        }.onSuccess {
            _state.value = SearchPoiState.DisplayDetails(
                currentSearchMinimalPoiModel.toImmutableList(),
                it.toSearchPoiStateModel(poiCategory, it.location.distanceTo(currentBounds?.center))
            )
        }.onFailure {
            _state.value = SearchPoiState.ErrorDetails(ErrorStateType.from(it))
        }
    }
}

/**
 * Common accessors over the sealed variants; the when has no else, so a new subtype fails to
 * compile until a branch is added here.
 */
val SearchMinimalPoiModel.id: Int
    get() = when (this) {
        is SearchMinimalPoiModel.Poi -> id
        is SearchMinimalPoiModel.Station -> id
        is SearchMinimalPoiModel.Parking -> id
    }

val SearchMinimalPoiModel.geoPoint: GeoPoint
    get() = when (this) {
        is SearchMinimalPoiModel.Poi -> geoPoint
        is SearchMinimalPoiModel.Station -> geoPoint
        is SearchMinimalPoiModel.Parking -> geoPoint
    }

/**
 * Same accessors for the detail models; because the when has no else, these three cases must cover
 * every subtype.
 */
val SearchPoiStateModel.id: Int get() = when (this) {
    is SearchPoiStateModel.Poi -> id
    is SearchPoiStateModel.Station -> id
    is SearchPoiStateModel.Parking -> id
}

val SearchPoiStateModel.geoPoint: GeoPoint
    get() = when (this) {
        is SearchPoiStateModel.Poi -> geoPoint
        is SearchPoiStateModel.Station -> geoPoint
        is SearchPoiStateModel.Parking -> geoPoint
    }

/**
 * availableBikes sums classic and electric bikes, so 3 classic and 2 e-bikes give 5; the id is
 * converted with toInt.
 */
fun MinimalBikeStation.toSearchMinimalPoiModel(
    distance: Double
): SearchMinimalPoiModel {
    return SearchMinimalPoiModel.Station(
        id = id.toInt(),
        geoPoint = point,
        label = label,
        address = address,
        capacity = capacity,
        availableBikes = availableClassicBikes + availableEBikes,
        availablePlaces = availablePlaces,
        status = status,
        distance = distance,
        updated = updated
    )
}

/**
 * Only the id, position, capacity and distance reach the list model.
 */
fun MinimalBikeParking.toSearchMinimalPoiModel(
    distance: Double,
): SearchMinimalPoiModel {
    return SearchMinimalPoiModel.Parking(
        id = id.toInt(),
        geoPoint = point,
        capacity = capacity,
        distance = distance
    )
}

/**
 * The displayable category comes from the caller's search, not from the POI itself.
 */
fun MinimalPoi.toSearchMinimalPoiModel(
    displayablePoiCategory: DisplayablePoiCategory,
    distance: Double,
): SearchMinimalPoiModel {
    return SearchMinimalPoiModel.Poi(
        id = id,
        geoPoint = location,
        title = title,
        address = address,
        poiCategory = poiCategory,
        displayablePoiCategory = displayablePoiCategory,
        distance = distance
    )
}

/**
 * Mirrors the MinimalBikeStation mapping field for field, including the summed bike count, into
 * the detail model.
 */
fun BikeStation.toSearchPoiStateModel(
    distance: Double
): SearchPoiStateModel {
    return SearchPoiStateModel.Station(
        id = id.toInt(),
        geoPoint = point,
        label = label,
        address = address,
        capacity = capacity,
        availableBikes = availableClassicBikes + availableEBikes,
        availablePlaces = availablePlaces,
        status = status,
        distance = distance,
        updated = updated
    )
}

fun BikeParking.toSearchPoiStateModel(
    distance: Double,
): SearchPoiStateModel {
    return SearchPoiStateModel.Parking(
        id = id.toInt(),
        geoPoint = point,
        capacity = capacity,
        distance = distance
    )
}

/**
 * Adds the description, contact fields and photos that the list model lacks.
 */
fun Poi.toSearchPoiStateModel(
    displayablePoiCategory: DisplayablePoiCategory,
    distance: Double,
): SearchPoiStateModel {
    return SearchPoiStateModel.Poi(
        id = id,
        geoPoint = location,
        title = title,
        address = address,
        poiCategory = poiCategory,
        displayablePoiCategory = displayablePoiCategory,
        distance = distance,
        description = description,
        phone = phone,
        email = email,
        web = web,
        photos = photos
    )
}
