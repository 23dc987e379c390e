/*
 * Stores bike station providers through a Room DAO and times each operation with a Firebase
 * Performance trace. Saving a list clears every stored provider first, so the table then holds
 * only that list.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local

import android.content.Context

import com.google.firebase.perf.FirebasePerformance

import fr.nornetor.core.bikestations.BikeStationProvider

internal class RoomBikeStationProviderDataSource(val context: Context, private val dao: RoomBikeStationProviderDao) : LocalBikeStationProviderDataSource {

    override fun save(providers: List<BikeStationProvider>) {
        val trace = FirebasePerformance.startTrace("BikeStationProvider-save(many)")
        clear()
        providers.forEach { dao.insert(it) }
        trace.stop()
    }

    override fun get(providerId: String): BikeStationProvider? {
        val trace = FirebasePerformance.startTrace("BikeStationProvider-get")
        // providerId must be numeric, since toLong throws NumberFormatException otherwise.
        val response = dao.get(providerId.toLong())
        trace.stop()
        return response
    }

    fun clear() {
        val trace = FirebasePerformance.startTrace("BikeStationProvider-clear")
        dao.removeAll()
        trace.stop()
    }
}
