/*
 * Renders one tab label, primary blue when the shared tab index equals this tab's index, otherwise
 * very dark gray, recomposing as that state changes.
 */
package fr.nornetor.views.community.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.nornetor.views.common.ui.nornetorColors

internal class ChallengeTabTitle(private val title: String, private val index: Int, private val tabIndex: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        Text(
            text = this.title,
            color = if (this.tabIndex.value == this.index) nornetorColors.primaryMainBlue
            else nornetorColors.primaryVeryDarkGray
        )
    }
}
