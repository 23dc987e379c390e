package fr.telronex.nornetor.speecher

import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Durations
import fr.telronex.nornetor.units.LocaleUnits

/**
 * A distance to speak, rounded as Distances.formatForVoice does, with the unit word given by the
 * translator: 1 234 m gives "1200 meters".
 */
fun Distances.formatForVoice(distanceInMeters: Number, translator: NavigationInstructionsTranslator): String {
    val (value, symbol) = formatForVoice(distanceInMeters.toDouble()).split('\u00a0', limit = 2)
    val unit = LocaleUnits.DistanceUnit.entries.first { LocaleUnits.getDistanceUnit(it) == symbol }
    return "$value\u00a0${translator.distanceUnit(unit, value.toLong())}"
}

/**
 * A duration in seconds to speak, as Durations.format writes it with "min" and "h" replaced by
 * the translator's words: 3 900 s gives "1 hour 5 minute".
 */
fun Durations.formatForVoice(translator: NavigationInstructionsTranslator, durationInSeconds: Number): String =
    format(durationInSeconds.toLong())
        .replace("min", translator.oneMinute().lowercase())
        .replace("h", translator.oneHour().lowercase())
