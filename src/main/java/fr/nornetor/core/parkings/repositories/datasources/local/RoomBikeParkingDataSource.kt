/*
 * Stores bike parkings through a Room DAO and times each operation with a Firebase Performance
 * trace named after it. Saving a list replaces the table: everything is removed, each parking is
 * inserted, the listener is told, and the refresh time is written to preferences. Reads are single
 * lookups by id or queries within map bounds.
 */
package fr.nornetor.core.parkings.repositories.datasources.local

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.parkings.BikeParking
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import org.joda.time.DateTime

internal class RoomBikeParkingDataSource(val context: Context,
                                         val prefs: SharedPreferencesRepository,
                                         private val dao: RoomBikeParkingDao
) : LocalBikeParkingDataSource {

    /**
     * The listener runs before the refresh time is written, so code inside it that reads
     * parking_date_last_refresh still gets the previous value.
     */
    override fun save(parkings: List<BikeParking?>, listener: RepositoryTransactionListener?) {
        val firebaseTrace = FirebasePerformance.startTrace("BikeParking-save(many)")

        clear()
        for (parking in parkings) {
            dao.insert(*arrayOf(parking))
        }
        listener?.onTransactionEnd()
        // The current time in epoch milliseconds.
        prefs.editLong("parking_date_last_refresh", DateTime().millis)

        firebaseTrace.stop()
    }

    override fun save(parking: BikeParking) {
        val firebaseTrace = FirebasePerformance.startTrace("BikeParking-save")
        dao.insert(parking)
        firebaseTrace.stop()
    }

    override fun get(id: Long): BikeParking? {
        val firebaseTrace = FirebasePerformance.startTrace("BikeParking-get")
        val res = dao.get(id)
        firebaseTrace.stop()
        return res
    }

    /**
     * stationsOnly picks between two DAO queries, and both take the bound edges in the order
     * north, south, east, west.
     */
    override fun inBounds(bounds: Bounds, stationsOnly: Boolean): List<BikeParking?> {
        val firebaseTrace = FirebasePerformance.startTrace("BikeParking-inBounds")
        val res = if (stationsOnly)
            dao.inBoundsStation(bounds.north, bounds.south, bounds.east, bounds.west)
            else dao.inBounds(bounds.north, bounds.south, bounds.east, bounds.west)
        firebaseTrace.stop()
        return res
    }

    override fun clear() {
        val firebaseTrace = FirebasePerformance.startTrace("BikeParking-clear")
        dao.removeAll()
        firebaseTrace.stop()
    }
}
