/*
 * Shows a full-screen explanation of automatic activity-based recording, with icons for its on and
 * off states, and lets the user either close it or authorize the feature. The screen reads the
 * ActivityRecognitionButtonViewModel and its userTraceRepository, and keeps one local switch value
 * that gates the authorize button while trace recording is still off. On authorize it first turns
 * trace recording on if it is off, then tells the view model not to show this screen on the next
 * click, enables the feature and dismisses, in that order. ImageText is a small row that pairs a
 * shadowed icon with a label.
 */
package fr.nornetor.views.map.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import fr.nornetor.R
import fr.nornetor.core.utils.Urls
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel
import fr.nornetor.views.onboarding.Highlight
import fr.nornetor.views.onboarding.HighlightedText

/**
 * With no argument, hiltViewModel supplies the view model scoped to the nearest
 * ViewModelStoreOwner, so callers usually share the instance their screen already uses.
 */
@Composable
fun ActivityRecognitionInformationView(model: ActivityRecognitionButtonViewModel = hiltViewModel()) {
    // This is plain remembered UI state that starts false, so authorize stays disabled until the
    // user opts in while recording is off. It is written only by the switch below and is never
    // stored in the repository directly.
    var ckbSaveMyTrips by remember { mutableStateOf(false) }
    val userTraceRepository = model.userTraceRepository
    // System back takes the same path as the secondary button, so leaving this way never enables
    // recording or changes any view-model flag.
    BackHandler(enabled = true) { model.dismiss() }
    NornetorTheme {
        // SpaceBetween on this full-size column pins the explanatory content to the top and the
        // button row to the bottom, whatever the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                modifier = Modifier
                    .background(nornetorColors.primaryWhite)
                    .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // The height is fixed at 150dp and FillHeight scales the width to keep the
                // drawable's aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.activity_recognition_information),
                    contentDescription = null,
                    modifier = Modifier
                        .height(150.dp),
                    contentScale = ContentScale.FillHeight
                )
                Text(
                    text = stringResource(R.string.activity_recognition_informative_title),
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.activity_recognition_informative_description),
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 16.sp,
                )
                Spacer(Modifier.height(10.dp))
                // The inner column wraps its width and the row centers it, so both icon-label
                // pairs share one left edge while the block as a whole stays centered.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically

                ) {

                    Column(
                        modifier = Modifier.wrapContentWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        ImageText(
                            image = painterResource(R.drawable.auto_record_on_button),
                            text = stringResource(R.string.activity_recognition_enabled)
                        )
                        ImageText(
                            image = painterResource(R.drawable.auto_record_off_button),
                            text = stringResource(R.string.activity_recognition_disabled)
                        )
                    }
                }

                // Only shown while user trace recording is not enabled
                if (!userTraceRepository.isEnabled()) {
                    // While this block is hidden, the switch cannot be shown, so ckbSaveMyTrips
                    // stays false and the authorize button depends on isEnabled() alone.
                    Spacer(Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.onboarding3_setting1_title),
                            color = nornetorColors.primaryMediumGray,
                            fontSize = 16.sp
                        )
                        // Toggling only updates local state. The repository is changed only when
                        // authorize is pressed, so switching on and then dismissing enables
                        // nothing.
                        Switch(
                            checked = ckbSaveMyTrips,
                            onCheckedChange = { ckbSaveMyTrips = it },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = nornetorColors.primaryMainBlue,
                                checkedTrackColor = nornetorColors.primaryLightBlue,
                                uncheckedThumbColor = nornetorColors.primaryWhite,
                                uncheckedTrackColor = nornetorColors.primaryLightGray,
                            )
                        )

                    }
                    Spacer(Modifier.height(7.dp))
                    // The privacy-policy phrase is highlighted inside the description. Its click
                    // resolves the URL again through the application context rather than reusing
                    // the string in data, and passes it to Urls.goTo.
                    HighlightedText(
                        text = stringResource(R.string.onboarding3_setting_description1),
                        highlights = listOf(
                            Highlight(
                                text = stringResource(R.string.onboarding3_setting_privacy_policy),
                                data = stringResource(R.string.url_privacy_policy),
                                onClick = { Urls.goTo(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.url_privacy_policy)) }
                            )
                        )
                    )
                }
            }
            Column(
                modifier = Modifier.background(nornetorColors.primaryWhite),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                Row(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // Cancel only calls dismiss. No repository state or view-model flag changes,
                    // unlike the authorize path.
                    ButtonSecondary(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        text = stringResource(R.string.activity_recognition_informative_button2),
                        textSize = 14.sp,
                        onClickButton = {
                            model.dismiss()
                        }
                    )

                    // Enabled when the user has turned the switch on or recording is already on.
                    // For example, with recording off and the switch off the result is false and
                    // the button is disabled; with recording already on it is true whatever the
                    // switch shows. On click, enable() runs before onClickEnable() so recording is
                    // on before the feature starts, and dismiss() runs last.
                    ButtonPrimary(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        enabled = ckbSaveMyTrips || userTraceRepository.isEnabled(),
                        text = stringResource(R.string.permission_action_authorize),
                        textSize = 14.sp,
                        onClickButton = {
                            if (!userTraceRepository.isEnabled()) userTraceRepository.enable()
                            model.doNotDisplayInfoViewOnNextClick()
                            model.onClickEnable()
                            model.dismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out one legend entry: the icon on the left, a fixed gap, then left-aligned text. The row
 * takes its width from its content, so callers align entries through the column that holds them.
 */
@Composable
fun ImageText(image: Painter, text: String) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because elevation is above zero, Modifier.shadow also clips the image to the 40dp
        // rounded shape by default. The ambient and spot colors use the same translucent value, so
        // both shadow parts share one tint.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(40.dp),
                ambientColor = Color(0x40727272),
                spotColor = Color(0x40727272)
            )
        )
        // Padding on an empty Spacer gives it a size of 20dp by 20dp, which puts 20dp between the
        // icon and the label.
        Spacer(Modifier.padding(10.dp))
        Text(
            text = text,
            textAlign = TextAlign.Start,
        )
    }
}
