// Stand-in for the Amplitude analytics SDK (an analytics service). The served SDK refuses to start
// without an API key, and the app's key is one of NativeConfig's hidden values, which stay empty
// here; no Amplitude server is reachable either. This keeps the user id, the identified
// properties and the tracked events in memory, in the order they came, and sends nothing.
package com.amplitude.android

import com.amplitude.android.events.Identify

class Amplitude(val configuration: Configuration) {

    var userId: String? = null
        private set

    /** User properties set through identify(), the latest value of each key. */
    val userProperties = linkedMapOf<String, Any?>()

    /** Tracked events: the event type with its properties. */
    val events = mutableListOf<Pair<String, Map<String, Any?>?>>()

    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    fun identify(identify: Identify): Amplitude {
        userProperties.putAll(identify.properties)
        return this
    }

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        events.add(eventType to eventProperties)
        return this
    }
}
