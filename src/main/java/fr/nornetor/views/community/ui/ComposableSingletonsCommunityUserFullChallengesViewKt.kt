/*
 * Stores one list-item lambda for the full challenges view that draws FullChallengesStateLoading
 * for any index and ignores the Int it receives.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lambdas objects for CommunityUserFullChallengesView
 */
object ComposableSingletonsCommunityUserFullChallengesViewKt {
    @JvmField
    var lambda_1: @Composable LazyItemScope.(Int) -> Unit =
        @Composable {
            FullChallengesStateLoading()
        }
}
