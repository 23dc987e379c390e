/*
 * Carries one location fix: a GeoPoint plus speed, bearing, accuracy, a fake flag and an optional
 * creation time in epoch milliseconds. It can be passed through kotlinx serialization or as an
 * Android Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order and with the same types, because a Parcel stores no field names. Equality and hashing
 * cover every field.
 */
package fr.nornetor.core.engine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class GeoLocation(
    val geoPoint: GeoPoint,
    val speed: Float = 0f,
    val bearing: Float = 0f,
    val accuracy: Double = 0.0,
    val isFake: Boolean = false,
    val createdEpochMilliSecond: Long? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> = Creator()

    }

    class Creator : Parcelable.Creator<GeoLocation> {
        override fun createFromParcel(`in`: Parcel): GeoLocation {
            // Reads the fields back in writeToParcel's order. The !! throws if the nested GeoPoint
            // comes back null, and the int before the optional time says whether a long follows.
            return GeoLocation(
                `in`.readParcelable<GeoPoint>(GeoLocation::class.java.classLoader)!!,
                `in`.readFloat(),
                `in`.readFloat(),
                `in`.readDouble(),
                `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readLong(),
            )
        }

        override fun newArray(size: Int): Array<GeoLocation?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoLocation) return false

        if (geoPoint != other.geoPoint) return false
        // compareTo treats NaN as equal to itself and separates 0.0 from -0.0, which is consistent
        // with the float and double hashCode values used below.
        if (speed.compareTo(other.speed) != 0) return false
        if (bearing.compareTo(other.bearing) != 0) return false
        if (accuracy.compareTo(other.accuracy) != 0) return false
        if (isFake != other.isFake) return false
        if (createdEpochMilliSecond != other.createdEpochMilliSecond) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geoPoint.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + (if (isFake) 1 else 0)
        result = 31 * result + (createdEpochMilliSecond?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeoLocation(geoPoint=$geoPoint, speed=$speed, bearing=$bearing, accuracy=$accuracy, isFake=$isFake, createdEpochMilliSecond=$createdEpochMilliSecond)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(geoPoint, flags)
        dest.writeFloat(speed)
        dest.writeFloat(bearing)
        dest.writeDouble(accuracy)
        dest.writeInt(if (isFake) 1 else 0)
        // A 0 flag on its own marks a null time; otherwise a 1 flag is followed by the long, so
        // the reader must check the flag before reading further.
        if (createdEpochMilliSecond == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdEpochMilliSecond)
        }
    }

}
