/*
 * Adapts the profile user view model to a () -> Unit callback whose call runs load.
 */
package fr.nornetor.views.profile.ui

import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel

private class LoadProfileUserAction(private val viewModelProfileUser: ProfileUserViewModel) : () -> Unit {

    override fun invoke() {

        viewModelProfileUser.load()
    }
}
