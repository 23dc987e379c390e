/*
 * Stores ItineraryBikeType values in a text column using their name, and reads them back through
 * ItineraryBikeType.fromString.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter

import fr.nornetor.core.itinerary.ItineraryBikeType

class BikeTypeAdapter : ColumnAdapter<ItineraryBikeType, String> {
  override fun encode(value: ItineraryBikeType): String {
    return value.name
  }

  override fun decode(databaseValue: String): ItineraryBikeType {
    return ItineraryBikeType.fromString(databaseValue)
  }
}
