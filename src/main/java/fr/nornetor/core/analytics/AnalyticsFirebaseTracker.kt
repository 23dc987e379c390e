/*
 * Maps tracker calls onto Firebase Analytics. The instance is fetched when the tracker is
 * constructed, so start has nothing to do. All events are logged, with no filtering, and their
 * properties are copied as string bundle entries.
 */
package fr.nornetor.core.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.analytics.UserProperty

class AnalyticsFirebaseTracker(private val context: Context) : AnalyticsTracker {

    private var tracker = FirebaseAnalytics.getInstance(context)

    override fun start() {
        // Nothing
    }

    override fun userProperty(userProperty: UserProperty) {
        // The user id is only set when it is non-null. Each property is then set as a separate
        // user property.
        userProperty.userId?.let {
            tracker.setUserId(it)
        }
        userProperty.properties?.let {
            for ((key, value) in it.entries) {
                tracker.setUserProperty(key, value)
            }
        }
    }

    override fun screenView(screen: ScreenView) {
        val bundle = Bundle()
        // Screen properties go into the same bundle after SCREEN_NAME, so a property with that
        // same key replaces the screen name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName.screenName)
        screen.properties?.let {
            for ((key, value) in it.entries) {
                bundle.putString(key, value)
            }
        }
        tracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun event(event: Event) {
        val bundle = Bundle()
        event.properties?.let {
            for ((key, value) in it.entries) {
                bundle.putString(key, value)
            }
        }
        // The event's tracker name is used as the Firebase event name.
        tracker.logEvent(event.eventType.trackerName, bundle)
    }
}
