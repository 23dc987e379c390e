package fr.nornetor.views.common.ui

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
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
    val colors = getNornetorColors()
    // The two padding calls add up, so the card gets 16.dp on top and sides and 16 + 38 = 54.dp
    // below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.primaryWhite.copy(alpha = backgroundAlpha))
            .padding(16.dp, vertical = 16.dp)
            .padding(bottom = 38.dp)
    ) {
        // Shadow elevation falls as the background becomes opaque: alpha 0 gives 5.dp, 0.4 gives
        // 3.dp and 1 gives none. Alpha is expected within 0..1, since a value above 1 makes the
        // elevation negative.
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
            val (back, titleRef, cross) = createRefs()
            Image(
                modifier = Modifier
                    .height(24.dp)
                    .constrainAs(back) {}
                    .clickable { onClickBackButton() }
                    .graphicsLayer {
                        // The back chevron fades together with the background. This changes
                        // drawing only, so the click target stays in place at alpha 0.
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
            // Unlike the back button, the cross stays fully visible at every alpha.
            Image(
                modifier = Modifier
                    .height(24.dp)
                    .constrainAs(cross) {}
                    .clickable { onClickCrossButton() },
                colorFilter = ColorFilter.tint(colors.primaryVeryDarkGray),
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null
            )
        }
    }

}
