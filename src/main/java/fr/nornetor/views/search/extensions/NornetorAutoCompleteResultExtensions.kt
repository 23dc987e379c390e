/*
 * Maps an autocomplete result's OSM point-of-interest type to a drawable resource for its icon,
 * returning null when the type has no icon; for a few types the OSM key is also checked.
 */
package fr.nornetor.views.search.extensions

import fr.nornetor.R
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult

/**
 * Several types share one icon: stadium and sports_centre both give ic_poi_activities, and hotel
 * and hostel both give ic_poi_hotel.
 */
fun NornetorAutoCompleteResult.getDrawable(): Int? {
  return when (osmPoiType) {
    "stadium" -> R.drawable.ic_poi_activities
    "station" -> {
      // Only a station under the railway key gets an icon; any other key gives null.
      if (osmPoiKey == "railway") {
        R.drawable.ic_poi_railway_station
      } else {
        null
      }
    }
    "compressed_air" -> R.drawable.ic_poi_bike_pump
    "restaurant" -> R.drawable.ic_poi_restaurant
    "place_of_worship" -> R.drawable.ic_poi_religious
    "viewpoint" -> R.drawable.ic_poi_viewpoint
    "castle" -> R.drawable.ic_poi_castle
    "hostel" -> R.drawable.ic_poi_hotel
    "toilets" -> R.drawable.ic_poi_toilets
    "museum" -> R.drawable.ic_poi_museum
    "castle_wall" -> R.drawable.ic_poi_castle
    "monument" -> R.drawable.ic_poi_monument
    "train_station" -> R.drawable.ic_poi_train
    "bicycle" -> R.drawable.ic_poi_repair
    "camp_site" -> R.drawable.ic_poi_camping
    "fast_food" -> R.drawable.ic_poi_restaurant
    "city" -> R.drawable.ic_poi_remarkable_city
    "park" -> R.drawable.ic_poi_parc
    "town" -> {
      // A town gets an icon only under the place key; other keys give null, like the unknown types
      // below.
      if (osmPoiKey == "place") {
        R.drawable.ic_poi_town
      } else {
        null
      }
    }
    "sports_centre" -> R.drawable.ic_poi_activities
    "beach" -> R.drawable.ic_poi_beach
    "hotel" -> R.drawable.ic_poi_hotel
    "ruins" -> R.drawable.ic_poi_ruins
    "drinking_water" -> R.drawable.ic_poi_drinking_water
    "fountain" -> R.drawable.ic_poi_fontain
    "picnic_table" -> R.drawable.ic_poi_picnic
    "bicycle_parking" -> R.drawable.ic_poi_bike_parking
    "charging_station" -> R.drawable.ic_poi_charging_station
    "industrial" -> R.drawable.ic_poi_industry
    "information" -> R.drawable.ic_info
    else -> null
  }
}
