/*
 * Computes geographic points on a sphere of radius 6378137 m. calculateDestinationPoint applies
 * the forward great-circle formula to a start point, a distance and a bearing in degrees.
 * getAllIntermediatesPointsBetweenStartAndEnd uses Android Location for the distance and initial
 * bearing between two points, then chains calculateDestinationPoint to lay out equally spaced
 * points along that bearing.
 */
package fr.nornetor.core.utils

import android.location.Location
import fr.nornetor.core.engine.GeoPoint
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object GeoPointDistances {


    fun calculateDestinationPoint( initialPoint:GeoPoint , distance: Double, bearing: Float): GeoPoint {

        val earthRadius = 6378137 // en mètre
        val deg_to_rad = 0.017453292F

        val distRadians = distance / earthRadius.toDouble()
        val bearingRadian = (bearing*deg_to_rad).toDouble()
        val latitudeRadian = (initialPoint.latitude*deg_to_rad).toDouble()
        val longitudeRadian =(initialPoint.longitude*deg_to_rad).toDouble()

        val endLatitudeRadians = asin(sin(latitudeRadian) * cos(distRadians) + cos(latitudeRadian) * sin(distRadians) * cos(bearingRadian))
        val endLongitudeRadians = longitudeRadian + atan2(sin(bearingRadian) * sin(distRadians) * cos(latitudeRadian), cos(distRadians) - sin(latitudeRadian) * sin(endLatitudeRadians))

        // Results are converted back from radians to degrees. The longitude is not normalized to
        // the -180..180 range.
        return GeoPoint(endLatitudeRadians /deg_to_rad,endLongitudeRadians/deg_to_rad)

    }

    fun getAllIntermediatesPointsBetweenStartAndEnd(currentGeoPoint:GeoPoint,nextGeoPoint:GeoPoint,intervalInMeters:Double):List<GeoPoint>{

       var startOfSegment = currentGeoPoint

        val intermediatesCordsList = mutableListOf<GeoPoint>()
        val currentLoc = Location("current").apply {
            latitude = currentGeoPoint.latitude
            longitude = currentGeoPoint.longitude
        }

        val nextLoc = android.location.Location("next").apply {
            latitude = nextGeoPoint.latitude
            longitude = nextGeoPoint.longitude
        }

        val bearing = currentLoc.bearingTo(nextLoc)
        val distance = currentLoc.distanceTo(nextLoc)
        // The step count is floor(distance / interval), so a segment shorter than the interval
        // yields an empty list.
        var numberOfIterations = distance/intervalInMeters

        // Each point is computed from the previous one, one equal step further
        loop@ for (i in 0 until numberOfIterations.toInt()){
            // Each step is distance divided by the whole step count, so steps are at least the
            // interval long. For example, 250 m at a 100 m interval gives two steps of 125 m. The
            // start point is excluded and the last point lies near the end point.
            startOfSegment = calculateDestinationPoint(startOfSegment, distance.toDouble() / numberOfIterations.toInt(), bearing)
            intermediatesCordsList.add(startOfSegment)
        }
        return intermediatesCordsList
    }

}
