/*
 * Stores an ItineraryBikeProfile as text by writing its name, and reads it back by passing that
 * text to ItineraryBikeProfile.fromString.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.nornetor.core.itinerary.ItineraryBikeProfile

class ProfileAdapter : ColumnAdapter<ItineraryBikeProfile, String> {

    override fun decode(databaseValue: String): ItineraryBikeProfile {
        return ItineraryBikeProfile.fromString(databaseValue)
    }

    override fun encode(value: ItineraryBikeProfile): String {
        return value.name
    }
}
