/*
 * Draws one address autocomplete suggestion as a horizontal row: a tinted address icon, then a
 * column with the suggestion's main text above its secondary text. The private class captures the
 * address and draws it when invoked as a composable lambda. The public AddressItemContent builds
 * and invokes it in one call, so callers only pass the address.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors
import fr.telronex.nornetor.data.address.AddressAutocomplete

/**
 * Holds no state of its own; AddressItemContent creates a new instance each time it runs, so the
 * row always shows the address it was built with.
 */
private class AddressSuggestionRow(private val address: AddressAutocomplete) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative only, so contentDescription is null and the icon gets no accessibility
            // description.
            Image(
                painter = painterResource(id = R.drawable.ic_favorite_address),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(getNornetorColors().primaryMediumGray)
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each text is limited to one line with an ellipsis, so long addresses cannot grow
                // the row beyond two lines; the main text is larger (14sp versus 12sp) and uses a
                // different gray.
                Text(
                    text = address.mainText,
                    color = getNornetorColors().primaryMediumGray,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = address.secondaryText,
                    color = getNornetorColors().primaryGray,
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Content of one address suggestion in the dropdown: the suggestion row for that address.
 */
@Composable
fun AddressItemContent(address: AddressAutocomplete) = AddressSuggestionRow(address)()
