/*
 * Builds a Compose settings screen for recording problems that reads four system states: fine
 * location, background location, battery optimisation exemption and activity recognition. It shows
 * each one as a granted or not-granted row and turns them into a completion percentage. Each state
 * lives in a remembered MutableState inside SettingsRecordingProblem, and resetStates re-reads all
 * four. It is called from a lifecycle ON_RESUME observer, from permission fragment cancel
 * callbacks and after opening battery settings. Tapping a row either builds a permission fragment
 * with askPermission or askBackgroundLocationPermission and posts it on the app event bus, or
 * opens battery settings. checkBrandForFaqLink opens a help page chosen from Build.BRAND.
 */
package fr.nornetor.views.settings.views

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fr.nornetor.R
import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils
import fr.nornetor.core.utils.BatteryOptimisationUtils
import fr.nornetor.core.utils.Urls
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ProgressIndicator
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.ButtonCustom
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.permissions.RequestPermissionsMainFragment
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import kotlinx.coroutines.launch

/**
 * Keeps one Boolean MutableState per check and derives a percentage from them on every
 * composition. It renders rows whose taps ask for the missing permission or setting.
 * activityRecognitionService decides both whether activity recognition counts in the score and
 * whether its row appears at all.
 */
@Composable
fun SettingsRecordingProblem(
    showNavigationHeader: Boolean,
    onBackArrowClicked: () -> Unit,
    activityRecognitionService: ActivityRecognitionService?
) {

    val viewContext = LocalContext.current
    val viewLifeCycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val viewCoroutineScope = rememberCoroutineScope()

    val validationStatePercentage = remember { mutableStateOf(0.0) }
    val isValidated: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Read once and held as a plain Boolean rather than state, so a later change in the service is
    // not seen while this composable stays in composition. A null service counts as enabled.
    val isTrackSavingServiceEnabled = remember {
        activityRecognitionService?.isEnabled() ?: true
    }
    // Each of the four states starts from a system read on first composition; after that only
    // resetStates changes them.
    val isLocationEnabled: MutableState<Boolean> = remember {
        mutableStateOf(PermissionsUtils.hasPermissions(viewContext, ACCESS_FINE_LOCATION))
    }
    val isBackgroundLocationEnabled: MutableState<Boolean> = remember {
        mutableStateOf(
            PermissionsUtils.hasPermissions(
                viewContext,
                ACCESS_BACKGROUND_LOCATION
            )
        )
    }
    val isBatteryOptimisationDisabled: MutableState<Boolean> = remember {
        mutableStateOf(
            BatteryOptimisationUtils.isIgnoringBatteryOptimizations(
                viewContext
            )
        )
    }
    val isActivityRecognitionEnabled: MutableState<Boolean> = remember {
        mutableStateOf(
            PermissionsUtils.hasPermissions(
                viewContext,
                ActivityRecognitionPermissionsUtils.getActivityRecognitionPermission()
            )
        )
    }

    // Recomputed on every recomposition from the current state values. validatedTest starts as the
    // count of the three checks that always count, and activity recognition is added below only
    // when the service counts. Example: location and battery granted but background not gives 2.
    val numberOfTest: Int
    var validatedTest = listOf(
        isLocationEnabled.value,
        isBatteryOptimisationDisabled.value,
        isBackgroundLocationEnabled.value,
    ).count { it == true }

    // This block runs only when at least one check passes. With none passing, the percentage is
    // reset to 0 and the screen is not validated. Inside the block numberOfTest is 3 or 4, never
    // zero, so the division is always defined.
    if (isLocationEnabled.value ||
        isBackgroundLocationEnabled.value ||
        isBatteryOptimisationDisabled.value ||
        isActivityRecognitionEnabled.value
    ) {

        // When the service is disabled, a granted activity recognition alone still enters this
        // block but adds nothing, so the percentage stays at 0.
        numberOfTest = if(isTrackSavingServiceEnabled) {
            4 // add activity recognition test
        } else {
            3
        }

        if(isActivityRecognitionEnabled.value && isTrackSavingServiceEnabled) validatedTest++ // if track saving service is enabled, activity recognition is mandatory

        isValidated.value = true
        // Example: 3 of 4 checks gives 75.0. With the service disabled, 2 of 3 gives 66.66…, which
        // the progress bar shows as 66 because toInt truncates.
        validationStatePercentage.value = (validatedTest.toDouble() / numberOfTest) * 100
    } else {
        isValidated.value = false
        validationStatePercentage.value = 0.0
    }

    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes. On each
    // ON_RESUME, such as returning from a system settings screen, all four states are re-read;
    // changed values trigger recomposition and a new percentage.
    DisposableEffect(viewLifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewCoroutineScope.launch {
                    resetStates(
                        viewContext,
                        isLocationEnabled,
                        isBackgroundLocationEnabled,
                        isBatteryOptimisationDisabled,
                        isActivityRecognitionEnabled
                    )
                }
            }
        }
        viewLifeCycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer when the effect leaves composition stops it from writing into
            // states of a screen that is gone.
            viewLifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }

    NornetorTheme {

        Column(
            modifier = Modifier.fillMaxWidth().background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header with its back arrow is optional, so the same content can sit under a
            // header supplied elsewhere.
            if (showNavigationHeader) {
                ViewHeaderWithBackButton(
                    title = stringResource(R.string.profile_parameters_recording_problem),
                    onBackPressed = { onBackArrowClicked() }
                )
            }

            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(
                    rememberScrollState()
                ).background(nornetorColors.primaryWhite).padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Receives the truncated integer percentage computed above and displays the number
                // as well as the bar.
                ProgressIndicator(
                    percentValue = validationStatePercentage.value.toInt(),
                    showValue = true,
                    height = 14.dp,
                    progessColor = nornetorColors.primaryMediumGreen,
                    backgroundColor = nornetorColors.secondaryStatsBackgroundBlue
                )

                // The privacy policy icon row opens the same brand-specific help page as the
                // button at the bottom, not a separate page.
                ImageText(
                    painterResource(R.drawable.ic_privacy_policy),
                    ColorFilter.tint(nornetorColors.primaryVeryDarkGray),
                    Modifier.size(40.dp),
                    stringResource(R.string.account_register_action_privacyPolicy)
                ) {
                    checkBrandForFaqLink()
                }

                Text(
                    modifier = Modifier.padding(start = 10.dp, bottom = 12.dp),
                    text = stringResource(R.string.user_settings_navigation_manual_recording_title),
                    color = nornetorColors.primaryMediumBlue,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Icons come from getDrawable, so they switch between granted and not-granted
                    // whenever the matching state changes.
                    ImageTextDescription(
                        painterResource(getDrawable(isLocationEnabled.value)),
                        null,
                        Modifier.size(24.dp),
                        stringResource(R.string.user_settings_enable_location),
                        stringResource(R.string.user_settings_enable_location_description)
                    ) {
                        // The cancel callback refreshes every state, so closing the permission
                        // fragment updates the icons and percentage straight away.
                        askPermission(ACCESS_FINE_LOCATION) {
                            resetStates(
                                viewContext,
                                isLocationEnabled,
                                isBackgroundLocationEnabled,
                                isBatteryOptimisationDisabled,
                                isActivityRecognitionEnabled
                            )
                        }
                    }

                    ImageTextDescription(
                        painterResource(getDrawable(isBackgroundLocationEnabled.value)),
                        null,
                        Modifier.size(24.dp),
                        stringResource(R.string.user_settings_enable_background_position),
                        stringResource(R.string.user_settings_enable_background_position_description)
                    ) {
                        // No cancel listener is attached here; a change in background or fine
                        // location reaches this screen only through the ON_RESUME observer or
                        // another refresh.
                        askBackgroundLocationPermission(viewContext)
                    }

                    ImageTextDescription(
                        painterResource(getDrawable(isBatteryOptimisationDisabled.value)),
                        null,
                        Modifier.size(24.dp),
                        stringResource(R.string.user_settings_disable_battery_optimization),
                        stringResource(R.string.user_settings_disable_battery_optimization_description)
                    ) {
                        // The refresh runs right after opening the settings, before the user can
                        // change anything there. The user's choice is picked up by the ON_RESUME
                        // observer when the screen comes back.
                        BatteryOptimisationUtils.goToBatteryOptimisationSetting(viewContext)
                        resetStates(
                            viewContext,
                            isLocationEnabled,
                            isBackgroundLocationEnabled,
                            isBatteryOptimisationDisabled,
                            isActivityRecognitionEnabled
                        )
                    }
                }

                // The row needs both conditions: a null service makes isTrackSavingServiceEnabled
                // true but still hides this section through let.
                if (isTrackSavingServiceEnabled) {
                    activityRecognitionService?.let {
                        Text(
                            modifier = Modifier.padding(start = 10.dp, bottom = 12.dp),
                            text = stringResource(R.string.settings_userTrace_activityRecognition_title),
                            color = nornetorColors.primaryMediumBlue,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Start
                        )

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ImageTextDescription(
                                painterResource(getDrawable(isActivityRecognitionEnabled.value)),
                                null,
                                Modifier.size(24.dp),
                                stringResource(R.string.permission_activityRecognition_title),
                                stringResource(R.string.user_settings_activity_recognition_description)
                            ) {
                                // Asks for whatever ActivityRecognitionPermissionsUtils returns as
                                // the activity recognition permission, the same value the state
                                // and score read, so the icon and request always refer to one
                                // permission.
                                askPermission(ActivityRecognitionPermissionsUtils.getActivityRecognitionPermission()) {
                                    resetStates(
                                        viewContext,
                                        isLocationEnabled,
                                        isBackgroundLocationEnabled,
                                        isBatteryOptimisationDisabled,
                                        isActivityRecognitionEnabled
                                    )
                                }
                            }
                        }
                    }
                }

                // Footer with a title, an explanation and an outlined button that opens the
                // brand-specific help page.
                Column(
                    Modifier.fillMaxWidth().fillMaxHeight().padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Text(
                        text = stringResource(R.string.user_settings_specific_verifications_title),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = stringResource(R.string.user_settings_specific_verifications_description),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )

                    ButtonCustom(
                        modifier = Modifier.padding(vertical = 16.dp),
                        iconRight = R.drawable.ic_external_link,
                        text = stringResource(R.string.user_settings_specific_verifications_button),
                        textSize = 14.sp,
                        textColor = nornetorColors.primaryMainBlue,
                        iconRightTintColor = nornetorColors.primaryMainBlue,
                        backgroundColor = Color.Transparent,
                        borderColor = nornetorColors.primaryMainBlue,
                        onClickButton = {
                            checkBrandForFaqLink()
                        }
                    )
                }

            }
        }
    }
}

