/*
 * Draws the profile header: two stacked background images, a settings button that opens the
 * settings fragment through the host activity, and the user's avatar. An edit button on the avatar
 * appears only when displayProfileUserState is true. That button opens a menu dialog whose choices
 * lead to the camera, the system content picker or a full-screen view of the avatar. Camera and
 * picker results are both decoded into a bitmap held in local state, and a flag then shows the
 * crop view, which asks the view model to reload once the picture has changed.
 * createTempPictureUri supplies the cache-file URI that the camera writes into.
 */
package fr.nornetor.views.profile.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import fr.nornetor.R
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.views.common.ui.ComponentCardAvatar
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel
import fr.nornetor.views.settings.SettingsMainFragment_
import java.io.File
import java.io.IOException

@Composable
fun ProfileHubHeader(
    context: Context,
    viewModelProfileUser: ProfileUserViewModel? = null,
    profilePicture: String? = null,
    username: String? = "",
    displayProfileUserState: Boolean
) {
    // Kept in state because TakePicture reports only a success flag, so the callback has to read
    // back the URI it asked the camera to write to. Saved, so it outlives the activity being
    // recreated while the camera app is open.
    var tempPhotoUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // Uses plain remember, unlike tempPhotoUri, so it goes back to null if the activity is
    // recreated. It is the only image the crop view receives.
    var profilePictureBitmap by remember {
        mutableStateOf<Bitmap?>(
            null
        )
    }
    // Each of these three flags drives one overlay drawn after the header. The menu callbacks
    // clear the menu flag before starting another step, so the menu is never shown on top of what
    // it opened.
    var showProfilePictureMenuDialog by remember {
        mutableStateOf(
            false
        )
    }
    var showProfilePictureFullScreen by remember {
        mutableStateOf(
            false
        )
    }
    var showCropPicture by remember {
        mutableStateOf(
            false
        )
    }
    // success is false when the user leaves the camera without taking a shot, and then nothing is
    // decoded.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // tempPhotoUri is set just before launch, so it is null only if that saved state
                // was lost; the result is then ignored.
                tempPhotoUri?.let { uri ->
                    try {
                        val source = ImageDecoder.createSource(context.contentResolver, uri)
                        profilePictureBitmap = ImageDecoder.decodeBitmap(source)
                        // Set only after the bitmap is assigned, so the crop view first opens with
                        // the decoded image; a file that cannot be read or decoded opens nothing.
                        showCropPicture = true
                    } catch (e: IOException) {
                        // ImageDecoder.DecodeException extends IOException, so decode failures
                        // reach this handler as well as read failures.
                        ExceptionsHandler.handle(e)
                    }
                }
            }
        }

    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            try {
                val source = ImageDecoder.createSource(context.contentResolver, it)
                profilePictureBitmap = ImageDecoder.decodeBitmap(source)
                // Follows the same order as the camera path: the bitmap first, then the flag that
                // opens the crop view.
                showCropPicture = true
            } catch (e: IOException) {
                ExceptionsHandler.handle(e)
            }
        }
    }

    // Children are drawn in declaration order, so the second background column paints over the
    // first, the settings row over both, and the avatar box last. Every layer except the settings
    // row is bottom-aligned, so they share the same bottom edge.
    Box(
        modifier = Modifier
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.drawable.bg_profile_hub_header),
                contentDescription = null, // decorative element
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // This strip extends the column below the image. The bottom-aligned avatar therefore
            // hangs over the image's lower edge: its bottom sits 4dp above the Box's bottom, which
            // is 13dp below the image.
            Spacer(Modifier.height(17.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // aspectRatio(15f) makes the height width / 15. On a 360dp-wide screen, for example,
            // this band is 24dp tall.
            Image(
                painter = painterResource(R.drawable.bg_community_detail_header),
                contentDescription = null, // decorative element
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(15f),
                contentScale = ContentScale.FillWidth
            )

            Spacer(Modifier.height(17.dp))
        }


        Row(
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When getActivity returns null the tap does nothing.
            IconButton(
                onClick = {
                    val activity = context.getActivity()
                    if (activity != null) {
                        // A new fragment instance is built on every tap and handed to the
                        // activity's showFragment inside a ShowFragmentEvent.
                        val settingsMainFragment = SettingsMainFragment_.builder().build()
                        val showSettingsMainFragmentEvent =
                            ShowFragmentEvent(settingsMainFragment)
                        activity.showFragment(showSettingsMainFragmentEvent)
                    }
                },
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(nornetorColors.primaryGrayTransparentGlobal)
                    .padding(4.dp)
            ) {
                Icon(
                    painter = painterResource(
                        R.drawable.ic_fill_settings
                    ),
                    contentDescription = "settings",
                    tint = nornetorColors.primaryXWhite
                )
            }

        }

        Box(
            modifier = Modifier
                .padding(start = 24.dp)
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The 4dp end and bottom padding pulls the avatar away from the inner Box's bottom-end
            // corner. The edit button, aligned to that corner, then sits over the avatar's
            // lower-right edge.
            ComponentCardAvatar(
                photo = profilePicture,
                username = username.orEmpty(),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .padding(bottom = 4.dp)
                    .size(96.dp)
            )
            // This button is the only place the menu flag is set. Without it, neither the
            // full-screen view nor the crop view can be reached.
            if (displayProfileUserState) {
                IconButton(
                    onClick = {
                        showProfilePictureMenuDialog = true
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(nornetorColors.primaryMainBlue)
                        .padding(4.dp),
                ) {
                    Icon(
                        painter = painterResource(
                            R.drawable.ic_create
                        ),
                        contentDescription = "edit profile picture",
                    )
                }
            }
        }
    }

    if (showProfilePictureMenuDialog) {
        // onTakePicture writes a fresh temp URI into state before launching, so the camera
        // callback reads the same URI the camera was told to fill.
        ProfileAvatarMenuDialog(
            onTakePicture = {
                showProfilePictureMenuDialog = false
                tempPhotoUri = context.createTempPictureUri()
                cameraLauncher.launch(tempPhotoUri!!)
            },
            onSelectPicture = {
                showProfilePictureMenuDialog = false
                imagePickerLauncher.launch("image/*")
            },
            onFullScreen = {
                showProfilePictureMenuDialog = false
                showProfilePictureFullScreen = true
            },
            onDismiss = {
                showProfilePictureMenuDialog = false
            },
        )
    }

    if (showProfilePictureFullScreen) {
        // Shows the profilePicture passed in, not a bitmap that has just been decoded.
        TransparentDialog(
            onDismiss = {
                showProfilePictureFullScreen = false
            },
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    IconButton(
                        onClick = {
                            showProfilePictureFullScreen = false
                        },
                        modifier = Modifier
                            .padding(top = 16.dp, end = 24.dp)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(nornetorColors.primaryWhiteGlobal)
                            .padding(4.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        Icon(
                            painter = painterResource(
                                R.drawable.ic_plain_close
                            ),
                            contentDescription = "close",
                            tint = nornetorColors.primaryMainBlue
                        )
                    }
                    ComponentCardAvatar(
                        photo = profilePicture,
                        username = username.orEmpty(),
                        modifier = Modifier.size(280.dp)
                    )
                }

            },
        )

    }

    if (showCropPicture) {
        // profilePictureChanged reloads the user through the view model when one was passed, then
        // closes the crop view. With a null view model only the close happens.
        ProfilePictureCropView(
            bitmap = profilePictureBitmap,
            model = viewModelProfileUser,
            profilePictureChanged = {
                viewModelProfileUser?.load()
                showCropPicture = false
            },
            onDismiss = {
                showCropPicture = false
            },
        )
    }
}

/**
 * File.createTempFile makes the file in cacheDir with generated characters between the prefix and
 * ".jpg", for example picture_<millis><digits>.jpg, so two calls in the same millisecond still get
 * different files.
 */
fun Context.createTempPictureUri(
    provider: String = "fr.nornetor.fileprovider",
    fileName: String = "picture_${System.currentTimeMillis()}",
    fileExtension: String = ".jpg"
): Uri {
    val photoFile = File.createTempFile(fileName, fileExtension, cacheDir).apply {
        createNewFile()
    }
    // getUriForFile turns the file into a content URI. It throws IllegalArgumentException unless a
    // FileProvider with this authority is declared and one of its paths covers cacheDir.
    return FileProvider.getUriForFile(
        applicationContext,
        provider,
        photoFile
    )
}
