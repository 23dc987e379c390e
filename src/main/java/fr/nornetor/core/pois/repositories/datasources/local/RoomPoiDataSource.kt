/*
 * Reads points of interest from the Room dao and narrows queries with category ids taken from the
 * category data source. inBounds runs its query on the IO dispatcher, limited to the categories
 * the user's switches currently show, and passes the current time. The id lookups run on the
 * caller's thread. getFromIdsAndCategoryCode widens a category code to its whole family before
 * querying.
 */
package fr.nornetor.core.pois.repositories.datasources.local

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.core.common.IdList
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.utils.PoiCategories
import fr.nornetor.core.utils.PoiCategoryCodes.Code
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

internal class RoomPoiDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    val localPoiCategoryDataSource: LocalPoiCategoryDataSource,
    private val dao: RoomPoiDao
) : LocalPoiDataSource {

    override fun get(id: Long): Poi? {
        val trace = FirebasePerformance.startTrace("Poi-get")
        val poi = dao.get(id)
        trace.stop()
        return poi
    }

    override suspend fun inBounds(bounds: Bounds): List<Poi> {
        val trace = FirebasePerformance.startTrace("Poi-inBounds")
        // The displayable ids are read inside the IO block, so the first category load can also
        // happen there rather than on the caller's thread.
        val withContext = withContext(Dispatchers.IO) {
            dao.inBounds(
                bounds.north,
                bounds.south,
                bounds.east,
                bounds.west,
                localPoiCategoryDataSource.getDisplayableCategoryIds().toIntList(),
                DateTime()
            )
        }
        trace.stop()
        return withContext
    }

    /**
     * Always asks for full rows; the overload with simplified = true uses the dao's simplified
     * query instead.
     */
    override fun getFromIds(poiIds: IdList): List<Poi> {
        val trace = FirebasePerformance.startTrace("Poi-getFromIds")
        val fromIds = getFromIds(poiIds, false)
        trace.stop()
        return fromIds
    }

    fun getFromIds(
        ids: IdList,
        simplified: Boolean
    ): List<Poi> {
        val trace = FirebasePerformance.startTrace("Poi-getFromIds")
        val fromIdsSimplified: List<Poi> = if (simplified) {
            dao.getFromIdsSimplified(
                ids.toIntList()
            )
        } else {
            dao.getFromIds(
                ids.toIntList()
            )
        }

        trace.stop()
        return fromIdsSimplified
    }

    override fun getFromIdsAndCategoryCode(
        ids: IdList?,
        poiCategoryCode: Code
    ): List<Poi> {
        val trace = FirebasePerformance.startTrace("Poi-getFromIdsAndCategoryCode")
        // Example: for a code whose category is 5, with top category 2 and family [2, 5], the ids
        // sent are 2, 5 and 5 again. A null ids list or a code with no kept category gives an
        // empty list.
        if (ids != null) {
            val fromCode = localPoiCategoryDataSource.getFromCode(poiCategoryCode)
            if (fromCode != null) {
                // Copy so the category source's cached list is not modified.
                val relatedCategories =
                    localPoiCategoryDataSource.getRelatedCategories(fromCode).toMutableList()
                relatedCategories.add(fromCode)
                val categoryIds = PoiCategories.toIds(relatedCategories)
                val fromIdsAndCategoryCode = dao.getFromIdsAndCategoryCode(
                    ids.toIntList(),
                    categoryIds.toIntList()
                )
                trace.stop()
                return fromIdsAndCategoryCode
            }
        }
        val arrayList: ArrayList<Poi> = ArrayList()
        trace.stop()
        return arrayList
    }

}
