/*
 * Builds platform Timer objects from a delay and a callback, converting seconds to milliseconds
 * first.
 */
package fr.telronex.nornetor.data.common

import fr.telronex.nornetor.specifics.Timer

class PlateformDependantTimerService : TimerService {
    override fun createWithDelayInSeconds(delayInSeconds: Long, isRepeating: Boolean, callback: () -> Unit): Timer {
        // For example, a delay of 5 seconds becomes 5000 ms.
        return createWithDelayInMilliSeconds(delayInSeconds*1000, isRepeating, callback)
    }

    override fun createWithDelayInMilliSeconds(delayInMilliSeconds: Long, isRepeating: Boolean, callback: () -> Unit): Timer {
        return Timer(delayInMilliSeconds, {
            callback()
            // Each time the wrapper runs, it calls the callback and then returns isRepeating to
            // Timer.
            isRepeating
        })
    }

}
