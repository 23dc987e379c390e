/*
 * Carries energy figures for one itinerary section (duration, battery and assistance as doubles,
 * calories as an int) and supports both kotlinx serialization and Android parcelling. The parcel
 * layout is the three doubles followed by the int, and writeToParcel and createFromParcel must
 * keep that order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ItinerarySectionEnergy(
    var duration: Double = 0.0,

    var battery: Double = 0.0,

    var assistance: Double = 0.0,

    val calories: Int = 0
) : Parcelable {
    /**
     * Runs on every construction, including through CREATOR, so a NaN battery becomes 0.0 while
     * NaN duration or assistance stays as given.
     */
    init {
        if (battery.isNaN()) {
            battery = 0.0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(duration)
        out.writeDouble(battery)
        out.writeDouble(assistance)
        out.writeInt(calories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItinerarySectionEnergy?> =
            object : Parcelable.Creator<ItinerarySectionEnergy?> {
                // Named arguments are read in the written order, which matches the write order in
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): ItinerarySectionEnergy {
                    return ItinerarySectionEnergy(
                        duration = parcel.readDouble(),
                        battery = parcel.readDouble(),
                        assistance = parcel.readDouble(),
                        calories = parcel.readInt(),
                    )
                }
                override fun newArray(size: Int): Array<ItinerarySectionEnergy?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
