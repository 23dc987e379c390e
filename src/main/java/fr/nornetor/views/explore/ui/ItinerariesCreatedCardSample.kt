/*
 * Holds an ItinerariesCreatedCard whose two callbacks both do nothing.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable

internal val itinerariesCreatedCardSample: @Composable () -> Unit =
    @Composable { ItinerariesCreatedCard(onRides = {}, onTrips = { }) }
