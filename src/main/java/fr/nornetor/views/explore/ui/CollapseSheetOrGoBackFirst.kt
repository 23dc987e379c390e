/*
 * Handles back: an expanded bottom sheet is collapsed first, and only a sheet that is not expanded
 * lets the back action run.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.views.common.ui.SlideUpBehavior

suspend fun collapseSheetOrGoBackFirst(slideUpBehavior: SlideUpBehavior, onClickBackAction: () -> Unit) {
    if (slideUpBehavior.isExpanded) {
        slideUpBehavior.bottomSheetScaffoldState.bottomSheetState.collapse()
    } else {
        onClickBackAction.invoke()
    }
}
