// Stand-in for the Amplitude analytics SDK (see Amplitude.kt): the configuration it is given.
package com.amplitude.android

import android.content.Context
import com.amplitude.core.ServerZone

class Configuration(
    val apiKey: String,
    val context: Context,
    val serverZone: ServerZone = ServerZone.US,
    val defaultTracking: DefaultTrackingOptions = DefaultTrackingOptions(),
)
