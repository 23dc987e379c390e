package fr.telronex.nornetor.data.common

import fr.nornetor.core.engine.GeoPoint
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object GeoPointDistances {
    /**
     * Great-circle destination on a sphere of radius 6378137 m. Example: 111320 m at bearing 0
     * from the equator gives about 1 degree of latitude.
     */
    fun calculateDestinationPoint(
        initialPoint: GeoPoint,
        distanceMeters: Double,
        bearingDegrees: Float
    ): GeoPoint {
        // Rayon de la Terre en mètres
        val earthRadius = 6378137.0 // rayon de la Terre en mètres
        // Facteur de conversion degrés -> radians
        val degreesToRadians = 0.017453292f

        // Conversion de l'angle et des coordonnées de départ en radians
        val bearingRadians = bearingDegrees * degreesToRadians
        val latRadians = initialPoint.latitude * degreesToRadians
        val lonRadians = initialPoint.longitude * degreesToRadians

        // Calcul de la distance angulaire
        val angularDistance = distanceMeters / earthRadius

        // Calcul de la nouvelle latitude et longitude
        val newLatRadians = asin(
            sin(latRadians) * cos(angularDistance) +
                    cos(latRadians) * sin(angularDistance) * cos(bearingRadians.toDouble())
        )

        // Longitude is not wrapped, so it can leave -180..180 near the antimeridian.
        val newLonRadians = lonRadians + atan2(
            sin(bearingRadians.toDouble()) * sin(angularDistance) * cos(latRadians),
            cos(angularDistance) - sin(latRadians) * sin(newLatRadians)
        )

        // Conversion des coordonnées de retour en degrés
        return GeoPoint(
            latitude = newLatRadians / degreesToRadians,
            longitude = newLonRadians / degreesToRadians
        )
    }

    fun getAllIntermediatesPointsBetweenStartAndEnd(
        currentGeoPoint: GeoPoint,
        nextGeoPoint: GeoPoint,
        distanceExpectedBetweenPointsInMeter: Double
    ): List<GeoPoint> {
        val allGeoPoints = ArrayList<GeoPoint>()
        val bearing = currentGeoPoint.bearingTo(nextGeoPoint)
        val distance = currentGeoPoint.distanceTo(nextGeoPoint)
        // Truncated: 250 m with 100 m spacing gives 2 steps of 125 m, ending near nextGeoPoint.
        // The start point is excluded, and a distance under one spacing returns an empty list.
        val loopSize = (distance / distanceExpectedBetweenPointsInMeter).toInt()
        var nextCalculatedGeoPos = currentGeoPoint
        for (i in 0 until loopSize) {
            // Steps chain from the previous point and reuse the initial bearing.
            nextCalculatedGeoPos = calculateDestinationPoint(
                nextCalculatedGeoPos, distance / loopSize, bearing.toFloat()
            )
            allGeoPoints.add(nextCalculatedGeoPos)
        }

        return allGeoPoints
    }
}
