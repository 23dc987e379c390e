// Stand-in for the Amplitude analytics SDK (see ../android/Amplitude.kt): the data region.
package com.amplitude.core

enum class ServerZone { US, EU }
