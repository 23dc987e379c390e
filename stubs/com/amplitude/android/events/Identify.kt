// Stand-in for the Amplitude analytics SDK (see ../Amplitude.kt): user properties to set.
package com.amplitude.android.events

class Identify {

    val properties = linkedMapOf<String, Any?>()

    fun set(property: String, value: Any?): Identify {
        properties[property] = value
        return this
    }
}
