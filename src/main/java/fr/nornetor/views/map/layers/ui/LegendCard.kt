/*
 * Draws one legend entry: a 32 dp icon on the left, and beside it a bold one-line title above a
 * gray subtitle. The caller passes a drawable resource id and both strings, and the entry keeps no
 * state.
 */
package fr.nornetor.views.map.layers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun LegendCard(drawable: Int, title: String, subtitle: String) {

    // Top alignment keeps the icon level with the title when the subtitle wraps, and the 36 dp top
    // padding puts space between stacked entries.
    Row(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so its content description is null and accessibility services
        // skip it. The fixed 32 dp size lines entries up whatever size the drawable has.
        Image(
            painter = painterResource(id = drawable), contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Column(
            modifier = Modifier.padding(start = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut to one line with an ellipsis, so a long title never pushes the
            // subtitle down.
            Text(
                text = title,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The subtitle has no line limit and wraps, so the entry grows taller as the text gets
            // longer.
            Text(
                text = subtitle, modifier = Modifier.padding(top = 8.dp),
                color = nornetorColors.primaryDarkGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }
    }
}
