package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Strings
import org.joda.time.DateTime

class DateTimeGsonConverter private constructor() : TypeAdapter<DateTime?>() {
    override fun read(jsonReader: JsonReader): DateTime? {
        var time: DateTime? = null
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                time = parse(jsonReader.nextString())
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return time
    }

    override fun write(out: JsonWriter, time: DateTime?) {
        try {
            if (time == null) {
                out.nullValue()
                return
            }
            // With the "Z" pattern the offset is written without a colon, for example +0100.
            out.value(time.toString("yyyy-MM-dd'T'HH:mm:ssZ"))
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    companion object {
        @JvmField
        val instance = DateTimeGsonConverter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance

        /**
         * Returns null for a null or empty string. A space separator becomes "T". If no "+" or "-"
         * offset is present, "Z" is appended so the value is read as UTC.
         */
        fun parse(valueToParse: String): DateTime? {
            if (Strings.isNullOrEmpty(valueToParse)) {
                return null
            }

            var value = valueToParse

            if (value.contains(" ")) {
                value = value.replace(" ", "T")
                if (!value.contains("+") && !value.substringAfter("T").contains("-")) {
                    value += "Z"
                }
            }
            // When a "+" offset and "Z" appear together, "Z" is dropped so the numeric offset
            // decides the zone.
            if (value.contains("+") && value.contains("Z")) {
                value = value.replace("Z", "")
            }

            return DateTime(value)
        }
    }
}
