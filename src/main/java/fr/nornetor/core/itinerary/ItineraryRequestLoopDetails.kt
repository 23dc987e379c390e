/*
 * Holds the options of a loop itinerary request: the loop type, plus an optional maximum radius,
 * distance and duration. kotlinx serialization writes loopType and maxRadius under the snake_case
 * names loop_type and max_radius. For Android, writeToParcel and CREATOR.createFromParcel must use
 * the same layout in the same order: the enum name first, then a presence flag and value for each
 * nullable field. equals and hashCode compare all four fields, so two instances with the same
 * values are interchangeable.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItineraryRequestLoopDetails(
    @SerialName("loop_type")
    var loopType: ItineraryLoopType = ItineraryLoopType.MAX_RADIUS,

    @SerialName("max_radius")
    var maxRadius: Int? = null,

    var distance: Int? = null,

    var duration: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by name so createFromParcel can rebuild it with valueOf, which
        // throws IllegalArgumentException for a name that matches no constant.
        dest.writeString(loopType.name)
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        if (maxRadius != null) {
            dest.writeInt(1)
            dest.writeInt(maxRadius!!)
        } else {
            dest.writeInt(0)
        }
        // The fields go in the fixed order maxRadius, distance, duration. For example,
        // maxRadius=5000, distance=null, duration=3600 writes 1, 5000, 0, 1, 3600.
        if (distance != null) {
            dest.writeInt(1)
            dest.writeInt(distance!!)
        } else {
            dest.writeInt(0)
        }
        if (duration != null) {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        } else {
            dest.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryRequestLoopDetails) return false

        if (loopType != other.loopType) return false
        if (maxRadius != other.maxRadius) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Null fields add 0, and equal field values give equal hashes, which keeps this consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = loopType.hashCode()
        result = 31 * result + (maxRadius?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItineraryRequestLoopDetails(loopType=$loopType, maxRadius=$maxRadius, distance=$distance, duration=$duration)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItineraryRequestLoopDetails> {
            override fun createFromParcel(parcel: Parcel): ItineraryRequestLoopDetails {
                return ItineraryRequestLoopDetails(
                    ItineraryLoopType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<ItineraryRequestLoopDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
