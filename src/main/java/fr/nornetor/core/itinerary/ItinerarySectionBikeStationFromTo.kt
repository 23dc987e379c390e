/*
 * Holds the ids of the bike stations near a section end, together with the id of the chosen one,
 * and can be serialized or parcelled. The Parcel layout is the count of near ids, then each id,
 * then the selected id, and Creator reads that same sequence back. Any change to writeToParcel
 * must be matched in createFromParcel.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ItinerarySectionBikeStationFromTo(
    /** List of the near stations */
    val near: List<Long>,
    /** Id of the selected station  */
    var selected: Long = 0L
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many longs belong to near. For example,
        // near [5, 9] with selected 9 is written as 2, 5, 9, 9.
        out.writeInt(this.near.size)
        this.near.forEach {
            out.writeLong(it)
        }

        out.writeLong(selected)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItinerarySectionBikeStationFromTo> = ItinerarySectionBikeStationFromTo.Creator()
    }

    class Creator : Parcelable.Creator<ItinerarySectionBikeStationFromTo> {
        override fun createFromParcel(par: Parcel): ItinerarySectionBikeStationFromTo {
            val nearSize = par.readInt()
            val near = ArrayList<Long>(nearSize)
            for (i in 0 until nearSize) {
                near.add(par.readLong())
            }
            // The selected id is read only after all the near ids, which matches the order in
            // which they were written.
            val selected = par.readLong()

            return ItinerarySectionBikeStationFromTo(near,selected)
        }

        override fun newArray(size: Int): Array<ItinerarySectionBikeStationFromTo?> {
            return arrayOfNulls(size)
        }
    }
}
