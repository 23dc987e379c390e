package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.engine.GeoPoint
import java.util.ArrayList

/**
 * Points are written as "lat,lng", joined by ";" within a line, and lines are joined by ":", e.g.
 * "45.1,4.8;45.2,4.9:46.0,5.0".
 */
internal class GeoMultiLineStringRoomConverter {

    companion object

    @TypeConverter
    fun getDBValue(multiLineString: ArrayList<ArrayList<GeoPoint>>?): String? {
        // Return null if the multi line string is null
        multiLineString ?: return null

        // Return an empty string if the multi line string is empty
        if (multiLineString.isEmpty()) {
            return ""
        }

        val str = StringBuilder()
        for (geoPointList in multiLineString) {
            for ((latitude, longitude) in geoPointList) {
                str.append(latitude)
                str.append(",")
                str.append(longitude)
                str.append(";")
            }
            // Drops the ";" after the line's last point before the ":" line separator.
            if (geoPointList.isNotEmpty()) str.deleteCharAt(str.length - 1)
            str.append(":")
        }
        // Drops the final ":"; the list is non-empty here, so there is always one to remove.
        str.deleteCharAt(str.length - 1)
        return str.toString()
    }

    @TypeConverter
    fun getModelValue(strMultiLineString: String?): ArrayList<ArrayList<GeoPoint>>? {
        // Return null if the string is null
        strMultiLineString ?: return null

        // Return an empty list if the string is empty
        if (strMultiLineString.isEmpty()) {
            return ArrayList()
        }
        val value = ArrayList<ArrayList<GeoPoint>>()
        for (strGeoPointList in strMultiLineString.split(":")) {
            val geoPointList = ArrayList<GeoPoint>()
            // A line without points is stored as an empty text between ":" separators.
            for (strGeoPoint in strGeoPointList.split(";").filter { it.isNotEmpty() }) {
                // Each point needs at least two comma-separated parts or the destructuring throws;
                // extra parts are ignored.
                val (lat, lng) = strGeoPoint.split(",")
                geoPointList.add(GeoPoint(lat.toDouble(), lng.toDouble()))
            }
            value.add(geoPointList)
        }
        return value
    }
}
