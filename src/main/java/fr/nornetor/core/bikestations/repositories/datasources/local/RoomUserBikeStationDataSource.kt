/*
 * Keeps the user's own bike stations in a Room DAO, timing each operation with a Firebase
 * Performance trace. Saving a list replaces the stored rows wholesale, notifies the listener and
 * records the refresh time in preferences, while add and remove change single rows. A station
 * counts as a favorite exactly when a row with its id exists.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import org.joda.time.DateTime

internal class RoomUserBikeStationDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomUserBikeStationDao
) : LocalUserBikeStationDataSource {
    override fun isEmpty(): Boolean {
        val trace = FirebasePerformance.startTrace("UserBikeStation-isEmpty")
        val response = dao.count() == 0L
        trace.stop()
        return response
    }

    override fun all(): List<UserBikeStation?> {
        val trace = FirebasePerformance.startTrace("UserBikeStation-all")
        val response = dao.all()
        trace.stop()
        return response
    }

    override fun get(id: Long): UserBikeStation? {
        val trace = FirebasePerformance.startTrace("UserBikeStation-get")
        val response = dao.get(id)
        trace.stop()
        return response
    }

    /**
     * clear() runs before the inserts, so the list fully replaces the stored stations. The
     * listener is called before user_bike_station_date_last_refresh is written.
     */
    override fun save(userStations: List<UserBikeStation>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.startTrace("UserBikeStation-save")
        clear()
        userStations.forEach { dao.insert(it) }
        listener?.onTransactionEnd()
        prefs.editLong("user_bike_station_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    /**
     * Runs a full get, so each check is traced as UserBikeStation-get.
     */
    override fun isFavorite(id: Long): Boolean {
        return get(id) != null
    }

    override fun add(userStation: UserBikeStation) {
        val trace = FirebasePerformance.startTrace("UserBikeStation-add")
        dao.insert(userStation)
        trace.stop()
    }

    override fun remove(userStation: UserBikeStation) {
        val trace = FirebasePerformance.startTrace("UserBikeStation-remove")
        dao.remove(userStation)
        trace.stop()
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("UserBikeStation-clear")
        dao.removeAll()
        trace.stop()
    }
}
