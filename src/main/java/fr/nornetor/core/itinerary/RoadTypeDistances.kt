/*
 * Holds per-category distance counts for an itinerary as nineteen Int fields that default to zero.
 * It supports two transport paths: kotlinx serialization sends every field through IntSerializer,
 * and Android parceling writes and reads them as raw ints. The parcel stores values by position
 * only, so writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.commons.clients.serializers.IntSerializer
import kotlinx.serialization.Serializable

/**
 * The properties are mutable vars, so an instance built from defaults can be filled in field by
 * field. The data class equals and hashCode compare all nineteen values.
 */
@Serializable
data class RoadTypeDistances(@Serializable(with = IntSerializer::class) var discouragedRoads : Int = 0,
                             @Serializable(with = IntSerializer::class) var normalRoads : Int = 0,
                             @Serializable(with = IntSerializer::class) var recommendedRoads : Int = 0,
                             @Serializable(with = IntSerializer::class) var total : Int = 0,
                             @Serializable(with = IntSerializer::class) var cycleway : Int = 0,
                             @Serializable(with = IntSerializer::class) var greenway : Int = 0,
                             @Serializable(with = IntSerializer::class) var lane : Int = 0,
                             @Serializable(with = IntSerializer::class) var livingstreet : Int = 0,
                             @Serializable(with = IntSerializer::class) var sharebusway : Int = 0,
                             @Serializable(with = IntSerializer::class) var footway : Int = 0,
                             @Serializable(with = IntSerializer::class) var pedestrian : Int = 0,
                             @Serializable(with = IntSerializer::class) var opposite : Int = 0,
                             @Serializable(with = IntSerializer::class) var steps : Int = 0,
                             @Serializable(with = IntSerializer::class) var zone30 : Int = 0,
                             @Serializable(with = IntSerializer::class) var residential : Int = 0,
                             @Serializable(with = IntSerializer::class) var cyclingQualityAsphalt : Int = 0,
                             @Serializable(with = IntSerializer::class) var cyclingQualityPath : Int = 0,
                             @Serializable(with = IntSerializer::class) var cyclingQualityDamagedTracks : Int = 0,
                             @Serializable(with = IntSerializer::class) var cyclingQualityOther : Int = 0) : Parcelable {

    // Returns 0 because the parcel holds only plain ints and no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields in constructor order and ignores flag. Adding, removing or reordering a
    // property needs the same change in createFromParcel. Otherwise values shift into neighbouring
    // fields with no error.
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(this.discouragedRoads)
        out.writeInt(this.normalRoads)
        out.writeInt(this.recommendedRoads)
        out.writeInt(this.total)
        out.writeInt(this.cycleway)
        out.writeInt(this.greenway)
        out.writeInt(this.lane)
        out.writeInt(this.livingstreet)
        out.writeInt(this.sharebusway)
        out.writeInt(this.footway)
        out.writeInt(this.pedestrian)
        out.writeInt(this.opposite)
        out.writeInt(this.steps)
        out.writeInt(this.zone30)
        out.writeInt(this.residential)
        out.writeInt(this.cyclingQualityAsphalt)
        out.writeInt(this.cyclingQualityPath)
        out.writeInt(this.cyclingQualityDamagedTracks)
        out.writeInt(this.cyclingQualityOther)
    }

    // Reads nineteen ints by position into the primary constructor. The first int read becomes
    // discouragedRoads and the last becomes cyclingQualityOther, matching the write order.
    class Creator : Parcelable.Creator<RoadTypeDistances> {
        override fun createFromParcel(parcel: Parcel): RoadTypeDistances {
            return RoadTypeDistances(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RoadTypeDistances?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoadTypeDistances> = Creator()
    }
}
