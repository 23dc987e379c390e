/*
 * Reports GeofenceDao as the single affected table name to the given callback.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

internal object UpdateTypeEmitter : ((String) -> Unit) -> Unit {
  override fun invoke(emit: (String) -> Unit) {
    emit("GeofenceDao")
  }

}
