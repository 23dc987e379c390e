/*
 * Exposes the bearing from the current segment's start to its end.
 */
package fr.nornetor.views.navigation.Extensions

import fr.nornetor.core.navigation.NavigationProgress

val NavigationProgress.segmentBearing: Double
    get() = currentSegment.start.bearingTo(currentSegment.end)
