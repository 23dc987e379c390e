package fr.nornetor.core.speeches

import android.content.Context
import android.speech.tts.TextToSpeech
import fr.nornetor.core.utils.LocaleUtils
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import java.util.Locale

/**
 * Speaks through the device's text-to-speech engine, in the app's language when the engine has
 * it, else in the engine's own.
 */
class AndroidNativeSpeecher(
    private val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val logger: Logs?
) : Speecher {

    private var textToSpeech: TextToSpeech? = null
    private var currentState: Speecher.State = Speecher.State.NOT_INITIALIZED
    private var utteranceCount = 0

    /** What say() was given while the engine initialised, spoken once it is ready. */
    private val pendingTexts = mutableListOf<String>()

    /** The language the engine speaks, once initialized. */
    var language: Locale? = null
        private set

    override fun init() {
        if (currentState == Speecher.State.INITIALIZING || currentState == Speecher.State.INITIALIZATION_SUCCESS) return
        currentState = Speecher.State.INITIALIZING
        textToSpeech = TextToSpeech(context.applicationContext) { status ->
            val engine = textToSpeech
            if (status == TextToSpeech.SUCCESS && engine != null) {
                val locale = LocaleUtils.getCurrentLocale(context, prefs)
                val result = engine.setLanguage(locale)
                language = if (result >= TextToSpeech.LANG_AVAILABLE) locale else engine.voice?.locale
                currentState = Speecher.State.INITIALIZATION_SUCCESS
                pendingTexts.forEach { say(it) }
            } else {
                logger?.w(this, "Text to speech initialization failed ($status)")
                currentState = Speecher.State.INITIALIZATION_FAILED
            }
            pendingTexts.clear()
        }
    }

    override fun stop() {
        pendingTexts.clear()
        textToSpeech?.stop()
    }

    /**
     * Shuts the engine down and starts a new one, e.g. after the app language changed.
     */
    override fun reset() {
        textToSpeech?.shutdown()
        textToSpeech = null
        language = null
        currentState = Speecher.State.NOT_INITIALIZED
        init()
    }

    override fun say(text: String?) {
        if (!text.isNullOrEmpty() && currentState == Speecher.State.INITIALIZING) pendingTexts.add(text)
        if (text.isNullOrEmpty() || currentState != Speecher.State.INITIALIZATION_SUCCESS) return
        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, "nornetor_" + utteranceCount++)
    }

    override fun getState(): Speecher.State = currentState

    /** The languages the engine offers, for debug details; empty before initialization. */
    fun availableLanguagesAsString(): String =
        textToSpeech?.availableLanguages?.joinToString(", ") ?: ""
}
