/*
 * Same as the first variant: collapses an expanded sheet, otherwise runs the back action; must be
 * called from a coroutine.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.views.common.ui.SlideUpBehavior

suspend fun collapseSheetOrGoBackSecond(slideUpBehavior: SlideUpBehavior, onClickBackAction: () -> Unit) {
    if (slideUpBehavior.isExpanded) {
        slideUpBehavior.bottomSheetScaffoldState.bottomSheetState.collapse()
    } else {
        onClickBackAction.invoke()
    }
}
