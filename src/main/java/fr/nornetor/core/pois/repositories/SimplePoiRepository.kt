package fr.nornetor.core.pois.repositories

import android.content.Context
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import kotlinx.coroutines.runBlocking

/**
 * The POIs come with the local database, so there is nothing to load: the data is ready as soon
 * as the repository starts, and shown when the POI feature is available.
 */
internal class SimplePoiRepository(
    private val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val remotePoiDataSource: RemotePoiDataSource,
    private val localPoiDataSource: LocalPoiDataSource,
    private val localPoiCategoryDataSource: LocalPoiCategoryDataSource,
    private val localPoiLabelDataSource: LocalPoiLabelDataSource
) : PoiRepository {

    override fun isEnabled(): Boolean {
        return AppFeature.POIS.isAvailable(context)
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsReady()
        listener.onDataRefreshed()
    }

    override fun init() {
        setAsReady()
    }

    override fun isReady(): Boolean {
        return prefs.getBoolean(PREFS_POI_BASE_DATA_LOADED)
    }

    /**
     * Blocks the calling thread while the local store is read.
     */
    override fun inBounds(bounds: Bounds): List<Poi> {
        return runBlocking { localPoiDataSource.inBounds(bounds) }
    }

    fun setAsReady() {
        prefs.editBoolean(PREFS_POI_BASE_DATA_LOADED, true)
    }

    companion object {
        private const val PREFS_POI_BASE_DATA_LOADED = "prefs_poi_base_data_loaded"
    }
}
