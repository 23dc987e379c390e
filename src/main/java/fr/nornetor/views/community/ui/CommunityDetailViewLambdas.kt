/*
 * Holds two composable icon lambdas, a share icon and a left chevron. Each is an Image drawn from
 * a drawable resource and tinted with the theme's very dark gray.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors

/**
 * Stored as a value rather than declared as a function, so callers can pass it directly where a
 * composable slot lambda is expected.
 */
internal val shareIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_share),
        contentDescription = null,
        colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGrayGlobal)
    )
}

/**
 * The tint comes from getNornetorColors() at composition, so it follows whatever palette that call
 * returns at that time.
 */
internal val backChevronIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_arrow_chevron_left),
        contentDescription = null,
        colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGrayGlobal)
    )
}
