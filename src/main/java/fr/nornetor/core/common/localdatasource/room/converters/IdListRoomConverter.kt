/*
 * Converts an IdList to and from JSON text for a Room column through the shared GsonWebservices
 * instance, with no compression and no error handling of its own.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.webservices.adapters.GsonWebservices

internal class IdListRoomConverter {

    @TypeConverter
    fun getDBValue(idList: IdList?): String {
        return GsonWebservices.instance.toJson(idList)
    }

    @TypeConverter
    fun getModelValue(strIdList: String?): IdList? {
        return GsonWebservices.instance.fromJson(strIdList, IdList::class.java)
    }
}
