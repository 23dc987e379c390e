/*
 * Shows a full-screen dialog where the user pans and pinch-zooms a bitmap under a fixed circular
 * mask, then crops the square behind the mask and sends it to the view model as JPEG bytes. The
 * image is laid out once at a screen-fitted size and only moved through graphicsLayer scale
 * (finalAmount) and translation (newPosition). resetImageOriginAndScale sets the starting scale
 * and the slack offsets, and repositionImage keeps the image covering the mask after each gesture.
 * saveImage converts the mask into bitmap pixels, cropImage copies that region and
 * bitmapToByteArray compresses it. The model's edit state drives the spinner, the success callback
 * and the error toast.
 */
package fr.nornetor.views.profile.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel
import fr.telronex.nornetor.data.common.CommonFile
import fr.telronex.nornetor.ui.profile.ProfileEditUserState
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Composable
fun ProfilePictureCropView(
    bitmap: Bitmap?,
    model: ProfileUserViewModel? = null,
    profilePictureChanged: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Key for the one-time LaunchedEffect below, so the initial fit runs once and not on every
    // recomposition.
    var initialized by remember { mutableStateOf(false) }
    // Drives the spinner; set by the Loading state, or right on the save click when a model
    // exists.
    var saveInProgress by remember { mutableStateOf(false) }

    // display image values
    var profileImageWidthDp by remember { mutableStateOf(0f) }
    // Current on-screen image size in dp, equal to the fitted size times finalAmount; saveImage
    // reads it to map screen pixels to bitmap pixels.
    var profileImageHeightDp by remember { mutableStateOf(0f) }
    // Pixel offsets set in resetImageOriginAndScale: half the size change from fitted to initial
    // size. repositionImage uses them as slack in its limits.
    var horizontalOffset by remember { mutableStateOf(0f) }
    var verticalOffset by remember { mutableStateOf(0f) }

    // gestures values
    var finalAmount by remember { mutableStateOf(1f) }
    // Translation in pixels from the centred position, built from pan gestures and bounded in
    // repositionImage.
    var newPosition by remember { mutableStateOf(Offset.Zero) }

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    val screenAspectRatio = configuration.screenWidthDp.toFloat() / configuration.screenHeightDp
    // Bitmap pixels converted to dp; for example 1200 px at density 3 gives 400 dp. Both sizes are
    // 0 when there is no bitmap.
    val inputImageWidthDp = bitmap?.let { with(density) { it.width.toDp().value } } ?: 0f
    val inputImageHeightDp = bitmap?.let { with(density) { it.height.toDp().value } } ?: 0f
    val inputImageAspectRatio = if (inputImageHeightDp > 0f) inputImageWidthDp / inputImageHeightDp else 0f

    // Side of the crop square, matching the 140.dp radius circle drawn in the overlay.
    val maskSizeDp = 280f

    // Layout size of the bitmap image, fitted to the screen by aspect ratio.
    val fittedImageWidthDp = if (inputImageAspectRatio > screenAspectRatio) {
        configuration.screenWidthDp.toFloat()
    } else {
        configuration.screenHeightDp * inputImageAspectRatio
    }
    val fittedImageHeightDp = if (inputImageAspectRatio > screenAspectRatio) {
        configuration.screenWidthDp / inputImageAspectRatio
    } else {
        configuration.screenHeightDp.toFloat()
    }

    // Starts from the fitted size, caps it at the bitmap's own dp size, then enlarges so the
    // checked side is at least the mask. Example: 180x360 dp image on a 400x800 screen fits to
    // 400x800, caps to 180x360 and grows to 280x560, so finalAmount is 0.7 and the offsets are 60
    // dp and 120 dp in pixels.
    fun resetImageOriginAndScale() {
        profileImageWidthDp = fittedImageWidthDp
        profileImageHeightDp = fittedImageHeightDp

        val initialWidth = profileImageWidthDp
        val initialHeight = profileImageHeightDp

        profileImageWidthDp = min(profileImageWidthDp, inputImageWidthDp)
        profileImageHeightDp = min(profileImageHeightDp, inputImageHeightDp)

        if (profileImageWidthDp < maskSizeDp) {
            profileImageWidthDp = maskSizeDp
            profileImageHeightDp = profileImageWidthDp / inputImageAspectRatio
        } else if (profileImageHeightDp < maskSizeDp) {
            profileImageHeightDp = maskSizeDp
            profileImageWidthDp = profileImageHeightDp * inputImageAspectRatio
        }

        // Scale is taken relative to the fitted width kept in initialWidth, since the Image is
        // always laid out at the fitted size.
        finalAmount = profileImageWidthDp / initialWidth

        horizontalOffset = with(density) { abs(initialWidth - profileImageWidthDp).dp.toPx() } / 2f
        verticalOffset = with(density) { abs(initialHeight - profileImageHeightDp).dp.toPx() } / 2f

        // Recentres the image; this is also what a double tap restores.
        newPosition = Offset.Zero
    }

    // Runs after every transform gesture. It first derives the display size from finalAmount, then
    // takes one of three cases: shrink back to native width, grow to the minimum size, or clamp
    // the pan. In the two scale cases newPosition is left as it is for that event.
    fun repositionImage() {
        profileImageWidthDp = fittedImageWidthDp * finalAmount
        profileImageHeightDp = fittedImageHeightDp * finalAmount

        val horizontalOffsetDp = with(density) { horizontalOffset.toDp().value }
        val verticalOffsetDp = with(density) { verticalOffset.toDp().value }

        // Never displays wider than the bitmap's native dp width. Example: native 400 dp shown at
        // 480 dp gives scale 0.833, so finalAmount 1.2 becomes 1.0.
        if (profileImageWidthDp > inputImageWidthDp) {
            val scale = if (inputImageAspectRatio < 1f) {
                inputImageWidthDp / profileImageWidthDp
            } else {
                inputImageHeightDp / profileImageHeightDp
            }

            finalAmount = finalAmount * scale
        } else if (profileImageWidthDp < maskSizeDp + horizontalOffsetDp / 1.6f ||
            profileImageHeightDp < maskSizeDp + verticalOffsetDp / 1.6f
        ) {
            // Portrait images scale by width. Others scale by height, multiplied by the aspect
            // ratio so the scale is still expressed against the width.
            val scale = if (inputImageAspectRatio < 1f) {
                (maskSizeDp + horizontalOffsetDp / 1.6f) / profileImageWidthDp
            } else {
                (maskSizeDp + verticalOffsetDp / 1.6f) * inputImageAspectRatio / profileImageWidthDp
            }

            finalAmount = finalAmount * scale
        } else {
            // The pan limit is half the excess of the image over the mask in pixels, minus the
            // slack offset, and never below 0. Example: 400 dp wide at density 3 with zero offset
            // allows ±180 px.
            val maxX: Float
            val maxY: Float

            with(density) {
                maxX = max(abs(profileImageWidthDp - maskSizeDp).dp.toPx() / 2f - horizontalOffset, 0f)
                maxY = max(abs(profileImageHeightDp - maskSizeDp).dp.toPx() / 2f - verticalOffset, 0f)
            }

            val x = newPosition.x.coerceIn(-maxX, maxX)
            val y = newPosition.y.coerceIn(-maxY, maxY)

            newPosition = Offset(x, y)
        }
    }

    // Runs after the first composition, so the first frame uses finalAmount 1 until the reset
    // applies.
    LaunchedEffect(initialized) {
        if (!initialized) {
            resetImageOriginAndScale()

            initialized = true
        }
    }

    if (model != null) {
        // Assigns saveInProgress during composition. Each effect is keyed on the state object, so
        // the callback or toast fires once per new state.
        when (val editState = model.editState.collectAsState().value) {
            is ProfileEditUserState.Loading -> saveInProgress = true
            is ProfileEditUserState.Success -> {
                saveInProgress = false
                LaunchedEffect(editState) {
                    profilePictureChanged()
                }
            }
            is ProfileEditUserState.Error -> {
                // The context is read here because LocalContext cannot be read inside the effect
                // body. The toast sits 16 px below the top.
                val context = LocalContext.current
                val errorMessage = getErrorMessage(editState.error)

                LaunchedEffect(editState) {
                    val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
                    toast.setGravity(Gravity.TOP, 0, 16)

                    toast.show()
                }
                saveInProgress = false
            }
            else -> {}
        }
    }

    // usePlatformDefaultWidth = false lets the dialog fill the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = nornetorColors.primaryWhite)
                .pointerInput(Unit) {
                    // zoom is a per-event factor but is added as (zoom - 1). Example: 1.0 with
                    // zoom 1.05 becomes 1.05. The pan is accumulated in pixels and then bounded by
                    // repositionImage.
                    detectTransformGestures { _, pan, zoom, _ ->
                        finalAmount += (zoom - 1)
                        newPosition = Offset(
                            newPosition.x + pan.x,
                            newPosition.y + pan.y,
                        )

                        repositionImage()
                    }
                }
                .pointerInput(Unit) {
                    // A separate pointerInput, so a double tap resets the view without
                    // interrupting the transform detector.
                    detectTapGestures(
                        onDoubleTap = {
                            resetImageOriginAndScale()
                        },
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            if (bitmap != null) {
                // Laid out at the fitted size and centred by the Box. graphicsLayer scales around
                // the centre, so the visible size matches profileImageWidthDp and
                // profileImageHeightDp.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(fittedImageWidthDp.dp, fittedImageHeightDp.dp)
                        .graphicsLayer(
                            scaleX = finalAmount,
                            scaleY = finalAmount,
                            translationX = newPosition.x,
                            translationY = newPosition.y,
                        ),
                )
            } else {
                // Placeholder shown when there is no bitmap; the save button is disabled in that
                // case.
                Image(
                    painter = painterResource(R.drawable.ic_account),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer(
                            scaleX = finalAmount,
                            scaleY = finalAmount,
                        ).clip(CircleShape)
                        .size(280.dp)
                        .background(nornetorColors.primaryLightGray),
                    colorFilter = ColorFilter.tint(nornetorColors.primaryGray),
                )
            }

            if (bitmap != null) {
                val overlayColor = nornetorColors.primaryDarkGray
                // Offscreen compositing limits BlendMode.Clear to this layer, so the circle
                // reveals the image instead of clearing everything below it.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
                ) {
                    // Dims the whole screen; the circle below then cuts the mask window back out.
                    drawRect(
                        color = overlayColor.copy(alpha = .5f),
                    )

                    // The circle is centred in the full-size Canvas, which is where a centred
                    // image with newPosition zero sits.
                    drawCircle(
                        color = Color.Transparent,
                        radius = 140.dp.toPx(),
                        blendMode = BlendMode.Clear,
                        style = Fill,
                    )
                }
            }

            if (saveInProgress) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .align(alignment = Alignment.Center),
                    color = nornetorColors.primaryMainBlue,
                    strokeWidth = 5.dp,
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.profile_user_photo_cropping),
                    color = nornetorColors.primaryWhiteGlobal,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    ButtonSecondary(
                        modifier = Modifier.weight(0.5f),
                        text = stringResource(R.string.common_action_cancel),
                        onClickButton = onDismiss,
                    )

                    // Without a model, saveImage still crops but sends nothing, and the spinner
                    // stays off.
                    ButtonPrimary(
                        modifier = Modifier.weight(0.5f),
                        text = stringResource(R.string.common_action_save),
                        enabled = bitmap != null,
                        onClickButton = {
                            saveImage(
                                inputImageWidthDp,
                                density,
                                bitmap,
                                model,
                                profileImageWidthDp,
                                maskSizeDp,
                                profileImageHeightDp,
                                newPosition,
                            )

                            saveInProgress = model != null
                        },
                    )
                }
            }
        }
    }
}

