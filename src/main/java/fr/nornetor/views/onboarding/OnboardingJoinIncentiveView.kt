/*
 * Draws an onboarding page that offers a preference switch. A remote-config flag chooses between a
 * plain description and the switch followed by a privacy-policy text. The switch value lives in a
 * remembered MutableState that starts at true. Only user toggles reach
 * onEnableSaveUserTracesPrefChanged, and the local state is updated first. With no
 * RemoteConfigManager, as in the defaults, the flag reads false and the switch branch is shown.
 */
package fr.nornetor.views.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.utils.Urls
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Both parameters have defaults, so the view can be called with no arguments, in which case
 * toggles are only kept locally.
 */
@Composable
fun OnboardingJoinIncentiveView(
    remoteConfigManager: RemoteConfigManager? = null,
    onEnableSaveUserTracesPrefChanged: (Boolean) -> Unit = {}
) {
    // remember keeps the switch value across recompositions while the view stays in the
    // composition; the parent is never told about the starting value of true.
    val ckbSaveMyTrips = remember { mutableStateOf(true) }
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .fillMaxHeight(0.75f)
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingHeader(
                image = painterResource(R.drawable.bg_onboarding_page3),
                title = stringResource(R.string.onboarding3_title)
            )

            // The flag is read on every composition; a null manager and a false value both lead to
            // the switch branch.
            val hideAbTestNoQuestion = remoteConfigManager?.getBoolean(RemoteConfigManager.Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION) ?: false
            if (hideAbTestNoQuestion) {
                // This branch writes false into the remembered state during composition and shows
                // only the description; the callback is not invoked here, so the parent receives
                // nothing for this value.
                ckbSaveMyTrips.value = false
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.onboarding3_description),
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 16.sp
                )
            } else {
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

                    Switch(
                        checked = ckbSaveMyTrips.value,
                        onCheckedChange = remember(ckbSaveMyTrips, onEnableSaveUserTracesPrefChanged) { { check: Boolean ->
                            ckbSaveMyTrips.value = check
                            onEnableSaveUserTracesPrefChanged(check)
                        }
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = nornetorColors.primaryMainBlue,
                            checkedTrackColor = nornetorColors.primaryLightBlue,
                            uncheckedThumbColor = nornetorColors.primaryWhite,
                            uncheckedTrackColor = nornetorColors.primaryLightGray
                        ),
                    )
                }
                // The privacy-policy label and its URL string are paired with a click action. That
                // action reads the URL again through the application context, because it runs
                // outside composition, where stringResource cannot be called.
                HighlightedText(
                    stringResource(R.string.onboarding3_setting_description1),
                    listOf(
                        Highlight(
                            stringResource(R.string.onboarding3_setting_privacy_policy),
                            stringResource(R.string.url_privacy_policy)
                        ) {
                            Urls.goTo(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.url_privacy_policy))
                        }
                    )
                )
            }
        }
    }
}
