/*
 * Shows a tab title in main blue when the shared tabIndex state equals this tab's index, and in
 * very dark gray otherwise. Pair it with a select handler that writes into the same state.
 */
package fr.nornetor.views.community.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.nornetor.views.common.ui.getNornetorColors

/**
 * Reading tabIndex.value during composition makes the label recompose whenever the selected tab
 * changes.
 */
@Composable
private fun CommunityDetailTabsHeaderLoadingTabLabel(title: String, index: Int, tabIndex: MutableState<Int>) {
        Text(
            text = title,
            color = if (tabIndex.value == index) getNornetorColors().primaryMainBlue else getNornetorColors().primaryVeryDarkGray
        )
    }
