/*
 * Handles the system back gesture the same way as the header back button: collapse an expanded
 * sheet, otherwise run the stored back action.
 */
package fr.nornetor.views.search.ui

import fr.nornetor.views.common.ui.SlideUpBehavior
import kotlin.jvm.internal.Ref

private suspend fun SearchPoiNavigationHeaderBackHandlerAction(
    slideUpBehavior: SlideUpBehavior,
    onClickBackAction: Ref.ObjectRef<Function0<Unit>>,
) {
    if (slideUpBehavior.isExpanded) {
        slideUpBehavior.bottomSheetScaffoldState.bottomSheetState.collapse()
    } else {
        // The element is read when back fires, so the action assigned most recently is the one
        // invoked.
        onClickBackAction.element.invoke()
    }
}
