/*
 * Describes a user's trip: its number of days, distance, texts, profile, e-bike flag, daily
 * distance and speed averages, and optional departure and arrival times, plus a list of steps
 * assigned after construction. Equality, hashing and toString use the eleven constructor
 * properties only, so steps never affects them. The class implements Serializable, and its date
 * fields are Joda-Time DateTime values.
 */
package fr.nornetor.core.usertrips

import java.io.Serializable

import org.joda.time.DateTime

class UserTrip(
    var id:Long = 0L,
    var nbDays:Int = 0,
    var distance:Long = 0L,
    var title:String? = null,
    var description:String? = null,
    var profile:String? = null,
    var eBike:Boolean = false,
    var averageKmPerDay:Int = 0,
    var averageSpeed:Int = 0,
    var departureDatetime: DateTime? = null,
    var arrivalDatetime: DateTime? = null) : Serializable {

    /**
     * Reading steps before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var steps:List<UserTripStep>


    /**
     * Field-by-field comparison that stops at the first difference. Joda-Time DateTime equality
     * also checks chronology and time zone, so the same instant in two zones counts as a mismatch.
     */
    override operator fun equals(other:Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserTrip) {
            return false
        }
        val trip = other
        if (id != trip.id) {
            return false
        }
        if (nbDays != trip.nbDays) {
            return false
        }
        if (distance != trip.distance) {
            return false
        }
        if (title != trip.title) {
            return false
        }
        if (description != trip.description) {
            return false
        }
        if (profile != trip.profile) {
            return false
        }
        if (eBike != trip.eBike) {
            return false
        }
        if (averageKmPerDay != trip.averageKmPerDay) {
            return false
        }
        if (averageSpeed != trip.averageSpeed) {
            return false
        }
        if (departureDatetime != trip.departureDatetime) {
            return false
        }
        return if (arrivalDatetime != trip.arrivalDatetime) {
            false
        }
        else {
            true
        }
    }


    /**
     * Mirrors equals with a 31-based fold. eBike adds 1 or 0 directly. Example: all defaults
     * except eBike = true gives 0 up to that step, then 1, and the four later fields each multiply
     * by 31, ending at 923521.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + nbDays.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (if (eBike) 1 else 0)
        result = 31 * result + averageKmPerDay.hashCode()
        result = 31 * result + averageSpeed.hashCode()
        result = 31 * result + (departureDatetime?.hashCode() ?: 0)
        result = 31 * result + (arrivalDatetime?.hashCode() ?: 0)
        return result
    }


    /**
     * Leaves out steps, so it works even before steps is assigned.
     */
    override fun toString(): String {
        return "UserTrip(id=$id, nbDays=$nbDays, distance=$distance, title=$title, description=$description, profile=$profile, eBike=$eBike, averageKmPerDay=$averageKmPerDay, averageSpeed=$averageSpeed, departureDatetime=$departureDatetime, arrivalDatetime=$arrivalDatetime)"
    }

}
