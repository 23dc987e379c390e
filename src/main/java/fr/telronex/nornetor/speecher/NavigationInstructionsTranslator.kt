/*
 * Supplies the localized words of spoken navigation guidance; VoiceFormats fills in distance units
 * and the hour and minute words, the rest phrase instructions.
 */
package fr.telronex.nornetor.speecher

import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.telronex.nornetor.units.LocaleUnits

/**
 * The words of the spoken guidance, in the user's language.
 */
interface NavigationInstructionsTranslator {
    fun toReadableString(instruction: ItineraryInstruction): String
    fun toReadableCardinalDirectionString(instruction: ItineraryInstruction): String
    /**
     * VoiceFormats passes the rounded number it speaks, 1200 for 1 234 m.
     */
    fun distanceUnit(unit: LocaleUnits.DistanceUnit, value: Long): String
    fun instructionArrivalDistance(): String
    fun instructionIn(): String
    fun instructionItineraryLaunchOverview(duration: String, distance: String): String
    fun instructionItineraryThen(): String
    /**
     * VoiceFormats lowercases this and puts it in place of each "h" that Durations.format writes.
     */
    fun oneHour(): String
    fun oneMinute(): String
    fun reachedDestination(): String
    fun reachedDestinationNextItinerary(): String
}
