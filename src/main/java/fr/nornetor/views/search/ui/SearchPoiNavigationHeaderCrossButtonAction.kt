/*
 * Runs whichever cross action the shared reference holds when called.
 */
package fr.nornetor.views.search.ui

import kotlin.jvm.internal.Ref

private suspend fun SearchPoiNavigationHeaderCrossButtonAction(onClickCrossAction: Ref.ObjectRef<Function0<Unit>>) {
    onClickCrossAction.element.invoke()
}
