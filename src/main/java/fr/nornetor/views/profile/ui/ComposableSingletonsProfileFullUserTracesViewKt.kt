package fr.nornetor.views.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Static composable item lambdas used by the full user traces list. */
internal object ComposableSingletonsProfileFullUserTracesViewKt {
    /**
     * The item index is ignored, so every row renders identical content regardless of its position
     * in the list.
     */
    internal val `lambda-1`: (@Composable LazyItemScope.(Int) -> Unit) = { _ ->
        LoadingItem()
    }

    internal val `lambda-2`: (@Composable LazyItemScope.() -> Unit) = {
        EmptyItem()
    }
}
