/*
 * Compose building blocks for screen headers and HTML text. Each of the three headers places a
 * back chevron and a title in a ConstraintLayout. The right side holds a cross button, makes the
 * whole card tappable, or holds a vertical-dots menu button. The cross and card variants take
 * backgroundAlpha: it fades the outer white strip and the back icon, while the inner card's shadow
 * grows as that alpha falls. HtmlText hosts a classic TextView through AndroidView and re-parses
 * the HTML on each update; the headers and HtmlText share only theme colors and drawable
 * resources.
 */
package fr.nornetor.views.common.ui

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.text.HtmlCompat
import fr.nornetor.R

/**
 * Navigation header with a back button, a title and a cross button, laid out
 * with a constraint layout over a white background whose alpha is [backgroundAlpha].
 */
@Composable
fun NavigationHeaderCross(
    title: String,
    onClickBackButton: () -> Unit,
    onClickCrossButton: () -> Unit,
    backgroundAlpha: Float,
) {
    // The theme colors are read once here and reused by every child below.
    val colors = getNornetorColors()
    // The first padding argument is horizontal, so there are 16dp on all sides, plus another 38dp
    // at the bottom, giving 54dp in total, the same as NavigationHeaderMap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.primaryWhite.copy(alpha = backgroundAlpha))
            .padding(16.dp, vertical = 16.dp)
            .padding(bottom = 38.dp)
    ) {
        // Elevation is 5dp times (1 - backgroundAlpha): alpha 1 gives no shadow, 0.4 gives 3dp and
        // 0 gives 5dp, so the card appears to lift as the strip behind it fades.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .shadow(
                    5.dp * (1f - backgroundAlpha),
                    ambientColor = Color(0x40727272),
                    spotColor = Color(0x40727272)
                )
                .background(
                    color = colors.primaryWhite,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // Three refs are needed because the title is constrained against both neighbours.
            val (back, titleRef, cross) = createRefs()
            // The empty constrainAs block leaves the back icon at the layout's top-start.
            Image(
                modifier = Modifier
                    .height(24.dp)
                    .constrainAs(back) {}
                    .clickable { onClickBackButton() }
                    .graphicsLayer {
                        // Only drawing is affected, so the icon fades together with the outer
                        // background.
                        alpha = backgroundAlpha
                    },
                colorFilter = ColorFilter.tint(colors.primaryVeryDarkGray),
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = null
            )
            Text(
                // The title sits between the back and the cross buttons
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(back.end)
                    end.linkTo(cross.start)
                },
                color = colors.primaryVeryDarkGray,
                text = title,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
            // The cross is pinned to the parent end, which gives the title its end anchor.
            Image(
                modifier = Modifier
                    .height(24.dp)
                    .constrainAs(cross) { end.linkTo(parent.end) }
                    .clickable { onClickCrossButton() },
                colorFilter = ColorFilter.tint(colors.primaryVeryDarkGray),
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null
            )
        }
    }

}

// Navigation header: a white card with a back icon and a title, over a background
// whose opacity follows backgroundAlpha; the card's shadow grows as the background fades.
@Composable
fun NavigationHeaderMap(
    title: String,
    onClickBackButton: () -> Unit,
    onClickCardButton: () -> Unit,
    backgroundAlpha: Float
) {
    // This repeats the cross header's 54dp total bottom padding, written here as explicit per-side
    // values.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(getNornetorColors().primaryWhite.copy(alpha = backgroundAlpha))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 54.dp)
    ) {
        // Modifier order matters: the shadow sits beneath everything, the border is drawn around
        // the card, and clickable covers the whole card, so a tap anywhere on it calls
        // onClickCardButton.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .shadow(
                    elevation = (5 * (1F - backgroundAlpha)).dp,
                    ambientColor = Color(0x40727272),
                    spotColor = Color(0x40727272)
                )
                .border(1.dp, getNornetorColors().primaryLightGray, RoundedCornerShape(10.dp))
                .clickable { onClickCardButton() }
                .background(getNornetorColors().primaryWhite, RoundedCornerShape(10.dp))
        ) {
            // The two refs are the back icon and the title, since no right-hand button exists
            // here.
            val (backRef, titleRef ) = createRefs()
            Image(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .constrainAs(backRef) {
                        // Linking both top and bottom to the parent centres the icon vertically in
                        // the card.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable { onClickBackButton() }
                    .graphicsLayer {
                        alpha = backgroundAlpha
                    },
                colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray)
            )
            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(backRef.end)
                    // Linking the title's top and bottom to the icon's edges centres the text on
                    // the icon rather than on the card.
                    top.linkTo(backRef.top)
                    bottom.linkTo(backRef.bottom)
                },
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 16.sp,
                text = title,
                textAlign = TextAlign.Start
            )
        }
    }
}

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
    // This header has no backgroundAlpha, outer box, shadow or card background, and it reads
    // colors through nornetorColors instead of getNornetorColors().
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {

        val (backButton, titleText, menuButton) = createRefs()

        // The back icon's click is passed straight through as onClick instead of being wrapped in
        // a lambda.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .constrainAs(backButton) {}
                .clickable(onClick = onClickBackButton),
            colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
        )
        // The title is centred, unlike the start alignment used by the other two headers.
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
        // The menu icon is tinted primaryMainBlue, while every other icon here uses
        // primaryVeryDarkGray.
        Image(
            painter = painterResource(id = R.drawable.ic_dots_vertical),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .constrainAs(menuButton) { end.linkTo(parent.end) }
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
    // The factory runs only when the TextView is created, so size and color are applied at
    // creation. Update runs on each recomposition: it parses html in compact mode, where block
    // elements are separated by single newlines, then trims the result so no blank line is left
    // before or after the text.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // The TextView textSize setter takes scaled pixels, so the default of 14f means
                // 14sp.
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
