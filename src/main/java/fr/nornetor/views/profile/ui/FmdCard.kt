/*
 * Draws a full-width, 58dp tall, light-blue rounded card that calls onClickButton when tapped
 * anywhere. It shows a leading icon, a fixed title, an optional description built from the amount
 * and type, and a trailing chevron. The card keeps no state, so each recomposition rebuilds the
 * description from the current arguments.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.companies.FmdType

@Composable
fun FmdPreviewCard(
    modifier: Modifier,
    amount: Double?,
    fmdType: FmdType?,
    onClickButton: () -> Unit
) {
    // The whole card is the button, so its touch area covers every child. The background comes
    // after the size modifiers, so it fills the full 58dp area.
    IconButton(
        modifier = modifier
            .fillMaxWidth()
            .height(58.dp)
            .background(
                color = nornetorColors.secondaryToastsLightBlue,
                shape = RoundedCornerShape(8.dp),
            ),
        onClick = onClickButton,
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_fmd),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterStart),
            )
            // Icon and column share the box padding and both align CenterStart, so a 36dp start
            // inset leaves a 12dp gap after the 24dp icon.
            Column(
                modifier = Modifier.padding(start = 36.dp, end = 24.dp).align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.profile_fmd_title),
                    color = nornetorColors.primaryDarkGrayGlobal,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                // Whole amounts are shown without decimals, others with two
                val localizedAmount = amount?.let {
                    // Formatting uses the default locale, so the decimal separator may differ. For
                    // example, 40.0 becomes "40" and 12.5 becomes "12.50".
                    if (it == it.toInt().toDouble()) String.format("%.0f", it) else String.format("%.2f", it)
                }

                // takeIf turns the subject to null when the amount is null, so a single null
                // branch covers a missing amount and a missing type. Because the when produces a
                // value, its branches must cover every FmdType.
                val descriptionText = when(fmdType.takeIf { localizedAmount != null }) {
                    null -> null
                    // DAILY and DISTANCE share the monthly wording. For an amount of 40.0 the
                    // argument becomes "40 €". FIXED uses the annual wording instead.
                    FmdType.DAILY, FmdType.DISTANCE -> stringResource(
                        R.string.profile_fmd_description_monthly, "$localizedAmount €")
                    FmdType.FIXED -> stringResource(
                        R.string.profile_fmd_description_annualy, "$localizedAmount €")
                }

                // A null type or amount leaves an empty description line under the title.
                Text(
                    text = descriptionText ?: "",
                    color = nornetorColors.primaryMediumGrayGlobal,
                    fontSize = 12.sp,
                )
            }
            // Both images have no content description.
            Image(
                modifier = Modifier.size(28.dp).align(Alignment.CenterEnd),
                painter = painterResource(R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue),
            )
        }
    }
}
