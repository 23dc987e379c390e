package fr.nornetor.views.common.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * The caller owns checkedState. The switch writes to it directly and then reports the change
 * through onCheckedChange.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
fun InfoBannerWithSwitchAction(
    modifier: Modifier = Modifier,
    icon: Int,
    iconTintColor: Color? = null,
    iconSize: Dp = 20.dp,
    text: String,
    textColor: Color,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    textStartPadding: Dp = 16.dp,
    backgroundColor: Color,
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The caller's modifier sits between fillMaxWidth and background, so any padding it adds falls
    // outside the rounded background.
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(modifier)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp),
                ),
    ) {
        val (
            iconRef,
            textRef,
            switch,
        ) = createRefs()

        Image(
            modifier =
                Modifier
                    .constrainAs(iconRef) {
                        // The icon's top is pinned to the parent and its bottom to the text's
                        // bottom, which centres it within that span beside the text.
                        top.linkTo(
                            anchor = parent.top,
                            margin = verticalPadding,
                        )
                        bottom.linkTo(
                            anchor = textRef.bottom,
                            margin = Spacing0,
                        )
                        start.linkTo(
                            anchor = parent.start,
                            margin = horizontalPadding,
                        )
                    }.size(iconSize),
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter =
                iconTintColor?.let {
                    // With no tint colour given, the drawable keeps its own colours.
                    ColorFilter.tint(color = it)
                },
        )
        Text(
            modifier =
                Modifier.constrainAs(textRef) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = verticalPadding,
                    )
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = verticalPadding,
                    )
                    // The text wraps its content but is capped at 150dp, so longer text breaks
                    // onto more lines instead of pushing the switch out.
                    width =
                        Dimension
                            .preferredWrapContent
                            .atMost(
                                dp = 150.dp,
                            )
                    start.linkTo(
                        anchor = iconRef.end,
                        margin = textStartPadding,
                    )

                    // The text and the switch link to each other, so each one's position depends
                    // on the other's width.
                    end.linkTo(
                        anchor = switch.start,
                        margin = 12.dp,
                    )
                },
            text = text,
            fontSize = 14.sp,
            color = textColor,
        )
        Switch(
            modifier =
                Modifier
                    .constrainAs(switch) {
                        top.linkTo(
                            anchor = parent.top,
                            margin = verticalPadding,
                        )
                        bottom.linkTo(
                            anchor = parent.bottom,
                            margin = verticalPadding,
                        )
                        start.linkTo(
                            anchor = textRef.end,
                            margin = textStartPadding,
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = horizontalPadding,
                        )
                    }.height(32.dp)
                    .width(60.dp),
            checked = checkedState.value,
            onCheckedChange = remember(checkedState, onCheckedChange) {
                { isChecked ->
                    checkedState.value = isChecked
                    onCheckedChange(isChecked)
                }
            },
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = nornetorColors.primaryWhiteGlobal,
                    checkedTrackColor = nornetorColors.primaryMainBlue,
                    checkedTrackAlpha = 1F,
                    uncheckedThumbColor = nornetorColors.primaryWhiteGlobal,
                    uncheckedTrackColor = nornetorColors.primaryVeryLightGray,
                    uncheckedTrackAlpha = 1F,
                ),
        )
    }
}
