/*
 * Wraps a NavController as a callback that navigates to the ProfileFmd route on each call.
 */
package fr.nornetor.views.profile.ui

import androidx.navigation.NavController

private class ProfileNavigateAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {

        navController.navigate(route = ProfileScreen.ProfileFmd.route)
    }
}
