/*
 * Wraps one RideListSkeletonView call, given an empty string, in a composable lambda built once
 * and exposed as a Composer-and-Int function.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal val RideListSkeletonSample: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1603340594, false, @Composable {
        RideListSkeletonView("")
    }) as Function2<Composer, Int, Unit>
