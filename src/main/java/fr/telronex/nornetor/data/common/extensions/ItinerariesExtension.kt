/*
 * Resolves the bike stations and points of interest an itinerary refers to: it collects ids from
 * the sections or waypoints and fetches each one from a repository, with one suspending call per
 * id.
 */
package fr.telronex.nornetor.data.common.extensions

import fr.nornetor.core.itinerary.Itinerary
import fr.telronex.nornetor.data.pois.Poi
import fr.telronex.nornetor.data.pois.repositories.PoiRepository
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository

suspend fun Itinerary.getBikeStations(bikeStationRepository: BikeStationRepository): List<BikeStation> {
    val bikeStationsId = mutableListOf<Long>()
    sections.forEach {
        // Both ends are collected with no deduplication, so a repeated station appears twice.
        it.bikeDetails?.bikeStations?.from?.selected?.let { bikeStationsId.add(it) }
        it.bikeDetails?.bikeStations?.to?.selected?.let { bikeStationsId.add(it) }
    }
    return if (bikeStationsId.isEmpty()) {
        emptyList()
    } else {
        // Null results are dropped, so fewer stations than ids can come back.
        bikeStationsId.mapNotNull { bikeStationRepository.get(it, true) }
    }
}

suspend fun Itinerary.getPois(poiRepository: PoiRepository): List<Poi> {
    val poisId = mutableListOf<Long>()
    waypoints.forEach { waypoint ->
        waypoint.poiId?.let { poisId.add(it.toLong()) }
    }
    return if (poisId.isEmpty()) {
        emptyList()
    } else {
        // Each id yields one entry, in waypoint order.
        poisId.map { poiRepository.get(it.toInt(), true) }
    }
}
