/*
 * Wraps one SearchItineraryCard call in a composable lambda built once, passing an empty lambda so
 * invoking it has no effect.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal val SearchItineraryCardSample: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1451727391, false, @Composable {
        SearchItineraryCard({})
    }) as Function2<Composer, Int, Unit>
