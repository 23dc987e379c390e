/*
 * Bundles navigation progress as preformatted strings, together with the next instruction's type
 * and its drawable resource id. roadName may be null. The class implements Serializable so the
 * whole snapshot can be passed as one value.
 */
package fr.nornetor.wear.utils

import fr.nornetor.core.itinerary.ItineraryInstructionType
import java.io.Serializable

data class WearableNavigationProgress(val durationToArrival: String,
                                      val distanceToArrival: String,
                                      val distanceToNextInstruction: String,
                                      val roadName: String?,
                                      val instructionType: ItineraryInstructionType,
                                      val instructionDrawable: Int): Serializable {
    companion object {
        private const val serialVersionUID = 6307310000000001L
    }
}
