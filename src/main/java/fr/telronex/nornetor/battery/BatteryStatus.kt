/*
 * Two-value battery state: either charging or not charging, nothing finer.
 */
package fr.telronex.nornetor.battery

enum class BatteryStatus {
  Charging,
  NotCharging,
}
