// Stand-in for the Amplitude analytics SDK (see Amplitude.kt): which events it would track itself.
package com.amplitude.android

class DefaultTrackingOptions(
    val sessions: Boolean = true,
    val appLifecycles: Boolean = false,
)
