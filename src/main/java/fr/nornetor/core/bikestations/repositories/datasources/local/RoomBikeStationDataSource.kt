/*
 * Keeps the local copy of bike stations in a Room DAO, wrapping DAO calls in Firebase Performance
 * traces that are started before the call and stopped after it. A full save wipes the table and
 * reinserts every station, then notifies the listener and records the refresh time in preferences.
 * Availability updates go through batchUpdateAvailabilities in chunks of at most 300, and fall
 * back to reading, updating and saving one station at a time when SQLite throws. Reads cover
 * lookups by one or many ids, bounding-box queries and normalized text search.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local

import android.content.Context
import android.database.sqlite.SQLiteException

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationAvailability
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.StringsUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import org.joda.time.DateTime

internal class RoomBikeStationDataSource(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    private val dao: RoomBikeStationDao
) : LocalBikeStationDataSource {

    override fun get(id: Long): BikeStation? {
        val trace = FirebasePerformance.startTrace("BikeStation-get")
        val response = dao.get(id)
        trace.stop()
        return response
    }

    /**
     * The ids reach the DAO as an Int list from IdList.toIntList, and the returned list may hold
     * nulls.
     */
    override fun get(userBikeStationsIds: IdList): List<BikeStation?> {
        val trace = FirebasePerformance.startTrace("BikeStation-get(many)")
        val response = dao.get(userBikeStationsIds.toIntList())
        trace.stop()
        return response
    }

    /**
     * Replaces the whole table: clear() runs first, so stations missing from the list are gone
     * afterwards. The listener hears of the end after the inserts and before the refresh time is
     * written under bss_date_last_refresh.
     */
    override fun save(stations: List<BikeStation>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.startTrace("BikeStation-save(many)")
        clear()
        stations.forEach { dao.insert(it) }
        listener?.onTransactionEnd()
        prefs.editLong(
            "bss_date_last_refresh",
            DateTime().millis
        )
        trace.stop()
    }

    fun save(station: BikeStation) {
        val trace = FirebasePerformance.startTrace("BikeStation-save")
        dao.insert(station)
        trace.stop()
    }

    /**
     * Loads the stored station, applies the availability to it and inserts it again. Returns null
     * and writes nothing when no station has that id.
     */
    override fun updateStationAvailability(availability: BikeStationAvailability): BikeStation? {
        val trace = FirebasePerformance.startTrace("BikeStation-updateStationAvailability")
        val station = get(availability.id)
        station?.apply {
            updateAvailability(availability)
            save(this)
        }
        trace.stop()
        return station
    }

    fun batchUpdateAvailabilities(availabilities: List<BikeStationAvailability>) {
        val trace = FirebasePerformance.startTrace("BikeStation-updateStationAvailability(many)")
        try {
            // Each availability is destructured with its second component ignored, and only the
            // anchor and spot counts are updated by id.
            availabilities.forEach { (id, _, anchorAvailable, spotAvailable) ->
                dao.batchUpdateAvailabilities(id, anchorAvailable, spotAvailable)
            }
        } catch (e: SQLiteException) {
            // The whole list is replayed through updateStationAvailability, including entries
            // already written before the exception, and ids with no stored station are skipped.
            ExceptionsHandler.handle(e)
            // Fall back to updating the stations one by one
            availabilities.forEach { updateStationAvailability(it) }
        }
        trace.stop()
    }

    override fun updateAvailabilities(stationsAvailabilities: List<BikeStationAvailability>, listener: RepositoryTransactionListener?) {
        val trace = FirebasePerformance.startTrace("BikeStation-updateStationAvailability(many)")
        // An empty list still notifies the listener but leaves the availability refresh time
        // untouched.
        if (stationsAvailabilities.isEmpty()) {
            listener?.onTransactionEnd()
            trace.stop()
            return
        }
        if (stationsAvailabilities.size > 300) {
            // Update in batches of 300, the last batch taking the remaining items
            var start = 0
            var nb = 300
            var isFinished = false
            // With 650 items the passes cover 0–300, 300–600 and 600–650. The listener is notified
            // once, on the last pass, either because nb equals the size or because the clamp below
            // set isFinished. With exactly 600 items the second pass ends with nb == size.
            while (nb <= stationsAvailabilities.size) {
                val subList = stationsAvailabilities.subList(start, nb)
                batchUpdateAvailabilities(subList)
                if (isFinished || nb == stationsAvailabilities.size) {
                    listener?.onTransactionEnd()
                    break
                } else {
                    start = nb
                    nb += 300
                }

                // Clamps the end of the next batch to the list size when fewer than 300 items
                // remain. For example, size 650 after the 300–600 batch gives nb 650 and marks the
                // next pass as the last one.
                if (start + 1 <= stationsAvailabilities.size && stationsAvailabilities.size < nb) {
                    nb = stationsAvailabilities.size
                    isFinished = true
                }
            }
        } else {
            // Lists of 1 to 300 items go in a single batch.
            batchUpdateAvailabilities(stationsAvailabilities)
            listener?.onTransactionEnd()
        }

        // Written only for non-empty lists, after every batch has run.
        prefs.editLong(
            "bss_availability_date_last_refresh",
            DateTime().millis
        )
        trace.stop()
    }


    override fun inBounds(bounds: Bounds?): List<BikeStation> = inBounds(bounds, -1)

    /**
     * Null bounds give an empty list without touching the DAO. A non-positive limit is sent as -1,
     * the same value the one-argument overload passes.
     */
    override fun inBounds(bounds: Bounds?, limit: Int): List<BikeStation> {
        val trace = FirebasePerformance.startTrace("BikeStation-inBounds")
        val response = if (bounds == null) arrayListOf()
        else {
            val queryLimit: Int = if (limit > 0) limit else -1
            dao.inBounds(bounds.north, bounds.south, bounds.west, bounds.east, queryLimit)
        }
        trace.stop()
        return response
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("BikeStation-clear")
        dao.clear()
        trace.stop()
    }

    override fun search(filter: String, trimFrenchPrefix: Boolean): List<BikeStation> =
        search(filter, -1, trimFrenchPrefix)

    /**
     * The filter is normalized and wrapped in % on both sides, and trimFrenchPrefix picks the
     * DAO's searchSimplified query instead of search. Unlike inBounds, limit is passed through
     * unchanged.
     */
    override fun search(filter: String, limit: Int, trimFrenchPrefix: Boolean): List<BikeStation> {
        val trace = FirebasePerformance.startTrace("BikeStation-search")
        val response = if (trimFrenchPrefix)
            dao.searchSimplified("%${StringsUtils.normalize(filter)}%", limit)
        else
            dao.search("%${StringsUtils.normalize(filter)}%", limit)
        trace.stop()
        return response
    }

    fun remove(bikeStation: BikeStation) {
        val trace = FirebasePerformance.startTrace("BikeStation-remove")
        dao.remove(bikeStation)
        trace.stop()
    }

    /**
     * Looks the station up first and removes the loaded entity, so an unknown id does nothing.
     */
    override fun remove(id: Long) {
        get(id)?.let { remove(it) }
    }
}
