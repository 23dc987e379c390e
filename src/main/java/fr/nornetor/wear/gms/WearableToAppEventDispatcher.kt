/*
 * Sends one event to every connected wearable node on its own thread, using "/" plus the event
 * name as the message path, and runs once the thread is started. A null payload is replaced by an
 * empty array.
 */
package fr.nornetor.wear.gms

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import fr.nornetor.wear.utils.WearableToAppEvents

class WearableToAppEventDispatcher(
    private val event: WearableToAppEvents,
    private var payload: ByteArray?,
    val context: Context
) : Thread() {
    override fun run() {
        try {
            val nodes = Tasks.await(
                Wearable.getNodeClient(
                    context
                ).connectedNodes
            )
            if (payload == null) {
                payload = ByteArray(0)
            }
            for (node in nodes) {
                val sendMessageTask = Wearable.getMessageClient(
                    context
                ).sendMessage(
                    node.id,
                    "/" + event.name,
                    payload
                )
                // Each send is awaited before moving to the next node, so the first failure jumps
                // to the catch and later nodes receive nothing.
                Tasks.await(sendMessageTask)
            }
        } catch (e: Exception) {
            Log.w("WearableToAppEventDispatcher", "Could not send " + event.name, e)
        }
    }
}
