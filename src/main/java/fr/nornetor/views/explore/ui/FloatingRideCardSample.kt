package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import fr.telronex.nornetor.data.rides.MinimalRide

internal val FloatingRideCardSample: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1051446772, false, @Composable {
        // Uses the same fixed sample values as RideCardSample, in the same positional order,
        // for the floating variant.
        FloatingRideCard("", MinimalRide.Difficulty.EASY, "Sur les ponts de Paris",
            "4e Arrondissement, Paris, France", 3600, 5400, 35, 1L)
    }) as Function2<Composer, Int, Unit>
