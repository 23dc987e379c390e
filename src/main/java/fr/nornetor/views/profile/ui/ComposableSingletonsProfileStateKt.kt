/*
 * Supplies one stored composable that shows the profile edit drawable as an untinted image with no
 * content description, so screen readers skip it.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

internal object ComposableSingletonsProfileStateKt {
    internal val `lambda-1`: (@Composable () -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_user_profil_edit),
            contentDescription = null
        )
    }
}
