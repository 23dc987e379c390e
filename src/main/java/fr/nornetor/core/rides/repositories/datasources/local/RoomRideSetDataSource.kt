/*
 * Keeps ride sets and their compositions (the rides each set contains) in Room, and times each
 * operation with a Firebase Performance trace. A bulk save wipes both sets and compositions,
 * inserts every set, then inserts all the collected compositions. A read by id reattaches the
 * stored compositions to the loaded set through addRideSetCompositions. The refresh time is
 * written under the same preference key the ride data source uses, so a save of either kind
 * overwrites it.
 */
package fr.nornetor.core.rides.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.rides.RideSet
import fr.nornetor.core.rides.RideSetComposition
import fr.nornetor.core.rides.RideSetCompositionList
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import org.joda.time.DateTime

class RoomRideSetDataSource(val context: Context,
                            val prefs: SharedPreferencesRepository,
                            private val dao: RoomRideSetDao) : LocalRideSetDataSource
{
    // Returns null without touching compositions when no set has this id; otherwise the loaded set
    // comes back with its rides list filled in.
    override fun get(id: Long): RideSet? {
        val trace = FirebasePerformance.startTrace("RideSet-get")
        dao.get(id)?.let {
            val rs = addRideSetCompositions(it)
            trace.stop()
            return rs
        }
        trace.stop()
        return null
    }

    override fun save(rideSets: List<RideSet>, listener: RepositoryTransactionListener) {
        val trace = FirebasePerformance.startTrace("RideSet-save")
        this.clear()
        this.dao.removeAllRideSetComposition()
        // Compositions are gathered across all sets and inserted only after every set row has been
        // inserted.
        val rideSetsIdCompositions = ArrayList<RideSetComposition>()
        for (rideSet in rideSets) {
            arrayOf(rideSet).let {
                rideSetsIdCompositions.addAll(it[0].rides)
            }
            dao.insert(*arrayOf(rideSet))
        }
        for (idComposition in rideSetsIdCompositions) {
            arrayOf(idComposition).let {
                dao.insertRideSetComposition(*it)
            }
        }
        listener.onTransactionEnd()
        this.prefs.editLong("ride_date_last_refresh", DateTime().millis)
        trace.stop()
    }

    override fun inBounds(): List<RideSet> {
        val trace = FirebasePerformance.startTrace("RideSet-inBounds")
        return dao.inBounds().apply {
            trace.stop()
        }
    }

    // Replaces the set's rides list in place with the stored compositions and returns the same
    // object, so callers may use either reference.
    fun addRideSetCompositions(rideSet: RideSet): RideSet
    {
        val trace = FirebasePerformance.startTrace("RideSet-addRideSetCompositions")
        val compositionList = RideSetCompositionList()
        compositionList.addAll(dao.getRideSetComposition(rideSet.id))
        rideSet.rides = compositionList

        trace.stop()
        return rideSet
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("RideSet-clear")
        dao.removeAll()
        trace.stop()
    }

    // Ordering is left entirely to the DAO query, which receives longitude before latitude;
    // nothing is sorted in memory here.
    override fun orderByLocation(location: GeoPoint): List<RideSet> {
        val trace = FirebasePerformance.startTrace("RideSet-orderByLocation")
        val rideSets = dao.orderByLocation(location.longitude, location.latitude)
        trace.stop()
        return rideSets
    }

    override fun getRideSetStepsCount(id: Long): Int {
        val trace = FirebasePerformance.startTrace("RideSet-getRideSetStepsCount")
        val stepsCount = dao.getRideSetStepsCount(id)
        trace.stop()
        return stepsCount
    }

    override fun getRideIds(rideSet: RideSet): IdList {
        val trace = FirebasePerformance.startTrace("RideSet-getRideIds")
        val ids = dao.getRideIds(rideSet.id)
        trace.stop()
        return ids
    }
}
