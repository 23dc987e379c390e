/*
 * Supplies the navigation speech layer with localised text from Android string resources, looking
 * each one up through the held Context. Instruction wording is delegated to ItineraryInstruction
 * extension functions, and every other method maps to one fixed resource, so the class keeps no
 * state beyond the context.
 */
package fr.nornetor.core.navigation

import android.content.Context

import fr.nornetor.R
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.extensions.toReadableCardinalDirectionString
import fr.nornetor.core.itinerary.extensions.toReadableString
import fr.telronex.nornetor.speecher.NavigationInstructionsTranslator
import fr.telronex.nornetor.units.LocaleUnits

/**
 * This androidNavigationInstructionsTranslator gives localised string for instructions.
 */
class AndroidNavigationInstructionsTranslator(val context: Context) : NavigationInstructionsTranslator {

    override fun toReadableString(instruction: ItineraryInstruction): String {
        // A null result from the extension becomes an empty string, so callers of this interface
        // always receive a non-null String.
        return instruction.toReadableString(context) ?: ""
    }

    override fun toReadableCardinalDirectionString(instruction: ItineraryInstruction): String {
        return instruction.toReadableCardinalDirectionString(context)
    }

    /**
     * The label is chosen from the unit alone and value does not affect it; each branch reads the
     * plural resource for its unit. The when covers the enum without an else, so it is an
     * exhaustive expression.
     */
    override fun distanceUnit(unit: LocaleUnits.DistanceUnit, value: Long) = when (unit) {
        LocaleUnits.DistanceUnit.FEET -> context.getString(R.string.common_unit_feet_many)
        LocaleUnits.DistanceUnit.KILOMETER -> context.getString(R.string.common_unit_kilometer_many)
        LocaleUnits.DistanceUnit.METER -> context.getString(R.string.common_unit_meter_many)
        LocaleUnits.DistanceUnit.MILE -> context.getString(R.string.common_unit_mile_many)
    }

    override fun instructionArrivalDistance(): String = context.getString(R.string.navigation_instruction_arrival_distance)
    override fun instructionIn(): String = context.getString(R.string.settings_instruction_in)
    /**
     * The duration and distance strings are passed as format arguments to the launch-overview
     * resource, in that order.
     */
    override fun instructionItineraryLaunchOverview(duration: String, distance: String) =
        context.getString(R.string.navigation_instruction_itinerary_launchOverview, duration, distance)
    override fun instructionItineraryThen(): String = context.getString(R.string.navigation_instruction_itinerary_then)
    override fun oneHour(): String = context.getString(R.string.common_hour_one)
    override fun oneMinute(): String = context.getString(R.string.common_minute_one)
    override fun reachedDestination(): String = context.getString(R.string.gv_navigation_reached_destination)
    override fun reachedDestinationNextItinerary(): String = context.getString(R.string.gv_navigation_reached_destination_next_itinerary)
}
