package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.engine.GeoPoint

internal class GeoPointRoomConverter {

    @TypeConverter
    fun getDBValue(point: GeoPoint?): String? {
        // Return null if the point is null
        point ?: return null

        // Written as "latitude;longitude", the same ";" that getModelValue splits on.
        return "${point.latitude};${point.longitude}"
    }

    @TypeConverter
    fun getModelValue(strPoint: String?): GeoPoint? {
        // Return null if the string is null or empty
        if (strPoint.isNullOrEmpty()) {
            return null
        }

        val splitPoint = strPoint.split(";")
        return GeoPoint(splitPoint[0].toDouble(), splitPoint[1].toDouble())
    }
}
