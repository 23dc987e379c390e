/*
 * Renders the profile header: the username with an edit button, a level chip that opens a reward
 * bottom sheet, and a circular avatar loaded from the photo server. The sheet's visibility is a
 * remembered MutableStateFlow. The chip sets it to true, and both dismiss callbacks set it back to
 * false. The same flow is also handed to ShowBottomSheetDialog as its visibility. While the sheet
 * is shown, the view model is asked to load, and the sheet's info action navigates to the
 * level-info screen with the level figures in the route.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.ButtonSeeMore
import fr.nornetor.views.common.ui.ShowBottomSheetDialog
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun ProfileUserInfoStateDisplay(
    navController: NavController,
    username: String,
    level: Int,
    points: Int,
    nextLevelPoints: Int,
    onEditUsername: () -> Unit,
    model: ProfileUserLevelViewModel = hiltViewModel(),
) {
    // Remembering keeps the same flow across recompositions, so writes from the click lambdas
    // reach it. collectAsState turns each change into a recomposition that adds or removes the
    // sheet.
    val showLevelDialog = remember { MutableStateFlow(false) }
    val showLevelDialogState = showLevelDialog.collectAsState()

    // Boutton d’édition à côté du pseudo
    Row(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = username,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        IconButton(
            onClick = onEditUsername,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(16.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = null,
                tint = nornetorColors.primaryVeryDarkGray
            )
        }
    }
    // The same resource is reused in the popup but uppercased there, so the chip and the popup
    // show different casing of one string.
    val levelSuffixText = stringResource(R.string.profile_user_level_abreviated).lowercase()
    // The two spaces separate icon from name, and the trailing space separates the name from the
    // italic suffix. For level 3 the chip reads "<icon>  <name> (<suffix> 3)".
    val levelText = String.format(
        "%s  %s ",
        levelIcon(level),
        levelName(level)
    )

    val text = buildAnnotatedString {
        append(levelText)
        withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
            // Only the bracketed suffix is italic; the icon and name keep the button's normal
            // style.
            append(String.format("(%s %d)", levelSuffixText, level))
        }
    }
    ButtonSeeMore(
        title = text,
        textColor = nornetorColors.secondaryContributionsGreen,
        colorFilter = nornetorColors.secondaryContributionsGreen,
        backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
        onClickButton = {
            showLevelDialog.value = true
        },
    )
    // load() runs from composition, so it is called again on every recomposition of this function
    // while the flag stays true, not only once per click.
    if (showLevelDialogState.value) {
        model.load()
        // The popup's dismiss and the sheet's own dismiss both clear the same flag. The info
        // action builds a path from the route plus level, points and next-level points. For level
        // 4, 1200 points and 2000 to go, it appends "/4/1200/2000", and a negative next value is
        // passed through as is.
        ShowBottomSheetDialog(
            bottomContent = {
                RewardPopup(
                    icon = painterResource(R.drawable.ic_reward_level),
                    title = levelName(level),
                    levelStr = stringResource(R.string.profile_user_level_abreviated)
                        .uppercase() + " " + String.format("%d", level),
                    levelColor = nornetorColors.secondaryPoiBorderGreen,
                    level = level,
                    isLevel = true,
                    now = stringResource(
                        R.string.profile_user_level_current_points,
                        String.format("%,d", points)
                    ),
                    next = if (nextLevelPoints >= 0) {
                        // Zero or more is shown as the next target. %,d groups thousands using the
                        // default locale, so 12500 becomes "12,500" in an English locale.
                        stringResource(
                            R.string.profile_user_level_next_points,
                            String.format("%,d", nextLevelPoints)
                        )
                    } else {
                        // Any negative nextLevelPoints lands here and is shown as the maximum
                        // level.
                        stringResource(R.string.profile_user_level_maximum)
                    },
                    backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
                    onClickInfo = {
                        navController.navigate(
                            ProfileScreen.LevelInfo.route + "/" + level + "/" + points + "/" + nextLevelPoints)
                    },
                    onDismiss = { showLevelDialog.value = false }
                )
            },
            isDialogVisible = showLevelDialog,
            onDismiss = { showLevelDialog.value = false }
        )
    }
}


/**
 * The caller's modifier is chained after the size, border, clip and background through then, so it
 * adds to the 80dp circle rather than replacing it.
 */
@Composable
fun ProfileUserAvatarStateDisplay(
    modifier: Modifier,
    photo: String?
) {
    val context =  LocalContext.current
    // The image address is a plain concatenation of baseUrl and photo with no separator added. A
    // base "X" and a photo "a.jpg" give "Xa.jpg".
    val baseUrl = getPhotoServerUrl(context)
    val photofull = photo

    Box(
        modifier = Modifier
            .size(80.dp)
            .border(
                width = 1.dp,
                color = nornetorColors.primaryLightGray,
                shape = CircleShape
            )
            .clip(CircleShape)
            .background(nornetorColors.primaryWhiteGlobal)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = if (photo.isNullOrEmpty()) {
                null
            } else {
                ImageRequest.Builder(context)
                    .data(baseUrl + photofull)
                    .crossfade(true)
                    .build()
            },
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .align(Alignment.Center),
            placeholder = painterResource(R.drawable.ic_user_profil),
            error = painterResource(R.drawable.ic_user_profil),
            contentScale = ContentScale.FillWidth,
        )
    }


}
