/*
 * A straight segment between two GeoPoints that can be sent in a Parcel and serialized. It can
 * project a point onto itself, measure the distance to a point, and give its midpoint and a
 * compass heading. Projection works in flat longitude/latitude space and clamps to the ends, and
 * distanceTo then measures to that projected point with GeoPoint's own distance. Parceling writes
 * start then end, and CREATOR reads them back in the same order.
 */
package fr.nornetor.core.engine

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.math.PI
import kotlin.math.asin
import kotlinx.serialization.Serializable

@Serializable
class GeoSegment(var start: GeoPoint, var end: GeoPoint) : Parcelable {

    /**
     * Returns shortest distance to a point
     */
    fun distanceTo(geoPoint: GeoPoint): Double {
        val p = project(geoPoint)
        return geoPoint.distanceTo(p)
    }

    /**
     * Longitude is x and latitude is y, and t is where the perpendicular from the point lands
     * along start to end. For example, start (lat 0, lon 0), end (lat 0, lon 2) and point (lat 5,
     * lon 1) give t = 2/4 = 0.5 and the result (lat 0, lon 1).
     */
    fun project(geoPoint: GeoPoint): GeoPoint {
        var dx = end.longitude - start.longitude
        var dy = end.latitude - start.latitude
        val len2 = dx * dx + dy * dy
        // A zero-length segment has no direction, so every point projects onto start, which also
        // avoids dividing by zero.
        if (len2 == 0.0) {
            return start
        }
        var t = ((geoPoint.longitude - start.longitude) * dx + (geoPoint.latitude - start.latitude) * dy) / len2

        // Clamping keeps the result on the segment rather than on its infinite line, so t = 1.5
        // yields end.
        if (t > 1)
            t = 1.0
        else if (t < 0) t = 0.0

        return GeoPoint(start.latitude + t * dy, start.longitude + t * dx)
    }

    val center: GeoPoint
        get() = GeoPoint((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2)

    val verticalAngle: Double
        get() {
            // A zero-length segment has no heading, so it reports 0.
            if (end.longitude == start.longitude && end.latitude == start.latitude)
                return 0.0

            val originVertical = GeoPoint(end.latitude, start.longitude)
            // The east-west leg over the segment gives the angle from north; the ratio is capped
            // at 1, which the spherical distances can pass for a nearly east-west segment.
            val ratio = (originVertical.distanceTo(end) / start.distanceTo(end)).coerceAtMost(1.0)
            val angle = asin(ratio) * (180.0 / PI)

            // Due north, south, east and west are answered directly, and the asin value is not
            // used for them.
            if (end.longitude == start.longitude)
                return if (end.latitude > start.latitude) 0.0 else 180.0
            return if (end.latitude == start.latitude)
                if (end.longitude > start.longitude) 90.0 else 270.0
            else
            {
                // The result is degrees clockwise from north. A raw 30 pointing south-east becomes
                // 150, and pointing south-west becomes 210.
                var realAngle = angle
                if (start.latitude > end.latitude)
                    realAngle = 180.0 - realAngle
                if (start.longitude > end.longitude)
                    realAngle = 360.0 - realAngle
                realAngle
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoSegment) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeoSegment(start=$start, end=$end)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        start.writeToParcel(out, flags)
        end.writeToParcel(out, flags)
    }

    companion object {

        /**
         * Cross products z1 and z2 place the ends of the second segment against the line through
         * the first segment, and a product of zero or less means those ends straddle or touch that
         * line.
         */
        fun linesIntersect(
            x1: Double, y1: Double,
            x2: Double, y2: Double,
            x3: Double, y3: Double,
            x4: Double, y4: Double
        ): Boolean {
            val dx = x2 - x1
            val dy = y2 - y1
            val dx3 = x3 - x1
            val dy3 = y3 - y1
            val dx4 = x4 - x1
            val dy4 = y4 - y1
            val z1 = dx * dy3 - dx3 * dy
            val z2 = dx * dy4 - dx4 * dy
            if (z1 == 0.0 && z2 == 0.0) {
                // Collinear: compare the positions along the first segment
                if (dx != 0.0) {
                    val beyond = if (dx > 0.0) !(dx3 <= dx) && !(dx4 <= dx) else !(dx3 >= dx) && !(dx4 >= dx)
                    return !(!(dx4 * dx3 <= 0.0) && (!(dx3 * dx >= 0.0) || beyond))
                }
                // When the first segment is vertical, positions are compared along y, and a first
                // segment of zero length returns false here.
                val beyond = if (dy > 0.0) !(dy3 <= dy) && !(dy4 <= dy) else !(dy3 >= dy) && !(dy4 >= dy)
                return !(dy == 0.0 || !(dy4 * dy3 <= 0.0) && (!(dy3 * dy >= 0.0) || beyond))
            } else {
                // z3 with z1 and z2 checks the other direction, whether the first segment's ends
                // straddle the second segment's line.
                val z3 = dx3 * dy4 - dx4 * dy3
                if (z1 * z2 <= 0 && z3 * (z1 + z3 - z2) <= 0)
                    return true
            }
            return false
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GeoSegment> = object : Parcelable.Creator<GeoSegment> {
            // The two points are read in the order writeToParcel wrote them, start then end.
            override fun createFromParcel(parcel: Parcel): GeoSegment {
                return GeoSegment(GeoPoint.CREATOR.createFromParcel(parcel), GeoPoint.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GeoSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
