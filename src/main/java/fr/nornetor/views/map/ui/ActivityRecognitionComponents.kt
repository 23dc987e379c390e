/*
 * Defines three Compose pieces for the map screen: a small round button with a record-dot icon
 * over a text label, a tooltip box with a card, a corner dismiss button and a pointer triangle,
 * and a translucent pill that shows one line of text. They share no state. The button and the
 * tooltip hand clicks back to the caller through callbacks, and all three take their colours from
 * nornetorColors.
 */
package fr.nornetor.views.map.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Renders a 48dp circle whose dot colour, button colours and label colour all come from the
 * caller. onClick defaults to a no-op, so the button can be shown without any action wired to it.
 */
@Composable
fun ButtonAutoDefault(
    dotColor: Color,
    backgroundColor: ButtonColors,
    onClick: () -> Unit = {},
    textColor: Color
) {
    val shape = CircleShape
    // contentPadding is set to zero so that the 10dp icon and the 12sp label fit inside the fixed
    // 48dp circle without the Button's default padding squeezing them.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .width(48.dp)
            .height(48.dp),
        contentPadding = PaddingValues(0.dp),
        shape = shape,
        colors = backgroundColor
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip the dot and read only the
            // text label below it.
            Icon(
                painter = painterResource(id = R.drawable.ic_fab_record),
                contentDescription = null,
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp),
                tint = dotColor
            )
            Text(
                stringResource(R.string.activity_recognition_buttonLabel),
                color = textColor, fontSize = 12.sp
            )
        }
    }

}

@Composable
fun ToolTip(onDismiss: () -> Unit, onCardClick: () -> Unit ) {
    val colors = nornetorColors.primaryWhiteElevated
    // A tap anywhere in the box calls onCardClick. indication = null suppresses the ripple, so the
    // tap gives no visual feedback.
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                onCardClick()
            }
            .drawBehind {
                // Small triangle pointing down from the bottom edge of the tooltip
                val trianglePath = Path()
                val height = drawContext.size.height
                // With tip at (23dp, height), the path runs from the box's bottom edge out to
                // (35dp, h), down to the apex at (23dp, h + 12dp), back up to (11dp, h), and
                // returns to the start. The result is a 24dp-wide base with an apex 12dp below the
                // box, drawn outside the box bounds in the same colour as the tooltip.
                val tip = Offset(23.dp.toPx(), height)
                trianglePath.moveTo(tip.x, tip.y)
                trianglePath.lineTo(tip.x + 12.dp.toPx(), tip.y)
                trianglePath.lineTo(tip.x, tip.y + 12.dp.toPx())
                trianglePath.lineTo(tip.x - 12.dp.toPx(), tip.y)
                trianglePath.lineTo(tip.x, tip.y)
                drawPath(
                    color = colors,
                    path = trianglePath
                )
                trianglePath.close()
            }, contentAlignment = Alignment.TopStart
    ) {
        // The card takes 90% of the box width and a fixed 100dp height, so the box sizes itself
        // around it and the triangle hangs below that 100dp edge.
        Card(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.9f)
                .height(100.dp)
                .background(Color.Transparent)
                .clip(RoundedCornerShape(8.dp)),
            elevation = 8.dp,
        ) {

        }
        // The dismiss target sits in the top-end corner with 10dp padding, which places it over
        // the card area, and it only calls onDismiss.
        IconButton(
            onClick = { onDismiss() },
            modifier = Modifier
                .padding(10.dp)
                .align(alignment = Alignment.TopEnd)
                .size(20.dp)
                .clip(CircleShape)
                .background(Color.Transparent)
        ) {

        }
    }
}

@Composable
fun SnackBarView(snackBarText: String) {
    // IntrinsicSize.Max makes the pill as wide as the text's one-line natural width. Together with
    // maxLines = 1, the label stays on a single line inside a 70%-opaque dark gray background with
    // no shadow.
    Card(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .wrapContentHeight(Alignment.CenterVertically),
        shape = RoundedCornerShape(36.dp),
        backgroundColor = nornetorColors.primaryDarkGray.copy(alpha = 0.7f),
        elevation = 0.dp
    ) {
        Text(
            text = snackBarText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            color = nornetorColors.primaryWhite,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }
}
