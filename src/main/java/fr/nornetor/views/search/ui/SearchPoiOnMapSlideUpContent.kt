/*
 * Shows the slide-up panel content for searching points of interest on the map, laid out in a
 * ConstraintLayout. The panel state from slideUpBehavior, the chosen category, the bottom-sheet
 * parameter holder and both view models are handed to SearchPoiList, along with the constraint
 * reference it is placed by.
 */
package fr.nornetor.views.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import kotlin.jvm.internal.Ref

@Composable
fun SearchPoiOnMapSlideUpContent(
    slideUpBehavior: SlideUpBehavior,
    compassButtonBearingValue: MutableState<Double>,
    searchPoiViewModel: SearchPoiViewModel,
    displayablePoiCategory: DisplayablePoiCategory?,
    showCenterToLocationButton: MutableState<Boolean>,
    bottomSheetParam: Ref.ObjectRef<BottomSheetFragment.Params>,
    mapBoxMapViewModel: MapViewModel
) {
    ConstraintLayout {

        // Each name in this destructuring gets its own reference from createRefs.
        val (
            searchPoiListTitleRef,
            currentPositionButtonRef,
            settingsButtonRef,
            filterButtonRef,
            compassButtonRef,
            searchPoiListRef,
            fragmentContainerRef
        ) = createRefs()


        // Only the bare Modifier is passed, so any constraints for the list must be applied inside
        // SearchPoiList through searchPoiListRef.
        SearchPoiList(Modifier, searchPoiViewModel, displayablePoiCategory, slideUpBehavior.panelState,
            bottomSheetParam, mapBoxMapViewModel, searchPoiListRef)
    }
}
