/*
 * Turns a DateTimeList into one text column for Room and back. Each DateTime is formatted by
 * DateTimeRoomConverter, the entries are joined with ";" and the text is passed through GzipUtils,
 * and reading reverses these steps. An IOException from GzipUtils is reported to ExceptionsHandler
 * and gives null. Any other failure while reading makes the method parse the text as JSON instead.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.DateTimeList
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.GzipUtils
import java.io.IOException
import org.joda.time.DateTime

internal class DateTimeListRoomConverter {

    @TypeConverter
    fun getDBValue(dateTimeList: DateTimeList?): String? {
        dateTimeList ?: return null

        try {
            val dateTimeRoomConverter = DateTimeRoomConverter()
            val str = StringBuilder()
            for (dateTime: DateTime in dateTimeList) {
                // The separator goes before each entry, so [a, b] builds ";a;b"; the leading ";"
                // is then dropped, which gives "a;b".
                str.append(";")
                str.append(dateTimeRoomConverter.getDBValue(dateTime))
            }
            // remove first ";"
            if (str.isNotEmpty()) {
                str.deleteCharAt(0)
            }
            return GzipUtils.compress(str.toString())
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
        }

        return null
    }

    @TypeConverter
    fun getModelValue(modelData: String?): DateTimeList? {
        modelData ?: return null

        var value: String = modelData
        try {
            // value keeps the raw column text if decompress throws a non-IO exception, so the JSON
            // fallback then parses the raw text; if a later step fails, the fallback parses the
            // decompressed text.
            value = GzipUtils.decompress(value)
            val dateTimeRoomConverter = DateTimeRoomConverter()
            val dateTimeList = DateTimeList()
            // An empty list was stored as empty text, and without this check split would give one
            // blank entry to parse.
            if (value.isEmpty()) return dateTimeList
            for (strDateTime in value.split(";")) {
                dateTimeList.add(dateTimeRoomConverter.getModelValue(strDateTime))
            }
            return dateTimeList
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
            return null
        } catch (e: Exception) {
            // Fall back to the JSON format
            return GsonWebservices.instance.fromJson(value, DateTimeList::class.java)
        }
    }
}
