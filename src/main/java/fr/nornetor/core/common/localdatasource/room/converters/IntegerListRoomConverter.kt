/*
 * Converts an IntegerList to and from JSON text for a Room column through the shared
 * GsonWebservices instance; any exception it throws is not caught here.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.IntegerList
import fr.nornetor.core.common.webservices.adapters.GsonWebservices

internal class IntegerListRoomConverter {

    @TypeConverter
    fun getDBValue(integerList: IntegerList?): String {
        return GsonWebservices.instance.toJson(integerList)
    }

    @TypeConverter
    fun getModelValue(strIntegerList: String?): IntegerList? {
        return GsonWebservices.instance.fromJson(strIntegerList, IntegerList::class.java)
    }
}
