/*
 * Picks what the itinerary search bottom sheet shows from shared state and rewrites the sheet's
 * parameters to match on each composition. While the map-only or edit flag is set, it hides the
 * handle and shows only a clickable box that clears both flags. Otherwise it shows the search
 * details with a 200 dp peek and a 360 dp maximum when no itinerary is selected. When an itinerary
 * is selected, it shows that itinerary's details with a 360 dp peek and maxHeight set to null.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.common.ui.getNornetorColors
import kotlin.jvm.internal.Ref

@Composable
internal fun ItinerarySearchSheetContent(
    bottomSheetParams: MutableState<BottomSheetParams>,
    slideUpBehavior: MutableState<SlideUpBehavior>,
    showOnlyMapDelegate: MutableState<Boolean>,
    showItineraryEditViewDelegate: MutableState<Boolean>,
    showItineraryDetails: Ref.ObjectRef<MutableState<Itinerary?>>,
) {
    if (showOnlyMapDelegate.value || showItineraryEditViewDelegate.value) {
        // copy keeps sheetPeekHeight and maxHeight from whichever branch last set them.
        bottomSheetParams.value = bottomSheetParams.value.copy(
            handleColor = Color.Transparent,
        )
        Box(
            modifier = Modifier.clickable(
                onClick = ItinerarySearchHideAction(
                    showOnlyMapDelegate = showOnlyMapDelegate,
                    showItineraryEditViewDelegate = showItineraryEditViewDelegate,
                )
            )
        )
    } else if (showItineraryDetails.element.value == null) {
        bottomSheetParams.value  = bottomSheetParams.value.copy(
            sheetPeekHeight = 200.dp,
            maxHeight = 360.dp,
            handleColor = getNornetorColors().primaryWhite,
        )
        // It passes the inner MutableState itself, not its value, so the callee can write to it; a
        // non-null value sends the next composition to the details branch.
        ItinerarySearchDetails(slideUpBehavior, showItineraryDetails.element)
    } else {
        bottomSheetParams.value  = bottomSheetParams.value.copy(
            sheetPeekHeight = 360.dp,
            maxHeight = null,
            handleColor = getNornetorColors().primaryWhite,
        )
        // The non-null assertion relies on the condition above, which reads the same value and
        // found it non-null before reaching this branch.
        ItineraryDetails(showItineraryDetails.element.value!!)
    }
}
