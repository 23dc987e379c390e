/*
 * Holds one day's leg of a user trip, linking it by id to a saved itinerary, accommodations and
 * POI annotations, with timing and riding settings. A zero id means the link is absent.
 */
package fr.nornetor.core.usertrips

import fr.nornetor.core.common.IdList
import fr.nornetor.core.itinerary.Itinerary
import java.io.Serializable
import org.joda.time.DateTime

data class UserTripStep (
    var id :Long=0,
    var savedItineraryId: Long = 0,
    var userTripId: Long =0,
    var dayIndex: Int = 0,
    var title :String? = null,
    var description :String? = null,
    var profile :String? = null,
    var eBike :Boolean = false,
    var averageSpeed :Int = 0,
    var departureDatetime: DateTime? = null,
    var arrivalDatetime: DateTime? = null,
    var departureAccommodationId: Long = 0,
    var arrivalAccommodationId: Long = 0,
    var itineraryPoiAnnotations : IdList? = null
) : Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString of the data class
     * ignore it.
     */
    var itinerary : Itinerary? =null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    val isValid : Boolean
        get() {
            val validItinerary = hasItinerary()
            val validAccommodation = (departureAccommodationId != 0L || arrivalAccommodationId != 0L )

            val validPoiAnnotation = (itineraryPoiAnnotations!= null && itineraryPoiAnnotations!!.isNotEmpty())
            // A step is valid if any one link exists. For example, all ids 0 and an empty
            // annotation list gives false, while arrivalAccommodationId 5 alone gives true.
            return validAccommodation || validItinerary || validPoiAnnotation
        }

    /**
     * Only 0 counts as missing, so a negative id still returns true.
     */
    fun hasItinerary(): Boolean = savedItineraryId != 0L

}
