package fr.nornetor.views.explore.ui

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.SocialUtils
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.events.RequestPermissionEvent
import fr.nornetor.views.common.ui.PillSquare
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.community.CommunityGroupPartner
import fr.telronex.nornetor.data.rides.Ride

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RideDetailsThemes(ride: Ride) {
    // Returning early avoids an empty padded row when the ride has no themes.
    if (ride.themes.isEmpty())
        return

    FlowRow(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ride.themes.forEach {
            val text = textTheme(it)
            if (text.isNotEmpty()) {
                PillSquare(
                    text = text,
                    bgColor = nornetorColors.primaryMediumGray,
                    borderColor = nornetorColors.primaryMediumGray
                )
            }
        }
    }
}

/**
 * On Android 9 and lower without the storage permission, this only posts the permission request
 * and does not start the download, so the user has to trigger it again. Any exception is passed to
 * ExceptionsHandler and not rethrown.
 */
fun downloadAsGpx(
    fileDownloadManager: FileDownloadManager,
    context: Context,
    itinerary: Itinerary
) {
    try {
        // Writing to shared storage needs an explicit permission up to Android 9
        if (Build.VERSION.SDK_INT <= 28 && !PermissionsUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppBusOtto.bus.post(RequestPermissionEvent(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            fileDownloadManager.downloadItineraryGpx(itinerary)
        }
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
    }
}

fun share(tracker: AnalyticsTracker, context: Context, ride: Ride) {
    SocialUtils.launchShareRide(context, ride.id, ride.title, tracker)
}

@Composable
fun textDifficulty(difficulty: Ride.Difficulty): String {
    // This when covers every Difficulty with no else. A new value will not compile until it is
    // added here and in the three color functions below.
    return when (difficulty) {
        Ride.Difficulty.EASY -> stringResource(id = R.string.ride_difficulty_easy)
        Ride.Difficulty.MEDIUM -> stringResource(id = R.string.ride_difficulty_medium)
        Ride.Difficulty.HARD -> stringResource(id = R.string.ride_difficulty_hard)
    }
}

@Composable
fun textColorDifficulty(difficulty: Ride.Difficulty): Color {
    return when (difficulty) {
        Ride.Difficulty.EASY -> nornetorColors.secondaryDifficultyEasyText
        Ride.Difficulty.MEDIUM -> nornetorColors.secondaryDifficultyMediumText
        Ride.Difficulty.HARD -> nornetorColors.secondaryDifficultyHardText
    }
}

@Composable
fun backgroundColorDifficulty(difficulty: Ride.Difficulty): Color {
    return when (difficulty) {
        Ride.Difficulty.EASY -> nornetorColors.secondaryDifficultyEasyBackground
        Ride.Difficulty.MEDIUM -> nornetorColors.secondaryDifficultyMediumBackground
        Ride.Difficulty.HARD -> nornetorColors.secondaryDifficultyHardBackground
    }
}

@Composable
fun borderColorDifficulty(difficulty: Ride.Difficulty): Color {
    return when (difficulty) {
        Ride.Difficulty.EASY -> nornetorColors.secondaryDifficultyEasyBorder
        Ride.Difficulty.MEDIUM -> nornetorColors.secondaryDifficultyMediumBorder
        Ride.Difficulty.HARD -> nornetorColors.secondaryDifficultyHardBorder
    }
}

@Composable
fun textTheme(theme: Long): String {
    // Theme ids not listed here give "". RideDetailsThemes then skips them, so they show no pill.
    return when (theme) {
        1L -> stringResource(id = R.string.ride_theme_cultural)
        2L -> stringResource(id = R.string.ride_theme_wild)
        5L -> stringResource(id = R.string.ride_theme_sports)
        40L -> stringResource(id = R.string.ride_theme_mountain)
        41L -> stringResource(id = R.string.ride_theme_urban)
        42L -> stringResource(id = R.string.ride_theme_coastal)
        43L -> stringResource(id = R.string.ride_theme_family)
        44L -> stringResource(id = R.string.ride_theme_gourmet)
        else -> ""
    }
}

@Composable
fun RideDetailTitle(ride: Ride) {
    // The title and the start point are checked separately, so the start point still shows when
    // the title is null or empty.
    ride.title.let {
        if (!it.isNullOrEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                color = nornetorColors.primaryDarkGray
            )
        }
    }
    ride.geoPointATitle.let {
        if (!it.isNullOrEmpty()) {
            Text(
                text = it,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = nornetorColors.primaryMediumGray
            )
        }
    }
}

/**
 * Prefers the first partner whose code is not "nornetor", compared ignoring case. A ride flagged
 * hasPartner with an empty partner list gives "". A missing title or username also gives "".
 */
fun getCreatorName(ride: Ride): String {
    return if (ride.hasPartner) {
        // This check keeps partners[0] below from failing on an empty list.
        if (ride.partners.isEmpty()) {
            return ""
        }
        for (partner in ride.partners) {
            if (!partner.code.equals("nornetor", ignoreCase = true)) {
                return partner.title ?: ""
            }
        }
        // @Code: if no partner other than nornetor, then take the first even if it's nornetor
        ride.partners[0].title ?: ""
    } else {
        ride.creator?.username ?: ""
    }
}

fun getPartnerPhoto(partners: List<CommunityGroupPartner>): String {
    // This check keeps partners[0] below from failing on an empty list. The rest picks the same
    // partner as getCreatorName.
    if (partners.isEmpty()) {
        return ""
    }
    for (partner in partners) {
        if (!partner.code.equals("nornetor", ignoreCase = true)) {
            return partner.icon ?: ""
        }
    }
    // @Code: if no partner other than nornetor, then take the first even if it's nornetor
    return partners[0].icon ?: ""
}
