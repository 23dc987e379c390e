/*
 * Converts an IntegerListOfList to JSON for a Room column, optionally passes it through GzipUtils,
 * and reads it back. Reading accepts two shapes. Plain integer lists are parsed directly. Lists of
 * quoted strings have each entry's fourth comma-separated field turned into a logarithmic integer.
 * IOExceptions from GzipUtils are reported to ExceptionsHandler and give null.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.IntegerList
import fr.nornetor.core.common.IntegerListOfList
import fr.nornetor.core.common.StringListOfList
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.GzipUtils
import java.io.IOException
import kotlin.math.ln

class IntegerListOfListRoomConverter {

    companion object {
        /**
         * This global switch is read on every call. It must have the same value when a row is read
         * as when it was written, because compressed and plain text are not told apart.
         */
        @JvmField
        var USE_GZIP_COMPRESSION = true
    }

    @TypeConverter
    fun getDBValue(integerListOfList: IntegerListOfList?): String? {
        integerListOfList ?: return null

        return try {
            val value = GsonWebservices.instance.toJson(integerListOfList)
            if (USE_GZIP_COMPRESSION) {
                GzipUtils.compress(value)
            } else {
                value
            }
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
            null
        }
    }

    @TypeConverter
    fun getModelValue(strIntegerListOfList: String?): IntegerListOfList? {
        strIntegerListOfList ?: return null

        var strValue = if (USE_GZIP_COMPRESSION) {
            try {
                GzipUtils.decompress(strIntegerListOfList)
            } catch (e: IOException) {
                ExceptionsHandler.handle(e)
                return null
            }
        } else {
            strIntegerListOfList
        }

        // Integer-only JSON holds no double quote, so a quote means the inner values were stored
        // as strings and selects the conversion branch.
        if (!strValue.contains("\"")) {
            return GsonWebservices.instance.fromJson(strValue, IntegerListOfList::class.java)
        } else {
            @Suppress("UNCHECKED_CAST")
            val stringListOfList = GsonWebservices.instance.fromJson(strValue, StringListOfList::class.java) as StringListOfList

            val integerListOfList = IntegerListOfList()
            stringListOfList.forEach { list ->
                val integerList = IntegerList()
                list.forEach { value ->
                    if (value != null) {
                        strValue = value
                                .replace("\"", "")
                                .replace("[", "")
                                .replace("]", "")
                                .replace(" ", "")
                        // After quotes, brackets and spaces are stripped, each string needs at
                        // least four fields. The fourth becomes 1000 * ln(curvature / 1000), so
                        // "[1, 2, 3, 2000]" gives 693, and a curvature of 1000 gives 0.
                        val (_, _, _, curvature) = strValue.split(",")
                        integerList.add(((1000 * ln(curvature.toDouble() / 1000)).toInt()))
                    }
                }
                integerListOfList.add(integerList)
            }
            return integerListOfList
        }
    }
}
