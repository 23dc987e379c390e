/*
 * Provides one composable lambda with an empty body, built once under a fixed key, which draws
 * nothing when invoked.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsExploreHubViewKt {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1152813801, false,
            @Composable {}) as Function2<Composer, Int, Unit>
}
