/*
 * Keeps the user's saved rides in Room behind the local user ride interface, and times each call
 * with a Firebase Performance trace. A bulk save clears the table, inserts each ride through add,
 * notifies the listener and stores the refresh time. add and remove change single rows, and
 * isFavorite answers from whether a row is present.
 */
package fr.nornetor.core.rides.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.rides.UserRide
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import org.joda.time.DateTime

class RoomUserRideRepository(val context: Context,
                                       val prefs: SharedPreferencesRepository,
                                       private val dao: RoomUserRideDao) : LocalUserRideDataSource
{

    // The DAO result is passed through as is, including its nullability.
    override fun all(): MutableList<UserRide>? {
        val trace = FirebasePerformance.startTrace("UserRide-all")
        val userRidesList = dao.all()
        trace.stop()
        return userRidesList
    }

    fun get(userRideId: Long): UserRide? {
        val trace = FirebasePerformance.startTrace("UserRide-get")
        val userRide = dao.get(userRideId)
        trace.stop()
        return userRide
    }

    // Replaces rather than merges: any favorite not in userRides is gone after this call.
    override fun save(userRides: List<UserRide>, listener: RepositoryTransactionListener) {
        val trace = FirebasePerformance.startTrace("UserRide-save")
        this.clear()
        for (userRide in userRides) {
            this.add(userRide)
        }
        listener.onTransactionEnd()
        this.prefs.editLong("user_ride_saved_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    // A ride counts as a favorite exactly when a row with its id is stored; no other field is
    // checked.
    override fun isFavorite(userRideId: Long): Boolean {
        val trace = FirebasePerformance.startTrace("UserRide-isFavorite")
        val isFavorite = this.get(userRideId) != null
        trace.stop()
        return isFavorite
    }

    override fun add(userRide: UserRide) {
        val trace = FirebasePerformance.startTrace("UserRide-add")
        this.dao.insert(userRide)
        trace.stop()
    }

    override fun remove(userRide: UserRide) {
        val trace = FirebasePerformance.startTrace("UserRide-remove")
        this.dao.remove(userRide)
        trace.stop()
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("UserRide-clear")
        this.dao.removeAll()
        trace.stop()
    }
}
