/*
 * Stores a DoubleList as one text column for Room. The numbers are joined with ";" and passed
 * through GzipUtils. Reading decompresses the text, splits it on ";" and parses each part back to
 * a Double. An IOException from GzipUtils is reported to ExceptionsHandler and gives null.
 */
package fr.nornetor.core.common.localdatasource.room.converters

import androidx.room.TypeConverter
import fr.nornetor.core.common.DoubleList
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.GzipUtils
import java.io.IOException

class DoubleListRoomConverter {

    companion object

    @TypeConverter
    fun getDBValue(doubleList: DoubleList?): String? {
        doubleList ?: return null

        try {
            val str = StringBuilder()
            for (value: Double in doubleList) {
                str.append(value)
                // Each value is followed by ";", so [1.5, 2.0] builds "1.5;2.0;" and the trailing
                // separator is removed below.
                str.append(";")
            }
            // remove last ";"
            if (str.isNotEmpty()) {
                str.deleteCharAt(str.length - 1)
            }
            return GzipUtils.compress(str.toString())
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
        }

        return null
    }

    @TypeConverter
    fun getModelValue(strDoubleList: String?): DoubleList? {
        strDoubleList ?: return null

        try {
            val value = GzipUtils.decompress(strDoubleList)
            val doubleList = DoubleList()
            if (value.isEmpty()) return doubleList
            for (strDouble in value.split(";")) {
                doubleList.add(strDouble.toDouble())
            }
            return doubleList
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
        }

        return null
    }
}
