/*
 * Renders one switchable map-layer filter row: an icon, a single-line label and a switch, with a
 * thin divider underneath. Tapping anywhere on the row or flipping the switch updates a checked
 * state that the card keeps for itself, then passes the new value to onClickFilter. The caller
 * hears about every toggle, but after the first composition it cannot drive what the switch shows.
 */
package fr.nornetor.views.map.layers.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.views.common.ui.nornetorColors

/**
 * selected only provides the starting value, and onClickFilter always gets the value after the
 * toggle. For example, a card first composed with selected = true reports false on its first tap,
 * then true on the second.
 */
@Composable
fun FilterCard(@DrawableRes iconId: Int, text: String, selected: Boolean, onClickFilter: (Boolean) -> Unit) {
    // Seeded from selected on the first composition only; a later change to selected is
    // not picked up while this card stays composed.
    val isChecked = remember { mutableStateOf(selected) }
    // The whole column is the click target with indication = null, so a tap on the icon, the label
    // or empty space flips the state just as the switch does, and shows no ripple.
    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = 10.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    isChecked.value = !isChecked.value
                    onClickFilter(isChecked.value)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // contentDescription is null, so the icon is left out of accessibility announcements
            // and the label text carries the meaning.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )

            // Text describing the filter
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                color = nornetorColors.primaryDarkGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The weighted spacer takes up the width left over after the icon and label, which
            // pushes the switch to the row's end.
            Spacer(modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f))

            // Switch allowing to "check/display" or not the filter
            Switch(
                checked = isChecked.value,
                onCheckedChange = {
                    isChecked.value = it
                    onClickFilter(isChecked.value)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = nornetorColors.primaryMainBlue,
                    checkedTrackColor = nornetorColors.primaryLightBlue,
                    uncheckedThumbColor = nornetorColors.primaryWhite,
                    uncheckedTrackColor = nornetorColors.primaryLightGray
                )
            )
        }

        // The 48dp start inset equals the 32dp icon plus the label's 16dp start padding, so the
        // line begins under the label text, 72dp from the card's left edge once the column's 24dp
        // padding is counted.
        Divider(modifier = Modifier.padding(start = 48.dp), color = nornetorColors.primaryLightGray, thickness = 1.dp)
    }
}
