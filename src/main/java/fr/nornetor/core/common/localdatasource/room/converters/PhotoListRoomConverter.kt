/*
 * Converts a PhotoList to and from JSON text for a Room column through the shared GsonWebservices
 * instance; neither direction catches exceptions.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.common.webservices.adapters.GsonWebservices

internal class PhotoListRoomConverter {

    @TypeConverter
    fun getDBValue(photoList: PhotoList?): String {
        return GsonWebservices.instance.toJson(photoList)
    }

    @TypeConverter
    fun getModelValue(strPhotoList: String?): PhotoList? {
        return GsonWebservices.instance.fromJson(strPhotoList, PhotoList::class.java)
    }
}
