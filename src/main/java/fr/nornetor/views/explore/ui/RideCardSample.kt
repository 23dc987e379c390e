/*
 * Wraps one RideCard call with hard-coded arguments in a composable lambda built once, so each use
 * shares the same instance.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import fr.telronex.nornetor.data.rides.MinimalRide

internal val RideCardSample: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1779397636, false, @Composable {
        // The arguments are positional, so their order must match RideCard's parameter list.
        RideCard("", MinimalRide.Difficulty.EASY, "Sur les ponts de Paris",
            "4e Arrondissement, Paris, France", 3600, 5400, 35, 1L)
    }) as Function2<Composer, Int, Unit>
