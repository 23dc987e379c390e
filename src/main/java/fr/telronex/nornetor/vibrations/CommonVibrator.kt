package fr.telronex.nornetor.vibrations

/**
 * Short vibrations of the navigation guidance, unless the user muted them.
 */
interface CommonVibrator {
    val isMuted: Boolean
    fun setMute(mute: Boolean)
    fun vibrateShort()
}
