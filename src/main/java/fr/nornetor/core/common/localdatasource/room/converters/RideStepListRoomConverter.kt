/*
 * Converts a RideStepList to and from JSON through the shared GsonWebservices instance and reports
 * any exception to ExceptionsHandler.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.rides.RideStepList
import fr.nornetor.core.utils.ExceptionsHandler

internal class RideStepListRoomConverter {

    @TypeConverter
    fun getDBValue(rideStepList: RideStepList?): String {
        return try {
            GsonWebservices.instance.toJson(rideStepList)
        } catch (e: Exception) {
            // A failed write stores "[]", so the column gets an empty JSON array rather than
            // nothing.
            ExceptionsHandler.handle(e)
            "[]"
        }
    }

    @TypeConverter
    fun getModelValue(strRideStepList: String?): RideStepList? {
        return try {
            GsonWebservices.instance.fromJson(strRideStepList, RideStepList::class.java)
        } catch (e: Exception) {
            // A failed read gives an empty RideStepList instead of null.
            ExceptionsHandler.handle(e)
            RideStepList()
        }
    }
}
