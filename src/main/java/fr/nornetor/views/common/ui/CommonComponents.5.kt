package fr.nornetor.views.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// A rounded banner that shows an icon beside a title, with an optional line of
// secondary text below it.
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    icon: Int,
    iconTintColor: Color? = null,
    iconSize: Dp = 20.dp,
    title: String,
    titleColor: Color,
    text: String = "",
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    titleStartPadding: Dp = 16.dp,
    backgroundColor: Color,
) {
    // The caller's modifier comes after fillMaxWidth and before background, so any padding it adds
    // sits outside the rounded background, while the inner padding keeps content inset from the
    // rounded edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                colorFilter = iconTintColor?.let { ColorFilter.tint(it) }
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = titleStartPadding),
                color = titleColor,
                fontSize = 14.sp,
            )
        }
        // An empty text skips the second line entirely, including its 8dp top gap.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                color = nornetorColors.primaryVeryDarkGrayGlobal,
                fontSize = 12.sp,
            )
        }
    }
}
