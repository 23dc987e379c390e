/*
 * Holds two composable lambdas for lazy list content: one renders the loading placeholder row, the
 * other the error row.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsChallengeFullRankingViewKt {
    /**
     * The index is ignored, so every placeholder item looks identical.
     */
    internal val lambda_1: @Composable (LazyItemScope.(Int) -> Unit) = { index ->
        ChallengeFullRankingStateLoading()
    }

    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
        ChallengeFullRankingStateError()
    }

}
