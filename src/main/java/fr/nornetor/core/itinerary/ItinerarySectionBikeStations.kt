/*
 * Holds an optional start and end bike station for one itinerary section, and can be serialized
 * with kotlinx.serialization or passed through an Android Parcel. writeToParcel and CREATOR share
 * one layout that must stay in sync: for from and then for to, an int flag comes first, followed
 * by that station's own parcel data only when the flag says it is present. Changing the order or
 * the flag scheme on one side breaks reading on the other.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ItinerarySectionBikeStations(
    val from: ItinerarySectionBikeStationFromTo? = null,
    val to: ItinerarySectionBikeStationFromTo? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written before the nested data so the reader knows whether to call the
        // nested creator or leave the field null.
        if (from != null) {
            out.writeInt(1)
            from.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (to != null) {
            out.writeInt(1)
            to.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItinerarySectionBikeStations?> =
            object : Parcelable.Creator<ItinerarySectionBikeStations?> {
                override fun createFromParcel(parcel: Parcel): ItinerarySectionBikeStations {
                    // Arguments are evaluated in the order written, so from's flag and data are
                    // consumed before to's, matching the write order; any nonzero flag counts as
                    // present.
                    return ItinerarySectionBikeStations(
                        from = if (parcel.readInt() != 0) {
                            ItinerarySectionBikeStationFromTo.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        to = if (parcel.readInt() != 0) {
                            ItinerarySectionBikeStationFromTo.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                    )
                }

                override fun newArray(size: Int): Array<ItinerarySectionBikeStations?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
