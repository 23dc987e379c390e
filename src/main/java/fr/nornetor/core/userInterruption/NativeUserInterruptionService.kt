/*
 * Switches Batch in-app messaging's do-not-disturb flag for the shared contract. Leaving the mode
 * also shows the message Batch held back while it was on, if there is one.
 */
package fr.nornetor.core.userInterruption

import android.content.Context
import com.batch.android.Batch
import fr.telronex.nornetor.data.userInterruption.services.NativeUserInterruptionService as NativeUserInterruptionServiceContract

class NativeUserInterruptionService(
    val context: Context
) : NativeUserInterruptionServiceContract {
    override fun enterDoNotDisturbMode() {
        Batch.Messaging.setDoNotDisturbEnabled(true)
    }

    override fun exitDoNotDisturbMode() {
        Batch.Messaging.setDoNotDisturbEnabled(false)
        // Runs only after the flag is cleared. A message popped and shown while do-not-disturb was
        // still on would be shown anyway.
        Batch.Messaging.popPendingMessage()?.let { message ->
            Batch.Messaging.show(context, message)
        }
    }
}
