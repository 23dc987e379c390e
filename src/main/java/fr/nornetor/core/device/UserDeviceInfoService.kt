/*
 * Implements NativeUserDeviceInfoService for Android, taking its answers from Build constants, the
 * injected Context, IfpenUtils and the process-wide lifecycle; every method is a stateless read.
 */
package fr.nornetor.core.device

import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import fr.nornetor.core.usertraces.utils.IfpenUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService

class UserDeviceInfoService(val context: Context) : NativeUserDeviceInfoService {
    override fun getAppVersion() = try {
        "14.9.1"
    } catch(e: Exception) {
        ExceptionsHandler.handle(e)
        ""
    }

    override fun getOsVersion(): String {
        return "${Build.VERSION.RELEASE}(API ${Build.VERSION.SDK_INT})"
    }

    override fun getPackageName(): String {
        return context.packageName
    }

    override fun getPhoneModel(): String {
        // Joins the model and device names with a space and puts the product name in parentheses.
        return "${Build.MODEL} ${Build.DEVICE}(${Build.PRODUCT})"
    }

    override fun getSensorsInfo(): String {
        return IfpenUtils.getSensorInfo(context)
    }

    override fun isAppInForeground(): Boolean {
         // Uses the whole process's lifecycle, so the app counts as foreground only while some
         // activity is resumed; an app that is started but paused counts as background.
         return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED);
    }
}
