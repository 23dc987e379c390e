/*
 * Maps a bike parking provider to the drawable for its station logo: VELOCITY, IDFM and BICIBOX
 * each have their own, and every other provider falls back to the app logo.
 */
package fr.nornetor.views.utils

import fr.nornetor.R
import fr.nornetor.core.parkings.BikeParking

object BikeParkingUtils {
    fun getStationResource(parking: BikeParking.Provider): Int {
        return when (parking) {
            BikeParking.Provider.VELOCITY -> R.drawable.logo_parking_station_velocity
            BikeParking.Provider.IDFM -> R.drawable.logo_parking_station_idfm
            BikeParking.Provider.BICIBOX -> R.drawable.logo_parking_station_bicibox
            else -> R.drawable.logo_nornetor
        }
    }
}
