/*
 * Holds a name paired with a list of integer indices and supports both kotlinx serialization and
 * Android Parcels. Equality and hashing compare the name and the list contents. The Parcel form
 * writes the name, then the list size, then each index, and the creator reads them back in that
 * same order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ItinerarySectionRideSet(
    var name: String,
    var instructions_indices: MutableList<Int> = mutableListOf(),
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItinerarySectionRideSet) return false

        if (name != other.name) return false
        if (instructions_indices != other.instructions_indices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + instructions_indices.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItinerarySectionRideSet(name=$name, instructions_indices=$instructions_indices)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For the indices [1, 4] the Parcel receives the name, 2, 1 and 4. The size prefix tells the
     * creator how many ints follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeInt(instructions_indices.size)
            instructions_indices.forEach { writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItinerarySectionRideSet> = object : Parcelable.Creator<ItinerarySectionRideSet> {
            override fun createFromParcel(parcel: Parcel): ItinerarySectionRideSet {
                // Fields are read in write order. A null name in the Parcel makes the !! throw.
                return ItinerarySectionRideSet(
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { parcel.readInt() },
                )
            }

            override fun newArray(size: Int): Array<ItinerarySectionRideSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
