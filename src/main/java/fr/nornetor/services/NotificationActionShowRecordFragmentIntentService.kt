/*
 * Handles a notification action by bringing the main activity to the front, or starting it in a
 * new task, and then posting a ShowRecordViewEvent on bus.
 */
package fr.nornetor.services

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.views.MainActivity_
import fr.nornetor.views.map.events.ShowRecordViewEvent

@AndroidEntryPoint
class NotificationActionShowRecordFragmentIntentService :
    Hilt_NotificationActionShowRecordFragmentIntentService("NotificationActionShowRecordFragmentIntentService") {

    companion object {}

    override fun onHandleIntent(intent: Intent?) {
        val intent = Intent(context, MainActivity_::class.java)
        // REORDER_TO_FRONT reuses an existing MainActivity_ instance, and NEW_TASK is needed to
        // start it from a service.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        bus.post(ShowRecordViewEvent())
    }
}
