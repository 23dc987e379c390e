/*
 * Forwards only the event types listed in allowedEventTypes to Batch user event tracking. The
 * start, user property and screen view calls do nothing.
 */
package fr.nornetor.core.analytics

import android.content.Context
import com.batch.android.Batch
import com.batch.android.BatchEventData
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.analytics.UserProperty

class AnalyticsBatchTracker(private val context: Context) : AnalyticsTracker {

    private val allowedEventTypes = arrayListOf(
        Event.Type.TraceUploaded,
    )

    override fun start() {
        // Nothing
    }

    override fun userProperty(userProperty: UserProperty) {
        // Nothing
    }

    override fun screenView(screen: ScreenView) {
        // Nothing
    }

    override fun event(event: Event) {
        if (!allowedEventTypes.contains(event.eventType)) return
        val data = BatchEventData()
        // When the event has no properties, an empty BatchEventData is sent.
        event.properties?.let {
            for ((key, value) in it.entries) {
                data.put(key, value)
            }
        }
        // The tracker name becomes the Batch event name and the enum constant's name becomes its
        // label.
        Batch.User.trackEvent(event.eventType.trackerName, event.eventType.name, data)
    }
}
