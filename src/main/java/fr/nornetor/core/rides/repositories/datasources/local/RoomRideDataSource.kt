/*
 * Stores and reads rides through a Room DAO, and wraps each call in a Firebase Performance trace
 * that starts before the DAO work and stops after it. A bulk save replaces the whole table and
 * records in shared preferences the set of theme ids used by the saved rides. It then notifies the
 * listener and stamps the refresh time. refreshThemesInDatabase rebuilds that same theme id list
 * from the rows already stored. For location queries the DAO filters the rides, and the result is
 * then sorted again in memory by distance to the given point.
 */
package fr.nornetor.core.rides.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.rides.comparators.RideDistanceToPointComparator
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import java.util.Collections

import org.joda.time.DateTime

class RoomRideDataSource (val context: Context,
                     val prefs: SharedPreferencesRepository,
                     val dao: RoomRideDao) : LocalRideDataSource
 {


     override fun get(rideId: Long, simplified: Boolean): Ride? {
         val trace = FirebasePerformance.startTrace("Ride-getMaybeSimplified")
         var ret: Ride? = null
         if (simplified) {
             ret = dao.getSimplified(rideId)
         } else {
             ret = dao.get(rideId)
         }
         trace.stop()
         return ret
     }

    // Delegates to the full, non-simplified lookup, so two traces run nested for one read.
    override fun get(rideId: Long): Ride? {
        val trace = FirebasePerformance.startTrace("Ride-get")
        val ride = get(rideId, false)
        trace.stop()
        return ride
    }

    // The table is emptied before anything is written, so the call replaces rather than merges.
    // The theme list is written before the rides are inserted, and the listener is told before the
    // refresh time is stored.
    override fun save(rides: List<Ride>, listener: RepositoryTransactionListener) {
        val trace = FirebasePerformance.startTrace("Ride-save(many)")
        clear()

        // A set drops duplicates: rides with themes [1, 2] and [2, 3] store the ids 1, 2 and 3
        // once each, and rides with null themes add nothing.
        val themesInDatabase = HashSet<Long>()
        for (ride in rides) {
            if (ride.themes != null) {
                themesInDatabase.addAll(ride.themes!!)
            }
        }
        val newList = IdList()
        themesInDatabase.forEach {
            newList.add(it.toLong())
        }
        prefs.editObject("ride_theme_in_database", newList)

        for (ride in rides) {
            save(ride)
        }
        listener.onTransactionEnd()
        prefs.editLong("ride_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    override fun save(ride: Ride) {
        val trace = FirebasePerformance.startTrace("Ride-save")
        dao.insert(ride)
        trace.stop()
    }

    override fun all(): List<Ride> {
        val trace = FirebasePerformance.startTrace("Ride-all")
        val rides = this.dao.all()
        trace.stop()
        return rides
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("Ride-clear")
        this.dao.removeAll()
        trace.stop()
    }

    override fun inBounds(bounds: Bounds): List<Ride> {
        val trace = FirebasePerformance.startTrace("Ride-inBounds")
        return this.dao.inBounds(
                bounds.north, bounds.south, bounds.east, bounds.west
        ).apply {
            trace.stop()
        }
    }

    // Collects theme ids the same way as the bulk save, but reads them back from every stored
    // ride, so rides added one at a time through save(ride) are counted too.
    override fun refreshThemesInDatabase() {
        val trace = FirebasePerformance.startTrace("Ride-refreshThemesInDatabase")
        val rides = all()
        val themesInDatabase = HashSet<Long>()
        rides.forEach {
            it.themes?.let { themes -> themesInDatabase.addAll(themes) }
        }
        val newList = IdList()
        themesInDatabase.forEach {
            newList.add(it.toLong())
        }
        prefs.editObject("ride_theme_in_database", newList)
        trace.stop()
    }

    override fun orderGivenRidesByLocation(ids: IdList, location: GeoPoint, maxCount: Int): List<Ride> {
        val trace = FirebasePerformance.startTrace("Ride-orderGivenRidesByLocation")
        // A non-positive count means no limit
        val count = if (maxCount <= 0) -1 else maxCount

        val rides = dao.orderGivenRidesByLocation(
                ids.toIntList(), location.longitude, location.latitude, count
        )
        // The DAO result is sorted again by distance to the same point before it is returned.
        Collections.sort(rides, RideDistanceToPointComparator(location))

        trace.stop()
        return rides
    }
}
