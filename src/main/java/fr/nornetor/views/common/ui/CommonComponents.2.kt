package fr.nornetor.views.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R

// MeasureCard: a card with an icon, a title, a value and an optional info button.
@Composable
fun MeasureCard(
    icon: Painter,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    showInfo: Boolean = false,
    tintColor: Color = Color.Transparent,
    backgroundColor: Color = Color.Transparent,
    onClickInfo: () -> Unit,
) {
    // Background is applied before padding, so the rounded 8dp background also covers the 12dp
    // inner padding; swapping the order would leave the padding outside the colored area.
    Column(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tint filter replaces the icon's own colors with tintColor.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tintColor)
        )

        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Kept to one line with an ellipsis, so a long title is cut off rather than making the
            // card taller.
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = nornetorColors.primaryMediumGray,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            // onClickInfo is required even when showInfo is false, but it can only fire while the
            // icon is shown.
            if (showInfo) {
                // clickable comes after padding and size, so only the 14dp icon responds to taps,
                // not the 5dp gap before it.
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(14.dp)
                        .clickable { onClickInfo() },
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(nornetorColors.primaryMediumGray)
                )
            }
        }

        // Truncated to one line like the title.
        Text(
            text = value,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGrayGlobal,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
