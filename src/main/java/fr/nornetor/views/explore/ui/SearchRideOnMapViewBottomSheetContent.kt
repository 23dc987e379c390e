/*
 * Composable bottom sheet content that shows the minimal ride list.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import fr.nornetor.views.common.ui.BottomSheetParams

import kotlin.jvm.internal.Ref

class SearchRideOnMapViewBottomSheetContent(private val bottomSheetParam: Ref.ObjectRef<BottomSheetParams>, private val navController: NavController): (@Composable (MutableState<BottomSheetParams>) -> Unit){
    @Composable
    override operator fun invoke(bottomSheetParams: MutableState<BottomSheetParams>) {
        // Copies the current sheet params into the given reference on each composition, so code
        // holding the same reference reads the latest peek height.
        bottomSheetParam.element = bottomSheetParams.value
        SearchMinimalRideList(bottomSheetParams, navController)
    }
}
