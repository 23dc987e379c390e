/*
 * Holds an info message's duration, integer message and error flag, defaulting to 8.0, 0 and
 * false.
 */
package fr.nornetor.views.events

class ShowMessageInfoEvent() {
    var duration: Double = 8.0
    var message: Int = 0
    var isError: Boolean = false

    constructor(duration: Double, message: Int, isError: Boolean = false) : this() {
        this.duration = duration
        this.message = message
        this.isError = isError
    }
}
