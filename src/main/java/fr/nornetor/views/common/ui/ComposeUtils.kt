/*
 * Helpers for Compose screens: a bottom sheet dialog driven by a StateFlow, an animated
 * placeholder background, a keep-screen-on effect, Activity lookup through wrapped contexts, and a
 * signed time distance picked in the largest fitting unit. ShowBottomSheetDialog hands its
 * parent's lifecycle and saved-state owners to the dialog's views so Compose can run inside them.
 * It ties showing and dismissing to the flow, to pauses and to leaving the composition. diffDate
 * relies on inMillis to pick and apply the unit.
 */
package fr.nornetor.views.common.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.nornetor.R
import fr.nornetor.views.MainActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.math.abs
import kotlin.math.ceil

@Composable
fun ShowBottomSheetDialog(
    bottomContent: @Composable () -> Unit,
    isDialogVisible: StateFlow<Boolean>,
    onDismiss: () -> Unit,
) {
    // we need to get lifecycle and saveInstance of the parent
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val inflater = LocalContext.current

    // The dialog and its composition are kept across recompositions, showing the latest content.
    val currentBottomContent by rememberUpdatedState(bottomContent)
    // Keyed on the context and both owners, so the dialog is built again only when one of them
    // changes. Other recompositions reuse it, and content updates come through
    // currentBottomContent.
    val dialogView = remember(inflater, lifecycleOwner, savedStateRegistryOwner) {
        object : BottomSheetDialog(inflater) {
            override fun setContentView(view: View) {
                super.setContentView(view)
                // the dialog's private container has no view tree owners, so give it the parent's ones
                val containerField = BottomSheetDialog::class.java.getDeclaredField("container")
                containerField.isAccessible = true
                val containerView = containerField.get(this) as View
                containerView.setViewTreeLifecycleOwner(lifecycleOwner)
                containerView.setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
            }
        }.apply {
            setContentView(
                ComposeView(context).apply {
                    // The composition is disposed when the lifecycle found in the view tree is
                    // destroyed, which is the parent's, since the container was given it.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    background = inflater.getDrawable(R.drawable.rounded_dialog_background)
                    // Reading the delegate from rememberUpdatedState runs the newest lambda
                    // without rebuilding the dialog.
                    setContent {
                        currentBottomContent()
                    }
                },
            )
        }
    }

    // close dialog on Pause if the lifecycle changes
    DisposableEffect(lifecycleOwner) {
        // A pause dismisses the dialog, which also fires the dismiss listener and so reports it
        // through onDismiss.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                dialogView.dismiss()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // leaving the composition closes the dialog too, so its window does not outlive it
            dialogView.dismiss()
        }
    }

    // on dismiss event we inform the app that it was dismissed
    val onDismissListener =
        remember(onDismiss) {
            // The same listener instance is kept while onDismiss stays equal. It is set again on
            // every recomposition, so the dialog always calls the latest one.
            DialogInterface.OnDismissListener { onDismiss() }
        }
    dialogView.setOnDismissListener(onDismissListener)

    // show or dismiss the dialog if the state is changing
    LaunchedEffect(isDialogVisible) {
        // A StateFlow hands over its current value first, so a flow already true shows the dialog
        // at once. It skips values equal to the last one, so after a dismiss the dialog returns
        // only once the flow goes false and then true again.
        isDialogVisible.collect { visible ->
            if (visible) {
                dialogView.show()
            } else {
                dialogView.dismiss()
            }
        }
    }
}

/**
 * Apply an animated placeholder while loading content
 * @param color the base color of the placeholder
 * @param shape the shape of the placeholder
 */
