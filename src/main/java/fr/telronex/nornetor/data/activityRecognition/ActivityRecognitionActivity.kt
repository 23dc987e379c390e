/*
 * Pairs a recognized activity with the instant it was created; the helpers test only the cycling
 * and stationary cases.
 */
package fr.telronex.nornetor.data.activityRecognition

import kotlinx.datetime.Instant

data class ActivityRecognitionActivity(val activity: Activity, val created: Instant) {
  fun isCycling() = activity == Activity.Cycling
  fun isStationary() = activity == Activity.Stationary

  enum class Activity { Stationary, Walking, Running, Cycling, Automotive, Unknown }
}
