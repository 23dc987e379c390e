/*
 * Writes each tracker call to the given Logs instance. With a null logger, every method does
 * nothing.
 */
package fr.nornetor.core.analytics

import android.content.Context
import fr.nornetor.core.utils.Logs
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.analytics.UserProperty

class AnalyticsLogcatTracker constructor(
    private val context: Context,
    private val logger: Logs?
) : AnalyticsTracker {

    override fun start() {
        // start only records that the method was entered, with no message.
        logger?.m(this@AnalyticsLogcatTracker)
    }

    override fun userProperty(userProperty: UserProperty) {
        // Logs both the UserProperty's string form and its properties map.
        logger?.i(this@AnalyticsLogcatTracker, "userProperty($userProperty, ${userProperty.properties})")
    }

    override fun screenView(screen: ScreenView) {
        logger?.i(this@AnalyticsLogcatTracker, "screenView(${screen.screenName})")
    }

    override fun event(event: Event) {
        logger?.i(this@AnalyticsLogcatTracker, "event(${event.eventType})")
    }
}