fun Modifier.shimmerBackground(
    color: Color = Color.LightGray,
    shape: Shape = RectangleShape,
): Modifier =
    composed {
        // Added to each channel to lighten the color. Steps of 0.02 and 0.06 are clamped to 1, so
        // white stays white.
        val padding = .02f
        val transition = rememberInfiniteTransition("")
        val translateAnimation =
            transition.animateFloat(initialValue = 0f, targetValue = 1000f, animationSpec = infiniteRepeatable(animation = tween(1000, easing = FastOutSlowInEasing), repeatMode = RepeatMode.Restart), "")

        // Symmetric list: base, slightly lighter, lighter twice, slightly lighter, base. This
        // gives a light band that fades back to the base color on both sides.
        val paddingColor =
            listOf(
                color,
                color.copy(red = (color.red + padding).coerceAtMost(1f), green = (color.green + padding).coerceAtMost(1f), blue = (color.blue + padding).coerceAtMost(1f)),
                color.copy(red = (color.red + padding * 3).coerceAtMost(1f), green = (color.green + padding * 3).coerceAtMost(1f), blue = (color.blue + padding * 3).coerceAtMost(1f)),
                color.copy(red = (color.red + padding * 3).coerceAtMost(1f), green = (color.green + padding * 3).coerceAtMost(1f), blue = (color.blue + padding * 3).coerceAtMost(1f)),
                color.copy(red = (color.red + padding).coerceAtMost(1f), green = (color.green + padding).coerceAtMost(1f), blue = (color.blue + padding).coerceAtMost(1f)),
                color,
            )

        val brush =
            Brush.linearGradient(
                colors = paddingColor,
                start = Offset.Zero,
                end = Offset(x = translateAnimation.value, y = translateAnimation.value),
            )
        then(background(brush, shape))
    }

/**
 * Keep screen on
 */
@Composable
internal fun KeepScreenOn() {
    val context = LocalContext.current
    // Keyed on Unit, so the flag is added once when this enters the composition and cleared only
    // when it leaves. With no Activity in the context chain, nothing is set.
    DisposableEffect(Unit) {
        val window = context.findActivity()?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Search for the [android.app.Activity] in a given [Context].
 */
internal fun Context.findActivity(): Activity? {
    var context = this
    // Follows baseContext inward until it finds an Activity or reaches a context that wraps
    // nothing, which returns null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Same walk as findActivity, but it matches only MainActivity, so any other Activity in the chain
 * is skipped and unwrapped further.
 */
fun Context.getActivity(): MainActivity? {
    var context = this

    while (context is ContextWrapper) {
        if (context is MainActivity) {
            return context
        }
        context=context.baseContext
    }

    return null
}

fun diffDate(purchaseDate: Instant?): Pair<Int, TimeUnitType> {
    val now = Clock.System.now().toEpochMilliseconds()
    if (purchaseDate != null) {
        // Positive when the date is ahead of now, negative when it is past.
        val diff = purchaseDate.toEpochMilliseconds() - now
        // Tries Day, then Hour, then Minute, then Second, and keeps the first unit whose length
        // the distance reaches. Under a second, Second is used.
        var toUnit = TimeUnitType.Day
        if (abs(diff) < toUnit.inMillis()) {
            toUnit = TimeUnitType.Hour
            if (abs(diff) < toUnit.inMillis()) {
                toUnit = TimeUnitType.Minute
                if (abs(diff) < toUnit.inMillis()) {
                    toUnit = TimeUnitType.Second
                }
            }
        }
        // ceil rounds toward zero for past dates and away from it for future ones. 90 000 ms gives
        // Minute and 1.5, which becomes 2. −90 000 ms gives −1.5, which becomes −1.
        val diffConvert = ceil(diff.toDouble() / toUnit.inMillis()).toInt()
        return Pair(diffConvert, toUnit)
    }
    // A null date reads as zero days.
    return Pair(0, TimeUnitType.Day)
}

fun TimeUnitType.inMillis(): Int {
    return when (this) {
        TimeUnitType.Second -> 1000
        TimeUnitType.Minute -> 1000 * 60
        TimeUnitType.Hour -> 1000 * 60 * 60
        // 86 400 000 ms per day fits in an Int.
        TimeUnitType.Day -> 1000 * 60 * 60 * 24
    }
}
