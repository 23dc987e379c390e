package fr.telronex.nornetor.data.garminconnect.types

/**
 * Connection status with Garmin Connect
 */
enum class GarminConnectionStatus {
  Connected,
  Disconnected,
  /**
   * Any `when` expression over this enum must cover all three states.
   */
  NeedConnectionUpdate
}
