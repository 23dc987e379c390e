package fr.nornetor.views.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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

// Navigation header: a white card with a back icon and a title, over a background
// whose opacity follows backgroundAlpha; the card's shadow grows as the background fades.
@Composable
fun NavigationHeaderMap(
    title: String,
    onClickBackButton: () -> Unit,
    onClickCardButton: () -> Unit,
    backgroundAlpha: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(getNornetorColors().primaryWhite.copy(alpha = backgroundAlpha))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 54.dp)
    ) {
        // Shadow elevation is 5 * (1 - backgroundAlpha) dp, so it shrinks as the background
        // appears: alpha 1 gives 0dp, 0.4 gives 3dp, 0 gives 5dp.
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
            val (backRef, titleRef ) = createRefs()
            // The icon has its own clickable inside the card's. A tap on the icon calls
            // onClickBackButton, not onClickCardButton.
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
                        // Only the icon fades with backgroundAlpha. At alpha 0 it is invisible but
                        // still clickable, because layer alpha does not stop input.
                        alpha = backgroundAlpha
                    },
                colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray)
            )
            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    // The title starts at the icon's end and is centred on the icon's vertical
                    // span.
                    start.linkTo(backRef.end)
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
