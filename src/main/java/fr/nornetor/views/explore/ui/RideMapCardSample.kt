/*
 * Wraps one RideMapCard call in a composable lambda built once, passing the bare Modifier so no
 * size or padding is added, and an empty lambda that does nothing.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal val RideMapCardSample: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1086839516, false, @Composable {
        RideMapCard(Modifier, {})
    }) as Function2<Composer, Int, Unit>
