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
        // The error is reported and the pop given up: tried again, it would fail the same way.
        ExceptionsHandler.handle(e)
    }
}

@MainThread
fun FragmentActivity.safePopSupportBackStackImmediate(until: String, flags: Int) {
    try {
        this.supportFragmentManager.popBackStackImmediate(until, flags)
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
    }
}
