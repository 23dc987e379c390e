/*
 * Draws a rounded icon-and-label chip for a point-of-interest category and sends a tap to one of
 * two screens. SearchPoiCard gets the hosting activity from the composition's context and builds a
 * clickable modifier with a bounded ripple. It passes that modifier and its colour choices to
 * IconTextShape. The seeDetailsScreen flag picks both where a tap goes and the label and border
 * colours. SearchPoiCategoryList is a preview wrapped in the app theme.
 */
package fr.nornetor.views.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.search.ComposeSearchPoiMenuFragment
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory

@Composable
fun SearchPoiCard(
    painterId: Int,
    label: String,
    category: DisplayablePoiCategory = DisplayablePoiCategory.ACCOMODATION,
    seeDetailsScreen: Boolean = false
) {
    val activity = LocalContext.current.getActivity()
    // remember keeps one interaction source across recompositions, so the ripple state is not
    // rebuilt each time the card redraws.
    val interactionSource = remember { MutableInteractionSource() }

    IconTextShape(
        iconId = painterId,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    radius = 10.dp
                ),
            ) {
                // When the flag is true, a tap opens the detail menu fragment and category is
                // ignored. Otherwise category picks what displaySearchPoiFragment shows, for
                // example ACCOMODATION when the caller passes no category.
                if (seeDetailsScreen) {
                    // If no activity is found, a tap on this branch does nothing.
                    activity?.showFragment(ShowFragmentEvent(ComposeSearchPoiMenuFragment()))
                } else {
                    // activity may be null here and is passed on unchanged.
                    displaySearchPoiFragment(activity, category)
                }
            }
            .padding(vertical = 5.dp),
        label = label,
        fontSize = 12.sp,
        iconSize = 16.dp,
        iconTintColor = nornetorColors.primaryMainBlue,
        labelColor = if (seeDetailsScreen) {
            nornetorColors.primaryVeryDarkGrayGlobal
        } else {
            nornetorColors.primaryVeryDarkGray
        },
        borderColor = if (seeDetailsScreen) {
            nornetorColors.secondaryToastsLightBlue
        } else {
            nornetorColors.primaryWhite
        },
        cornerRadius = 24.dp,
        backgroundColor = nornetorColors.secondaryBlueGray,
        borderSize = 1.dp
    )

    // The spacer is emitted after the chip as a sibling, so in a row every card, including the
    // last, is followed by an 8dp gap.
    Spacer(modifier = Modifier.width(8.dp))
}

@ExperimentalUnsignedTypes
@Preview(showBackground = true)
@Composable
fun SearchPoiCategoryList(
) {
    NornetorTheme {
    }
}
