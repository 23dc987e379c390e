/*
 * Converts a MediaList with a fresh Gson per call; Gson writes a null list as "null" and reads
 * null text back as null.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import fr.nornetor.core.common.MediaList

class MediaListRoomConverter {
    @TypeConverter
    fun getDBValue(mediaList: MediaList?): String = Gson().toJson(mediaList)

    @TypeConverter
    fun getModelValue(strMediaList: String?): MediaList? = Gson().fromJson(strMediaList, MediaList::class.java)
}
