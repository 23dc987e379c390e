/*
 * Forwards analytics calls to the Amplitude SDK. start must be called before any other method,
 * because amplitude is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. The configuration targets the EU server zone and turns on
 * the SDK's automatic session and app-lifecycle tracking. Events whose type is in
 * excludedEventTypes are dropped, and all other events are sent with their properties.
 */
package fr.nornetor.core.analytics

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.amplitude.android.events.Identify
import com.amplitude.core.ServerZone
import fr.nornetor.NativeConfig
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.analytics.UserProperty

class AnalyticsAmplitudeTracker(private val context: Context, private val nativeConfig: NativeConfig) : AnalyticsTracker {

    private lateinit var amplitude: Amplitude

    private val excludedEventTypes = arrayListOf(
        Event.Type.ApplicationBackgrounded,
    )

    override fun start() {
        val config = Configuration(
            apiKey = nativeConfig.amplitudeAnalyticsToken,
            context = context,
            serverZone = ServerZone.EU,
            defaultTracking = DefaultTrackingOptions(sessions = true, appLifecycles = true)
        )
        amplitude = Amplitude(config)
    }

    override fun userProperty(userProperty: UserProperty) {
        // The user id is set before identify, so the properties in the Identify are attached to
        // that user.
        amplitude.setUserId(userProperty.userId)
        val amplitudeEvent = Identify()
        userProperty.properties?.let {
            for ((key, value) in it.entries) {
                amplitudeEvent.set(key, value)
            }
        }
        amplitude.identify(amplitudeEvent)
    }

    override fun screenView(screen: ScreenView) {
        // The screen is logged under Amplitude's own screen-view event name, with only the screen
        // name as a property. ScreenView.properties are not forwarded.
        amplitude.track(
            eventType = "[Amplitude] Screen Viewed",
            eventProperties = mapOf("[Amplitude] Screen Name" to screen.screenName.screenName)
        )
    }

    override fun event(event: Event) {
        if (excludedEventTypes.contains(event.eventType)) return

        // A copy of the properties map is passed, or null when the event has none.
        amplitude.track(
            eventType = event.eventType.trackerName,
            eventProperties = event.properties?.toMutableMap(),
        )
    }
}
