/*
 * Draws a selectable card: a cropped image 80 dp high inside a colored rounded frame, with a
 * one-line title below it. The isSelected flag sets the frame's width and color and the title's
 * color. A tap anywhere on the card calls onClickCard. The card keeps no selection state, so after
 * a tap the caller must pass the new isSelected value for the look to change.
 */
package fr.nornetor.views.map.layers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun MapThemeCard(iconId: Int, title: String, isSelected: Boolean, onClickCard: () -> Unit) {

    // The frame comes from painting the background and then adding padding, so the background
    // shows as a ring of this width. Selected gives a 2 dp blue ring and unselected a 1 dp light
    // gray one.
    val borderPadding = if (isSelected) 2.dp else 1.dp
    val backgroundColor = if (isSelected) nornetorColors.primaryMainBlue else nornetorColors.primaryLightGray
    val textColor = if (isSelected) nornetorColors.primaryMainBlue else nornetorColors.primaryVeryDarkGray

    // The click covers both the image and the title. With indication set to null there is no
    // ripple, so the only feedback is the change in frame and text color.
    Column(
        modifier = Modifier.clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onClickCard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: background, then padding, then clip. This rounds the
        // image's own corners inside the ring. Crop fills the 80 dp height by cutting off image
        // edges instead of leaving empty bands.
        Image(
            painter = painterResource(id = iconId), contentDescription = null,
            modifier = Modifier
                .height(80.dp)
                .background(backgroundColor, RoundedCornerShape(10.dp))
                .padding(borderPadding)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        // The title is blue when selected. Limiting it to one line with an ellipsis keeps every
        // card the same height.
        Text(
            text = title, modifier = Modifier.padding(top = 8.dp),
            color = textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
