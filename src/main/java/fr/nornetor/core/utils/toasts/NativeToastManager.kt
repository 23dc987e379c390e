/*
 * Shows toasts with custom inflated layouts, using the activity context from
 * ActivityContextProvider and building them on the main thread. Plain-text overloads funnel into
 * show(message, duration, gravity), defaulting to LENGTH_SHORT and gravity 0. Resource-ID
 * overloads resolve the string first. ok, warn, error and showThanks pick an icon and layout, then
 * funnel into the four-argument showMessageWithIcon, which defaults gravity to BOTTOM and always
 * uses LENGTH_SHORT. When activityContext is null, nothing is shown.
 */
package fr.nornetor.core.utils.toasts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import fr.nornetor.R
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.ActivityContextProvider

class NativeToastManager(
    val contextProvider: ActivityContextProvider) : ToastManager
{
    //region implementation
    override fun show(@StringRes messageResourceId: Int) {
        val context = contextProvider.activityContext
        if (context != null)
            // The string is resolved here, before posting, so the resolved text is what reaches
            // the main thread.
            show(context.getString(messageResourceId), Toast.LENGTH_SHORT, 0)
    }

    override fun show(@StringRes messageResourceId: Int, gravity: Int) {
        val context = contextProvider.activityContext
        if (context != null)
            show(
				context.getString(messageResourceId),
				Toast.LENGTH_SHORT,
				gravity
			)
    }

    override fun show(message: String) {
        show(message, Toast.LENGTH_SHORT, 0)
    }

    override fun show(message: String, duration: Int) {
        show(message, duration, 0)
    }

    @SuppressLint("InflateParams")
    override fun show(message: String, duration: Int, gravity: Int) {
        val context = contextProvider.activityContext
        if (context != null) {
            // Posting to the main looper lets callers on any thread request a toast. The view and
            // Toast are created only inside the posted block.
            Handler(Looper.getMainLooper()).post {
                // A null parent is passed because a toast view has no parent; the SuppressLint
                // above covers this.
                val view = LayoutInflater.from(context)
                    .inflate(
                        R.layout.toast_with_rounded_corner,
                        null
                    )

                // The toast_with_rounded_corner layout must contain a txtMessage TextView, or the
                // !! throws inside the posted block.
                val txtMessage = view.findViewById<TextView>(R.id.txtMessage)!!
                txtMessage.text = message

                val toast = Toast(context)
                toast.duration = duration
                toast.setGravity(gravity, 0, 0)
                toast.view = view
                toast.show()
            }
        }
    }

    override fun ok(@StringRes messageResourceId: Int) {
        showMessageWithIcon(
            messageResourceId,
            R.drawable.ic_done,
            R.layout.toast_with_icon_success
        )
    }

    override fun ok(@StringRes messageResourceId: Int, gravity: Int) {
        showMessageWithIcon(
            messageResourceId,
            R.drawable.ic_done,
            R.layout.toast_with_icon_success,
            gravity
        )
    }

    // warn has no error or success layout, so the three-argument override supplies the generic
    // toast_with_icon layout.
    override fun warn(@StringRes messageResourceId: Int) {
        showMessageWithIcon(
            messageResourceId,
            R.drawable.ic_warning
        )
    }

    override fun error(@StringRes messageResourceId: Int) {
        showMessageWithIcon(
            messageResourceId,
            R.drawable.ic_error,
            R.layout.toast_with_icon_error
        )
    }

    override fun error(@StringRes messageResourceId: Int, gravity: Int) {
        showMessageWithIcon(
            messageResourceId,
            R.drawable.ic_error,
            R.layout.toast_with_icon_error,
            gravity
        )
    }

    override fun showThanks() {
        showMessageWithIcon(
            R.string.common_thanks,
            R.drawable.ic_toasts_thanks
        )
    }

    // Supplies the generic layout; gravity then takes the BOTTOM default of the overload below.
    override fun showMessageWithIcon(
        @StringRes messageResourceId: Int,
        @DrawableRes drawableResourceId: Int
    ) {
        showMessageWithIcon(
            messageResourceId,
            drawableResourceId,
            R.layout.toast_with_icon
        )
    }
    //endregion

    @SuppressLint("InflateParams")
    fun showMessageWithIcon(
        @StringRes messageResourceId: Int,
        @DrawableRes drawableResourceId: Int,
        @LayoutRes layoutResourceId: Int,
        gravity: Int = Gravity.BOTTOM
    ) {
        // This try covers only the synchronous part. The posted block runs later on the main
        // thread, so exceptions thrown there are not caught here.
        try {
            val context = contextProvider.activityContext
            if (context != null) {
                Handler(Looper.getMainLooper()).post {
                    val view = LayoutInflater.from(context)
                        .inflate(layoutResourceId, null)

                    // Each layout passed in must contain both imgIcon and txtMessage views, or the
                    // !! throws.
                    val imgIcon = view.findViewById<ImageView>(R.id.imgIcon)!!
                    imgIcon.setImageResource(drawableResourceId)

                    val txtMessage = view.findViewById<TextView>(R.id.txtMessage)!!
                    // setText with a resource ID resolves the string against the view's context at
                    // display time.
                    txtMessage.setText(messageResourceId)

                    val toast = Toast(context)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setGravity(gravity, 0, 0)
                    toast.view = view
                    toast.show()
                }
            }
        }
        catch (ex: Exception) {
            ExceptionsHandler.handle(ex)
        }
    }
}
