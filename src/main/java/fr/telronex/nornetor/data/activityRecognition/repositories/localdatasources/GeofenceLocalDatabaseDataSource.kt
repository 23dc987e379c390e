/*
 * Stores geofences in a local database through its geofence query object and builds the set handed
 * to monitoring. getForStartMonitoring takes the latest-type geofences first, then tops the list
 * up with other geofences until it reaches a cap of 20. Removing nearby geofences and retyping
 * both load every geofence of one type, then act on each row by its id.
 */
package fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources

import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.toGeofenceList
import fr.telronex.nornetor.data.common.CommonExceptionHandler
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB

class GeofenceLocalDatabaseDataSource(
    database: NornetorCommonActivityRecognitionDB,
    private val exceptionHandler: CommonExceptionHandler
): GeofenceLocalDataSource {

    private val queries = database.geofenceDaoQueries
    /**
     * Cap used by getForStartMonitoring: with 14 latest-type rows, the second query is asked for
     * 20 - 14 = 6 more.
     */
    private val geofenceCountLimit = 20

    override suspend fun add(geofence: Geofence) {
        queries.add(geofence.type, geofence.created, geofence.regionId, geofence.geoPoint.latitude, geofence.geoPoint.longitude, geofence.radius)
    }

    override suspend fun getForStartMonitoring(): List<Geofence> {
        val resultList = queries.getLatestTypesForStartMonitoring()
            .executeAsList()
            .toGeofenceList()
            .toMutableList()

        // Fill the remaining slots up to the limit with other geofences
        if (resultList.size < geofenceCountLimit) {
            resultList.addAll(
                queries.getOthersForStartMonitoring((geofenceCountLimit - resultList.size).toLong())
                    .executeAsList()
                    .toGeofenceList()
            )
        }

        return resultList
    }

    override suspend fun getForType(type: Geofence.Type): List<Geofence> {
        return queries.getForType(type)
            .executeAsList()
            .toGeofenceList()
    }

    override suspend fun removeNearbyGeofencesForType(geofence: Geofence) {
        val list = queries.getForType(geofence.type)
            .executeAsList()
            .toGeofenceList()
            .filter {
                // Distance is checked against the stored geofence's own radius, so a row is
                // removed when the new geofence's center lies inside it.
                it.geoPoint.distanceTo(geofence.geoPoint) <= it.radius
            }

        list.forEach {
            queries.deleteForId(it.id)
        }
    }

    override suspend fun updateGeofencesTypeToOther(type: Geofence.Type) {
        queries.getForType(type)
            .executeAsList()
            .toGeofenceList()
            .forEach {
                // Each matching row is updated with a separate call.
                queries.updateType(Geofence.Type.Other, it.id)
            }
    }

    override suspend fun deleteOldOtherGeofences() {
        queries.deleteOldOtherGeofences()
    }
}
