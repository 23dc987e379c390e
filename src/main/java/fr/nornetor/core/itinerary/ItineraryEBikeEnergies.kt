/*
 * Holds the e-bike energy figures for minimum and maximum assistance, read from JSON keys "min"
 * and "max" and also passed between Android components as a Parcelable. writeToParcel puts an int
 * presence flag before each value, min first and then max, and Creator.createFromParcel reads them
 * back in the same order. For example, with min null and max set, the parcel holds 0, then 1, then
 * the max data.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItineraryEBikeEnergies(
    @SerialName("min")
    var usingMinimumAssistance: ItinerarySectionEnergy? = null,
    @SerialName("max")
    var usingMaximumAssistance: ItinerarySectionEnergy? = null
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryEBikeEnergies) return false
        if (usingMinimumAssistance != other.usingMinimumAssistance) return false
        if (usingMaximumAssistance != other.usingMaximumAssistance) return false
        return true
    }

    override fun hashCode(): Int {
        var result = usingMinimumAssistance?.hashCode() ?: 0
        result = 31 * result + (usingMaximumAssistance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItineraryEBikeEnergies(usingMinimumAssistance=$usingMinimumAssistance, usingMaximumAssistance=$usingMaximumAssistance)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (usingMinimumAssistance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The safe call is needed because a mutable property cannot be smart-cast after the
            // null check.
            usingMinimumAssistance?.writeToParcel(out, flags)
        }
        if (usingMaximumAssistance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            usingMaximumAssistance?.writeToParcel(out, flags)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryEBikeEnergies> = Creator()
    }

    class Creator : Parcelable.Creator<ItineraryEBikeEnergies> {
        override fun createFromParcel(source: Parcel): ItineraryEBikeEnergies {
            // Kotlin evaluates arguments left to right, so the first flag read belongs to min,
            // matching the write order.
            return ItineraryEBikeEnergies(
                if (source.readInt() == 0) null else ItinerarySectionEnergy.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ItinerarySectionEnergy.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ItineraryEBikeEnergies?> {
            return arrayOfNulls(size)
        }
    }
}
