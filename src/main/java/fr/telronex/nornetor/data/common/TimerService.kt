/*
 * Declares how to build Timer objects from a callback and a delay in seconds or milliseconds; only
 * the seconds form defaults isRepeating to false.
 */
package fr.telronex.nornetor.data.common

import fr.telronex.nornetor.specifics.Timer

interface TimerService {
    fun createWithDelayInSeconds(delayInSeconds: Long, isRepeating: Boolean = false, callback: () -> Unit): Timer
    fun createWithDelayInMilliSeconds(
        delayInMilliSeconds: Long,
        isRepeating: Boolean,
        callback: () -> Unit
    ): Timer
}