/**
 * Draws a clickable row made of an icon and a single title. The modifier argument sizes only the
 * image; the row has its own padding and click handler, so tapping anywhere on it calls
 * onPrivacyPolicyClicked.
 */
@Composable
fun ImageText(
    image: Painter,
    imageColor: ColorFilter?,
    modifier: Modifier,
    title: String,
    onPrivacyPolicyClicked: () -> Unit = {},
){
    Row(
        modifier = Modifier
            .padding(vertical = 15.dp)
            .clickable(onClick = {
                onPrivacyPolicyClicked.invoke()
            }
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){

        Image(
            painter = image,
            contentDescription = null,
            modifier = modifier,
            colorFilter = imageColor
        )

        // A 10 dp padding around an empty Spacer gives it a 20 by 20 dp box, so the icon and text
        // sit 20 dp apart.
        Spacer(modifier = Modifier.padding(10.dp))

        Text(
            text = title,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Draws a clickable row with an icon, a bold title and an optional grey description underneath,
 * top-aligned so multi-line descriptions hang below the title. The modifier argument applies to
 * the image only, and the whole row triggers onPermissionClicked.
 */
@Composable
fun ImageTextDescription(
    image: Painter,
    imageColor: ColorFilter?,
    modifier: Modifier,
    title: String,
    description: String? = null,
    onPermissionClicked: () -> Unit = {}
) {
    Row(
        modifier = Modifier.padding(bottom = 12.dp).clickable(onClick = {
            onPermissionClicked.invoke()
        }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Image(
            painter = image,
            contentDescription = null,
            modifier = modifier,
            colorFilter = imageColor
        )

        Spacer(modifier = Modifier.padding(10.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
            // A null description leaves the row with just its title line.
            description?.let {
                Text(
                    text = it,
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Picks a help page URL string by device brand and opens it through Urls.goTo. The application
 * context from BaseApplication is used, so no view context is needed.
 */
fun checkBrandForFaqLink() {
    val deviceBrand: String = Build.BRAND

    // Kotlin's no-argument lowercase uses the invariant locale, so the match doesn't depend on the
    // user's language. Example: "Xiaomi" becomes "xiaomi" and selects the xiaomi URL, while a
    // brand outside the four listed, such as "google", falls through to the other URL.
    val brand = if (deviceBrand.lowercase().contentEquals("huawei")) {
        BaseApplication.getAppContext()
            .getString(R.string.url_faq_usertrace_saving_issue_huawei)
    } else if (deviceBrand.lowercase().contentEquals("xiaomi")) {
        BaseApplication.getAppContext()
            .getString(R.string.url_faq_usertrace_saving_issue_xiaomi)
    } else if (deviceBrand.lowercase().contentEquals("samsung")) {
        BaseApplication.getAppContext()
            .getString(R.string.url_faq_usertrace_saving_issue_samsung)
    } else if (deviceBrand.lowercase().contentEquals("oneplus")) {
        BaseApplication.getAppContext()
            .getString(R.string.url_faq_usertrace_saving_issue_oneplus)
    } else {
        BaseApplication.getAppContext()
            .getString(R.string.url_faq_usertrace_saving_issue_other)
    }

    // Both the resource lookup and the navigation use the same application context.
    Urls.goTo(
        BaseApplication.getAppContext(),
        brand
    )
}

// Refreshes every permission state from the system
fun resetStates(
    context: Context,
    locationPermissionState: MutableState<Boolean>,
    backgroundLocationPermissionState: MutableState<Boolean>,
    batteryPermissionState: MutableState<Boolean>,
    activityRecognitionPermissionState: MutableState<Boolean>
) {
    // Each state is overwritten with a fresh system read. mutableStateOf compares with structural
    // equality by default, so writing an unchanged value does not cause recomposition.
    locationPermissionState.value = PermissionsUtils.hasPermissions(context, ACCESS_FINE_LOCATION)
    backgroundLocationPermissionState.value = PermissionsUtils.hasPermissions(context, ACCESS_BACKGROUND_LOCATION)
    batteryPermissionState.value = BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)
    activityRecognitionPermissionState.value = PermissionsUtils.hasPermissions(context, ActivityRecognitionPermissionsUtils.getActivityRecognitionPermission())
}

/**
 * Builds a permission fragment for one permission, wrapped in an ArrayList because the builder
 * takes that type. The cancel listener is the only way back to the caller. Posting a
 * ShowFragmentEvent on the Otto bus is the only hand-off; this function does not display the
 * fragment itself.
 */
fun askPermission(permission: String, onPermissionViewCancel: () -> Unit) {
    val requestPermissionFragmentBuilder = RequestPermissionsMainFragment_.builder()
    val permissionFragment: RequestPermissionsMainFragment =
        requestPermissionFragmentBuilder.requestPermissions(ArrayList(listOf(permission)))
            .build()

    permissionFragment.setOnCancelListener { onPermissionViewCancel() }

    AppBusOtto.bus.post(ShowFragmentEvent(permissionFragment))
}

fun askBackgroundLocationPermission(context: Context) {
    val listOfPermissions: ArrayList<String> = ArrayList(listOf(ACCESS_BACKGROUND_LOCATION))

    // Fine location is inserted at index 0 so it is requested before background location, which
    // Android grants only once foreground location is held. Example: with neither granted the list
    // is [FINE, BACKGROUND]; with fine already granted it is just [BACKGROUND].
    if (!PermissionsUtils.hasPermissions(context, ACCESS_FINE_LOCATION))
        listOfPermissions.add(0, ACCESS_FINE_LOCATION)

    val backgroundFragment = RequestPermissionsMainFragment_
        .builder()
        .requestPermissions(listOfPermissions)
        .build()

    AppBusOtto.bus.post(ShowFragmentEvent(backgroundFragment))
}

/**
 * Maps a check result to the granted or not-granted icon resource that every row uses.
 */
fun getDrawable(permissionValue: Boolean): Int {
    return if (permissionValue) R.drawable.ic_permission_granted else R.drawable.ic_permission_not_granted
}
