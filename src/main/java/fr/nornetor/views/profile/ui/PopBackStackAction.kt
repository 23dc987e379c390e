/*
 * Callback object that pops the top destination off the NavController back stack when invoked.
 */
package fr.nornetor.views.profile.ui

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
