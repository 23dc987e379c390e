/*
 * Extracts the stretch of section geometry leading up to an itinerary instruction, from the
 * previous instruction's geometry index to its own.
 */
package fr.nornetor.views.map.utils

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.ItineraryInstruction

fun ItineraryInstruction.getGeometryBeforeInstruction(instruction: List<ItineraryInstruction>): ArrayList<GeoPoint> {
    val listBeforeInstructionGeopoint = arrayListOf<GeoPoint>()
    val indexInGeometryFinal = this.indexInGeometry
    val indexInGeometryInitial =
        if (this.index > 0) instruction[this.index - 1].indexInGeometry else 0
    // Both ends are inclusive, so a previous index of 3 and this one at 5 gives points 3, 4 and 5,
    // while an inverted range gives an empty list.
    if (indexInGeometryInitial <= indexInGeometryFinal) {
        for (index in indexInGeometryInitial..indexInGeometryFinal) {
            listBeforeInstructionGeopoint.add(this.section.geometry[index])
        }
    }
    return listBeforeInstructionGeopoint
}
