/*
 * Records entering or exiting an activity, stamped with an elapsed time in nanoseconds.
 */
package fr.telronex.nornetor.data.activityRecognition

data class ActivityTransition(val transitionType: TransitionType, val elapsedTimeNano: Long) {
  enum class TransitionType {
    Enter,
    Exit,
  }
}
