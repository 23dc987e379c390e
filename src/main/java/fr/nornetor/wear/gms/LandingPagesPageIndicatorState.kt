/*
 * Adapts Compose state holders to the Wear PageIndicatorState interface. Each property reads its
 * backing state on every access, so the indicator always reflects current values.
 */
package fr.nornetor.wear.gms

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.wear.compose.material.PageIndicatorState

class LandingPagesPageIndicatorState(
    private val animatedSelectedPageState: State<Float>,
    private val finalValueState: MutableIntState,
    private val selectedPageState: MutableIntState,
    private val maxPages: Int,
) : PageIndicatorState {

    /**
     * Fractional distance from the settled page. For example, an animated value of 2.3 with a
     * final value of 2 gives 0.3.
     */
    override val pageOffset: Float
        get() = animatedSelectedPageState.value - finalValueState.intValue

    override val selectedPage: Int
        get() = selectedPageState.intValue

    override val pageCount: Int
        get() = maxPages

}
