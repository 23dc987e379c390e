/*
 * Runs block on the main looper every intervalMilliSeconds, rescheduling only while block returns
 * true; stop removes any pending run.
 */
package fr.telronex.nornetor.specifics

import android.os.Handler
import android.os.Looper

class Timer(
    val intervalMilliSeconds: Long,
    private val block: () -> Boolean,
) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Returning false ends the chain, and the first run comes one full interval after
            // start.
            if (block()) handler.postDelayed(this, intervalMilliSeconds)
        }
    }

    fun start() {
        handler.postDelayed(runnable, intervalMilliSeconds)
    }

    fun stop() {
        handler.removeCallbacks(runnable)
    }

}
