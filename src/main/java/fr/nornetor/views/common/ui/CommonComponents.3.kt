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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R

// Measure card: an icon, a title with an optional info icon, and a value
// with its unit, laid out in a column on a rounded background.
@Composable
fun MeasureCardV2(
    icon: Painter,
    title: String,
    value: String,
    unit: String,
    modifier: Modifier = Modifier,
    showInfo: Boolean = false,
    tintColor: Color = Color.Transparent,
    backgroundColor: Color = Color.Transparent,
    onClickInfo: () -> Unit,
) {
    // Background comes before padding, so the rounded fill also covers the 16dp inset.
    Column(
        modifier = modifier
            .background(
                backgroundColor,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        //Icon
        Image(
            painter = icon,
            modifier = Modifier
                .size(20.dp),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tintColor)
        )

        // Measure Title + Optional show info icon
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is measured before the info icon, so a title filling the row leaves the
            // icon little or no room; one line with ellipsis keeps the height fixed.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                text = title,
                color = getNornetorColors().primaryVeryDarkGrayGlobal,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // onClickInfo is required even when showInfo is false; it is then never called.
            if (showInfo) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(14.dp)
                        .clickable {
                            // The click area is the 14dp icon only, because the 5dp start padding
                            // is applied before clickable.
                            onClickInfo()
                        },
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(getNornetorColors().primaryMediumGray)
                )
            }
        }

        // Measure Data Value + Unit
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both texts align by baseline, which overrides the row's Top alignment, so the 14sp
            // unit sits on the same text baseline as the 28sp value. Removing it here or on the
            // unit breaks that shared line.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = value,
                color = getNornetorColors().primaryVeryDarkGrayGlobal,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Must keep alignByBaseline to stay baseline-aligned with the value.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = unit,
                color = getNornetorColors().primaryVeryDarkGrayGlobal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }


}
