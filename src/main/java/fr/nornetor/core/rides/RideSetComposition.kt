/*
 * Links one ride to a ride set as a persistable, serializable row, giving its priority, its
 * neighbouring rides in each direction and its position in A-to-B and B-to-A order. As a data
 * class it gets equals, hashCode and the componentN functions that getOrderAtoB destructures by
 * position.
 */
package fr.nornetor.core.rides

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.itinerary.ItineraryPriority
import java.io.Serializable

data class RideSetComposition(
		var rideSetId: Long = 0,
		var rideId: Long = 0,
		/**
		  ItineraryPriority enum
		 */
		var priority: ItineraryPriority? = null,
		var rideAtobNext: String? = null,
		var rideAtobPrevious: String? = null,
		var rideBtoaNext: String? = null,
		var rideBtoaPrevious: String? = null,
		var orderAtob: Long = 0,
		var orderBtoa: Long = 0
) : BaseModel(), Serializable {

    /**
     * Prints all nine fields in constructor order.
     */
    override fun toString(): String {
        return "RideSetComposition(rideSetId=$rideSetId, rideId=$rideId, priority=$priority, rideAtobNext=$rideAtobNext, rideAtobPrevious=$rideAtobPrevious, rideBtoaNext=$rideBtoaNext, rideBtoaPrevious=$rideBtoaPrevious, orderAtob=$orderAtob, orderBtoa=$orderBtoa)"
    }
}
