package fr.nornetor.views.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Lays out an icon pill beside a single-line title and a bold single-line value.
@Composable
fun AverageCard(
    @DrawableRes iconId: Int,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    tintColor: Color = Color.Transparent,
    backgroundColor: Color = Color.Transparent
) {
    // The card always fills the available width; the caller's modifier is chained after that, so
    // it cannot narrow the row, and padding it adds falls inside the full width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        PillRectangularIcon(
            iconId = iconId,
            tintColor = tintColor,
            backgroundColor = backgroundColor
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and value are each held to one line and ellipsized, so long text never makes
            // the card taller than the icon plus two lines.
            Text(
                text = title,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = value,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
