/*
 * Wraps one RideLoopCard call in a composable lambda built once, passing an empty lambda that does
 * nothing when invoked.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal val RideLoopCardSample: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-856335680, false, @Composable {
        RideLoopCard({})
    }) as Function2<Composer, Int, Unit>
