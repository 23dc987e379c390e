/*
 * Models a latitude/longitude rectangle with mutable west and east longitudes and north and south
 * latitudes, which can be serialized or passed through an Android Parcel. It can be copied, fitted
 * around a list of points, or sized from a center and a radius in meters. It then answers point,
 * box and segment containment and box overlap, and expand grows it in place. The lazy center and
 * area are computed on first access and are not refreshed when the edges change later.
 */
package fr.nornetor.core.engine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

@Serializable
data class Bounds(var west: Double,
                  var east: Double,
                  var north: Double,
                  var south: Double): Parcelable {
    val midLongitude get() = (west + east) / 2
    val midLatitude get() = (north + south) / 2

    val center : GeoPoint by lazy {
        GeoPoint(midLatitude, midLongitude)
    }

    /**
     * Both factors are negative for a well-ordered box, so the product is positive: west 0, east
     * 2, north 1, south 0 gives (-2)*(-1) = 2 square degrees.
     */
    val area: Double by lazy {
        (west-east) * (south-north)
    }

    constructor(bounds: Bounds) : this(
        west = bounds.west,
        east = bounds.east,
        north = bounds.north,
        south = bounds.south
    )

    /**
     * Edges start at opposite extremes, so the first point sets all four edges; an empty list
     * keeps these extremes.
     */
    constructor(points: List<GeoPoint>) : this(
        Double.MAX_VALUE,
        -Double.MAX_VALUE,
        -Double.MAX_VALUE,
        Double.MAX_VALUE) {

        for(point in points) {
            west = min(west, point.longitude)

            east = max(east, point.longitude)

            north = max(north, point.latitude)

            south = min(south, point.latitude)
        }
    }

    constructor(geoPoint: GeoPoint, radius: Int) : this(
        Double.MAX_VALUE,
        -Double.MAX_VALUE,
        -Double.MAX_VALUE,
        Double.MAX_VALUE) {
        val radiusD = radius.toDouble()
        // Converts meters to degrees on a sphere of radius 6378000 m, where longitude degrees
        // shrink with cos(latitude). For 1000 m the latitude spread is about 0.009°, and at
        // latitude 60 the longitude spread is about 0.018°.
        val radiusLongitude =
            asin(
                radiusD /
                        (6378000.0 * cos(geoPoint.latitude * Math.PI / 180.0))
            ) * 180.0 / Math.PI
        val radiusLatitude = asin(radiusD / 6378000.0) * 180.0 / Math.PI

        north = geoPoint.latitude + radiusLatitude
        south = geoPoint.latitude - radiusLatitude

        east = geoPoint.longitude + radiusLongitude
        west = geoPoint.longitude - radiusLongitude
    }

    /**
     * Edges are inclusive, and the test expects west to be no greater than east.
     */
    fun contains(longitude: Double, latitude: Double): Boolean {
        return (west <= longitude && longitude <= east && south <= latitude && latitude <= north)
    }

    operator fun contains(point: GeoPoint): Boolean {
        return contains(point.longitude, point.latitude)
    }

    operator fun contains(bounds: Bounds): Boolean {
        return (bounds.west >= west && bounds.east <= east && bounds.south >= south && bounds.north <= north)
    }

    /**
     * A segment counts if it has an endpoint inside or crosses one of the box diagonals.
     */
    operator fun contains(segment: GeoSegment): Boolean {
        return contains(segment.start) || contains(segment.end) || intersects(segment)
    }

    fun intersects(west1: Double, east1: Double, north1: Double, south1: Double): Boolean {
        // The comparisons are strict, so boxes that only share an edge do not intersect, although
        // contains treats edges as inclusive.
        return (south1 < north) && (south < north1) && (west1 < east) && (west < east1)
    }

    fun intersects(bounds: Bounds): Boolean {
        return intersects(bounds.west, bounds.east, bounds.north, bounds.south)
    }

    fun intersects(segment: GeoSegment): Boolean {
        // Checks the segment against both diagonals, north-west to south-east and north-east to
        // south-west, passing latitude before longitude for each point.
        return (GeoSegment.linesIntersect(
            north, west, south, east,
            segment.start.latitude, segment.start.longitude, segment.end.latitude, segment.end.longitude
        ) ||
                GeoSegment.linesIntersect(
                    north, east, south, west,
                    segment.start.latitude, segment.start.longitude, segment.end.latitude, segment.end.longitude
                )
                )
    }

    fun expand(factor: Double = 0.5) {
        // Each side moves out by factor times its span, so factor 0.5 doubles both spans: north
        // 10, south 0 becomes north 15, south -5.
        val latSpan = abs(north - south)
        val lonSpan = abs(east - west)

        north += latSpan * factor
        south -= latSpan * factor
        west -= lonSpan * factor
        east += lonSpan * factor

        // Latitude edges are clamped to the poles. Each longitude edge is wrapped by one period at
        // most: with factor 0.5, west 170 and east 180 give east 185, wrapped to -175.
        if (north > 90) north = 90.0
        else if (north < -90) north = -90.0

        if (south > 90) south = 90.0
        else if (south < -90) south = -90.0

        if (west > 180) west -= 360
        else if (west < -180) west += 360

        if (east > 180) east -= 360
        else if (east < -180) east += 360
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order west, east, north, south must match the reads in CREATOR, which feed the
        // primary constructor by position.
        out.writeDouble(west);
        out.writeDouble(east);
        out.writeDouble(north);
        out.writeDouble(south);
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun fromGeoPoint(geoPoint: GeoPoint, radius: Int): Bounds = Bounds(geoPoint, radius)

        @JvmField
        val CREATOR: Parcelable.Creator<Bounds> = object : Parcelable.Creator<Bounds> {
            override fun createFromParcel(parcel: Parcel): Bounds {
                return Bounds(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Bounds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
