/*
 * Holds two composable lambdas whose bodies are empty, so calling either adds nothing to the UI.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsCommunitiesStateKt {
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable () -> Unit = {
    }

}
