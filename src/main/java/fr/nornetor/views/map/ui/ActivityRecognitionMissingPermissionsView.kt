/*
 * Shows a full-screen notice listing the permissions that activity recognition still lacks, with
 * buttons to request them, disable the feature, or close the notice. The main view stacks an
 * image, a title, a description and the permission list in a scrolling column, with the action
 * buttons below it and a close button overlaid in the top corner. ListOfMissingPermissions asks
 * the model's permissionService for the missing mandatory and recommended permissions and turns
 * each one into a MissingPermission row. Every action calls dismiss() on the view model before any
 * other model call.
 */
package fr.nornetor.views.map.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.HtmlText
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel
import fr.telronex.nornetor.permissions.Permission

/**
 * Both composables call hiltViewModel() by default, which resolves from the nearest
 * ViewModelStoreOwner, so they share one instance unless a model is passed explicitly.
 */
@Composable
fun ActivityRecognitionMissingPermissionsView(
    model: ActivityRecognitionButtonViewModel = hiltViewModel()
) {
    NornetorTheme {
        // The Box lets the close IconButton be aligned TopEnd on top of the scrolling column,
        // because it is drawn after the column.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The scroll modifier comes after fillMaxSize, so content taller than the screen
            // scrolls, including the buttons at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(nornetorColors.primaryWhite),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(nornetorColors.primaryWhite)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // FillHeight with a fixed 150dp height scales the image width to keep its
                    // aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.ic_missing_permissions),
                        contentDescription = null,
                        modifier = Modifier.height(150.dp),
                        contentScale = ContentScale.FillHeight
                    )

                    // The 15dp spacer plus the title's 18dp top padding leaves a 33dp gap between
                    // the image and the title.
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = stringResource(id = R.string.activity_recognition_missing_permissions_title),
                        modifier = Modifier
                            .padding(top = 18.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 22.sp
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = stringResource(id = R.string.activity_recognition_missing_permissions_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        textAlign = TextAlign.Start,
                        fontSize = 16.sp,
                        color = nornetorColors.primaryMediumGray
                    )
                    // The list is called without arguments, so it gets its own hiltViewModel()
                    // lookup and not the model passed to this view.
                    ListOfMissingPermissions()
                }
                Column(
                    modifier = Modifier
                        .background(nornetorColors.primaryWhite),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // dismiss() runs before showPermissions(), so the notice is dismissed first
                    // and the permission request follows in the same click.
                    ButtonPrimary(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 20.dp),
                        text = stringResource(R.string.activity_recognition_missing_permission_button1),
                        onClickButton = {
                            model.dismiss()
                            model.showPermissions()
                        }
                    )
                    // Same order as the primary button: dismiss() first, then onClickDisable().
                    TextButton(
                        modifier = Modifier.padding(bottom = 10.dp),
                        onClick = {
                            model.dismiss()
                            model.onClickDisable()
                        }
                    ) {
                    }
                }
            }
            // The 10dp padding is applied before size(20.dp), so the clipped circular button is
            // 20dp inside a 40dp touch area. Its only action is dismiss().
            IconButton(
                onClick = {
                    model.dismiss()
                },
                modifier = Modifier
                    .padding(10.dp)
                    .align(Alignment.TopEnd)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cross),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Emits a column of missing mandatory permissions, a spacer, and an optional card into the
 * caller's layout. It has no wrapping container, so these three sit directly in the parent Column.
 */
@Composable
fun ListOfMissingPermissions(
    model: ActivityRecognitionButtonViewModel = hiltViewModel()
) {
    // The rows follow the order of this list, and the list is fetched again on every composition.
    val list =
        model.permissionService.getMissingMandatoryPermissionsForActivityRecognition()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(nornetorColors.primaryWhite)
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FineLocation et BackgroundLocation ont le même message, donc il n'est affiché qu'une fois
        var hasDisplayedLocationAndActivityRecognitionMessage = false
        // The flag is a plain local, so it resets on each composition. For example, [FineLocation,
        // BackgroundLocation, DeviceGps] gives two rows: message 2 once, then message 3.
        list.forEach {
            // Any permission not matched here produces no row.
            when (it) {
                Permission.ActivityRecognition -> {
                    MissingPermission(stringResource(id = R.string.activity_recognition_missing_permission1))
                }
                Permission.DeviceGps -> {
                    MissingPermission(stringResource(id = R.string.activity_recognition_missing_permission3))
                }
                Permission.FineLocation, Permission.BackgroundLocation -> {
                    if (!hasDisplayedLocationAndActivityRecognitionMessage) {
                        MissingPermission(stringResource(id = R.string.activity_recognition_missing_permission2))
                        hasDisplayedLocationAndActivityRecognitionMessage = true
                    }
                }
                else -> {}
            }
        }
    }

    // A Spacer with only padding and no size measures 20dp by 20dp, which adds a 20dp vertical gap
    // in the parent column.
    Spacer(
        modifier = Modifier
            .padding(10.dp)
    )

    // Recommended permissions are checked separately from mandatory ones, and only a missing
    // BatteryOptimisationDisabled shows the card.
    if (model.permissionService.getMissingRecommendedPermissionsForActivityRecognition().contains(
            Permission.BatteryOptimisationDisabled
        )
    ) {
        // RoundedCornerShape(Float) takes the corner size in pixels, not dp, so the rounding
        // changes with screen density.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(30f),
            backgroundColor = Color(0xFFFFF5D0),
            elevation = 0.dp
        ) {
        }
    }
}

/**
 * Renders one missing-permission row: a red cross icon followed by the message text.
 */
@Composable
fun MissingPermission(text: String) {
    Row(modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
    Icon(
        painter = painterResource(id = R.drawable.ic_cross),
        contentDescription = null,
        modifier = Modifier.padding(end = 16.dp),
        tint = nornetorColors.secondaryError
    )
        // The message goes through HtmlText, so the string resources may contain markup. The
        // colour is converted to an ARGB Int and the font size is given as a plain Float, matching
        // the types that this call passes.
        HtmlText(
            html = text,
            fontSize = 16f,
            textColor = nornetorColors.primaryVeryDarkGray.toArgb()
        )
        // The trailing 10dp-padded spacer adds 20dp of space after the text inside the row.
        Spacer(modifier = Modifier.padding(10.dp))
    }
}
