/*
 * Fetches poi labels by id through the Room dao, converting the id array to a list for the query
 * and timing it with a Firebase Performance trace.
 */
package fr.nornetor.core.pois.repositories.datasources.local

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.core.pois.PoiLabel
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

internal class RoomPoiLabelDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomPoiLabelDao
) : LocalPoiLabelDataSource {
    override fun getFromIds(ids: Array<Long>): List<PoiLabel> {
        val trace = FirebasePerformance.startTrace("PoiLabel-getFromIds")
        val byIds = dao.getByIds(ids.toList())
        trace.stop()
        return byIds
    }
}
