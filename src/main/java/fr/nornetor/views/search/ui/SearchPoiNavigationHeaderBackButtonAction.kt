/*
 * Handles the header back button: an expanded bottom sheet is collapsed first, and only a
 * non-expanded sheet lets the stored back action run.
 */
package fr.nornetor.views.search.ui

import fr.nornetor.views.common.ui.SlideUpBehavior
import kotlin.jvm.internal.Ref

private suspend fun SearchPoiNavigationHeaderBackButtonAction(
    slideUpBehavior: SlideUpBehavior,
    onClickBackAction: Ref.ObjectRef<Function0<Unit>>,
) {
    if (slideUpBehavior.isExpanded) {
        slideUpBehavior.bottomSheetScaffoldState.bottomSheetState.collapse()
    } else {
        // The element is read at call time, so the latest value assigned to the reference is the
        // action invoked.
        onClickBackAction.element.invoke()
    }
}
