/*
 * Returns a copy of the itinerary that keeps only its first and last waypoints and drops every
 * via-location instruction from each section, so navigation runs straight from start to finish.
 */
package fr.telronex.nornetor.data.rides.extensions

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryInstructionType

fun Itinerary.getPreparedRideItineraryForNavigation(): Itinerary {

    // With a single waypoint, that point is added twice, as both first and last; with none, the
    // list stays empty.
    val waypointList = mutableListOf<Waypoint>().apply {
        waypoints.firstOrNull()?.let { add(it) }
        waypoints.lastOrNull()?.let { add(it) }
    }
    val sectionList = sections.map { section ->
        section.copy(
            details = section.details?.copy(
                instructions = section.instructions
                    .filterNot { instruction -> instruction.type == ItineraryInstructionType.REACH_VIA_LOCATION }
                    .toMutableList() as ArrayList<ItineraryInstruction>
            )
        )
    }

    return copy(waypoints = waypointList, sections = sectionList)
}