/**
 * Returns a new ARGB_8888 bitmap the size of rect with the source region drawn into it. A null
 * source gives a blank bitmap. rect must have positive width and height or createBitmap throws.
 */
private fun cropImage(bmp: Bitmap?, rect: Rect): Bitmap {
    val cropped = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
    bmp?.let { bmp ->
        val canvas = android.graphics.Canvas(cropped)
        // Draws from an ARGB_8888 copy of the source rather than from bmp directly.
        val croppedBitmap = bmp.copy(Bitmap.Config.ARGB_8888, false)
        canvas.drawBitmap(croppedBitmap, rect, Rect(0, 0, rect.width(), rect.height()), null)
    }
    return cropped
}

/**
 * Encodes as JPEG at quality 50, so any transparency is lost.
 */
private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
    return stream.toByteArray()
}

/**
 * Maps the on-screen mask to bitmap pixels. bitmapRatio (native dp / displayed dp) equals bitmap
 * pixels per displayed pixel.
 */
private fun saveImage(
    inputImageWidthDp: Float,
    density: Density,
    bitmap: Bitmap?,
    model: ProfileUserViewModel?,
    profileImageWidthDp: Float,
    maskSizeDp: Float,
    profileImageHeightDp: Float,
    newPosition: Offset,
) {
    val crop: Bitmap?

    val bitmapRatio = inputImageWidthDp / profileImageWidthDp

    val circleRadius: Float
    val circleCenter: Offset

    with(density) {
        // circleRadius holds the full mask side in pixels, which becomes the crop square's side.
        circleRadius = maskSizeDp.dp.toPx()
        // circleCenter holds the mask's top-left corner relative to the centred image: half the
        // size difference in each axis.
        circleCenter = Offset(
            (profileImageWidthDp - maskSizeDp).dp.toPx() / 2f,
            (profileImageHeightDp - maskSizeDp).dp.toPx() / 2f,
        )
    }

    // Panning the image right moves the mask left over it, so the pan is subtracted. Example:
    // 400x300 dp display, density 3, ratio 1, pan (30, 0) gives x 150, y 30 and size 840. Negative
    // values clamp to 0.
    val x = max((circleCenter.x - newPosition.x) * bitmapRatio, 0f).toInt()
    val y = max((circleCenter.y - newPosition.y) * bitmapRatio, 0f).toInt()
    val size = (circleRadius * bitmapRatio).toInt()
    val rect = Rect(x, y, x + size, y + size)

    crop = cropImage(bitmap, rect)

    // Sends the JPEG only when a model exists, as a file named from the profile user id.
    model?.let {
        model.updateUser(
            null,
            CommonFile(bitmapToByteArray(crop), "${model.profileUser.id}_profile_picture.jpg"),
        )
    }
}
