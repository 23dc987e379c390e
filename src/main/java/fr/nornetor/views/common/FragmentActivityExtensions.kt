package fr.nornetor.views.common

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity

import fr.nornetor.core.utils.ExceptionsHandler

/**
 * Main thread only, as popBackStackImmediate runs pending transactions synchronously.
 */
@MainThread
fun FragmentActivity.safePopSupportBackStackImmediate() {
    try {
        this.supportFragmentManager.popBackStackImmediate()
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
        // After the error is reported, the same pop is tried again.
        safePopSupportBackStackImmediate()
    }
}

@MainThread
fun FragmentActivity.safePopSupportBackStackImmediate(until: String, flags: Int) {
    try {
        this.supportFragmentManager.popBackStackImmediate(until, flags)
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
        safePopSupportBackStackImmediate(until, flags)
    }
}
