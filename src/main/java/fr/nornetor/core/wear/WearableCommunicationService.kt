/*
 * Decides whether a paired wearable is reachable and sends app events to it. ifEnabled queries the
 * connected nodes, caches the outcome in wearableCommunicationState and reports it to analytics as
 * a user property. It runs its completion only when at least one node exists. sendRequest ignores
 * that state and messages every connected node from a coroutine on the injected scope.
 */
package fr.nornetor.core.wear

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.UserProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class WearableCommunicationService(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val analyticsTracker: AnalyticsTracker,
    val accountRepository: AccountRepository
) {
    /**
     * Set only by the success listener in ifEnabled. Once it is ENABLED or DISABLED nothing here
     * resets it, so later calls skip the node query.
     */
    var wearableCommunicationState: WearableCommunicationState = WearableCommunicationState.NOT_INITIALIZED

    fun ifEnabled(completion: () -> Unit) {
        // While the state is still NOT_INITIALIZED, every call starts its own query, because the
        // state changes only when a query succeeds. A failed query leaves it unchanged.
        if (wearableCommunicationState == WearableCommunicationState.NOT_INITIALIZED) {
            val nodeClient: NodeClient = Wearable.getNodeClient(context)
            val nodeListTask: Task<List<Node>> = nodeClient.getConnectedNodes()
            nodeListTask.addOnSuccessListener { nodes ->
                val userProperty = UserProperty(accountRepository.user?.id)
                if (nodes.isNotEmpty()) {
                    wearableCommunicationState = WearableCommunicationState.ENABLED
                    userProperty.hasSmartWatch(true)
                    completion()
                } else {
                    // With no nodes the completion is dropped, and later calls in DISABLED do
                    // nothing.
                    wearableCommunicationState = WearableCommunicationState.DISABLED
                    userProperty.hasSmartWatch(false)
                }
                analyticsTracker.userProperty(userProperty)
            }
        } else if (wearableCommunicationState == WearableCommunicationState.ENABLED) {
            completion()
        }
    }

    fun sendRequest(eventType: AppToWearableEvents, request: ByteArray? = null) {
        coroutineScope.launch {
            try {
                val nodeClient = Wearable.getNodeClient(context)
                // Send message
                nodeClient.connectedNodes.await().forEach { node ->
                    val path = "/${eventType.name}"
                    Wearable.getMessageClient(context).sendMessage(node.id, path, request)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        }
    }
}
