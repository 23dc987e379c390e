/*
 * Serves points of interest to callers. Area searches go straight to the remote source. Single
 * lookups treat the local source as a cache and refill it from the remote source when the entry is
 * missing or a refresh is forced. Both calls run on the IO dispatcher.
 */
package fr.telronex.nornetor.data.pois.repositories

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.pois.MinimalPoi
import fr.telronex.nornetor.data.pois.Poi
import fr.telronex.nornetor.data.pois.PoiCategory
import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSource
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PoiRepository(
    private val poiRemoteDataSource: PoiRemoteDataSource,
    private val poiLocalDataSource: PoiLocalDataSource
) {

    suspend fun getInBounds(bounds: Bounds, poiCategories: List<PoiCategory>): List<MinimalPoi> =
        withContext(Dispatchers.IO) {
            poiRemoteDataSource.loadInBounds(bounds, poiCategories)
        }

    suspend fun get(id: Int, forceRefresh: Boolean): Poi =
        withContext(Dispatchers.IO) {

            var poi = poiLocalDataSource.get(id)

            // A cached entry is returned only when no refresh is forced; otherwise the remote copy
            // is fetched and overwrites it.
            if (poi != null && !forceRefresh) {
                return@withContext poi
            }

            poi = poiRemoteDataSource.get(id)

            poiLocalDataSource.save(poi)

            return@withContext poi
        }

}
