@file:JvmName("CommonComponentsKt")

package fr.nornetor.views.common.ui

import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.text.HtmlCompat
import fr.nornetor.R

/*
 * Compose helpers for a navigation header with a title and two
 * buttons, and for an HTML text view that is displayed through a TextView.
 */

@Composable
fun NavigationHeaderMenu(
    title: String,
    onClickBackButton: () -> Unit,
    onClickMenuButton: () -> Unit
) {
    // Height wraps the tallest child, the 24dp icons or the title text.
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {

        val (backButton, titleText, menuButton) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .constrainAs(backButton) {}
                .clickable(onClick = onClickBackButton),
            colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
        )
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleText) {
                    // Title sits between the back and menu buttons
                    start.linkTo(backButton.end)
                    end.linkTo(menuButton.start)
                },
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(id = R.drawable.ic_dots_vertical),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .constrainAs(menuButton) {}
                .clickable(onClick = onClickMenuButton),
            colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
        )
    }
}

/**
 * Composable to display HTML content
 *
 * @param html HTML string to display
 * @param modifier Modifier to apply to the TextView
 * @param fontSize Font size in SP
 * @param textColor Text color
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    fontSize: Float = 14f,
    textColor: Int = nornetorColors.primaryDarkGray.toArgb()
) {
    // update re-parses html on each run of the update block, so the shown text follows the latest
    // html value.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // textSize takes SP here, matching the fontSize doc. Both it and the color are
                // applied only when the factory first creates the TextView, so later changes to
                // fontSize or textColor are not picked up; update only resets the text.
                textSize = fontSize
                setTextColor(textColor)
            }
        },
        modifier = modifier,
        update = { textView ->
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            textView.text = spanned.trim()
        }
    )
}
