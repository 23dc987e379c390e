/*
 * Draws one tappable menu entry: an icon and a one-line title in a padded row, with an indented
 * divider below. Taps call onClick, and the colours come from getNornetorColors.
 */
package fr.nornetor.views.search.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.getNornetorColors

@Composable
fun SearchPoiMenuCard(
    @DrawableRes iconId: Int,
    title: String,
    onClick: () -> Unit
) {
    // The clickable modifier is on the Column, so the tap area covers both the padded row and the
    // divider beneath it.
    Column(modifier = Modifier.clickable { onClick() }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative because contentDescription is null, so accessibility services
            // read only the title.
            Image(painterResource(id = iconId), contentDescription = null, modifier = Modifier.size(32.dp))
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = title,
                color = getNornetorColors().primaryDarkGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // With weight 1f, this spacer takes whatever row width is left after the icon and the
            // title.
            Spacer(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f))

        }
        // The 72 dp indent is the row's 24 dp start padding plus the 32 dp icon plus the title's
        // 16 dp padding, so the line starts under the title text.
        Divider(modifier = Modifier.padding(start = 72.dp),
            color = getNornetorColors().primaryLightGray,
            thickness = 1.dp,
            startIndent = 0.dp)
    }


}
