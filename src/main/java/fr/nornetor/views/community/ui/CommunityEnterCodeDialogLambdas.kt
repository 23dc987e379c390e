/*
 * Provides composable lambdas for the enter-code dialog: a close image, a search icon, and the
 * texts of the cancel and validate buttons. Each is a stored value that a caller places into a
 * composable slot. The two text lambdas take a RowScope receiver, the shape a button's content
 * parameter expects.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors

/**
 * No colorFilter is applied here, unlike the other icons in this package, so the drawable shows
 * its own colours.
 */
internal val closeDialogIcon: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_dialog_close_compose), contentDescription = null)
}

/**
 * Uses the built-in Material Search vector rather than a drawable, tinted medium gray through
 * Icon's tint parameter.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null,
        tint = getNornetorColors().primaryMediumGray
    )
}

/**
 * The cancel text uses the secondary blue, while validate uses white; both colours come from
 * getNornetorColors().
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_action_cancel),
        color = getNornetorColors().secondaryButtonsBlue
    )
}

internal val validateButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_action_validate),
        color = getNornetorColors().primaryWhiteGlobal
    )
}
