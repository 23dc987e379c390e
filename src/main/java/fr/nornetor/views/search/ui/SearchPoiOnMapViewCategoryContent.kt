/*
 * Composable content for a POI category sheet. Each composition records the current bottom sheet
 * params into a shared reference, then renders the minimal POI list for the category with those
 * params.
 */
package fr.nornetor.views.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import kotlin.jvm.internal.Ref

private class SearchPoiOnMapViewCategoryContent(
    private val bottomSheetParam: Ref.ObjectRef<BottomSheetParams>,
    private val displayablePoiCategory: DisplayablePoiCategory,
) {
    @Composable
    operator fun invoke(bottomSheetParams: MutableState<BottomSheetParams>) {
        // The reference is written before the list is drawn, so code reading it, such as
        // SearchPoiOnMapViewSheetConstraints, sees the current sheet peek height.
        bottomSheetParam.element = bottomSheetParams.value
        SearchMinimalPoiModelList(
            displayablePoiCategory,
            bottomSheetParams,
        )
    }
}
