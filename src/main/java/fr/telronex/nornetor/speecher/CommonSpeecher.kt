package fr.telronex.nornetor.speecher

/**
 * Speaks navigation guidance aloud, unless the user muted the voice guide.
 */
interface CommonSpeecher {
    fun say(text: String)
    fun stop()
    fun isMuted(): Boolean
    fun setMute(mute: Boolean)
}
