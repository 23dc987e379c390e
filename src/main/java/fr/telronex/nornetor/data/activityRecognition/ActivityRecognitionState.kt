/*
 * Closed set of recognizer states: idle, cycling, paused, or not running with a reason explaining
 * why.
 */
package fr.telronex.nornetor.data.activityRecognition

import fr.telronex.nornetor.ui.common.freeze

sealed class ActivityRecognitionState {
  /**
   * Runs for every subclass instance when it is constructed, including the data objects.
   */
  init {
    freeze()
  }

  data object Idle : ActivityRecognitionState()

  data class NotRunning(val reason: Reason) : ActivityRecognitionState() {
    enum class Reason {
      NotStarted,
      MissingPermission,
      Disabled,
      NotAvailable,
      StartFail,
    }
  }

  data object Cycling : ActivityRecognitionState()
  data object Paused : ActivityRecognitionState()
}
