/*
 * Creates a GeofenceDao from the seven decoded values, so it fits as the mapper function for
 * OthersForStartMonitoringCursorMapper.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import fr.telronex.nornetor.data.activityRecognition.Geofence
import kotlinx.datetime.Instant

internal object OthersForStartMonitoringRowFactory :
  (
    Long,
    Instant,
    String,
    Double,
    Double,
    Long?,
    Geofence.Type
  ) -> GeofenceDao {
  /**
   * Values are forwarded unchanged and in order, including a null expiry.
   */
  override fun invoke(
    id: Long,
    created: Instant,
    regionId: String,
    latitude: Double,
    longitude: Double,
    expiry: Long?,
    type: Geofence.Type
  ): GeofenceDao =
    GeofenceDao(
      id,
      created,
      regionId,
      latitude,
      longitude,
      expiry,
      type
    )
}
