/*
 * Converts AbTest to and from a JSON object with "id", "code" and "enabled" members. Reading is
 * tolerant. Any exception is reported to ExceptionsHandler and gives null. If the object had
 * already been opened, the rest of it is skipped and closed, so the surrounding JSON can still be
 * parsed. Writing emits the three members, or a JSON null for a null value. Any write error is
 * reported and not rethrown. One shared instance is created lazily.
 */
package fr.nornetor.core.abtesting.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.abtesting.AbTest
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.utils.ExceptionsHandler
import java.util.UUID

class AbTestGsonAdapter : TypeAdapter<AbTest>() {
    companion object {
        @JvmStatic
        val instance by lazy {
            AbTestGsonAdapter()
        }

    }

    override fun read(reader: JsonReader): AbTest? {
        // This becomes true only after beginObject succeeds, so recovery only closes an object
        // this call opened.
        var inObject = false
        return try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                null
            } else {
                val abTest = AbTest()
                reader.beginObject()
                inObject = true
                while (reader.hasNext()) {
                    // Unknown members are skipped and absent ones keep the AbTest() defaults. An
                    // id that is not a valid UUID throws, and the whole test is then read as null.
                    when (reader.nextName()) {
                        "id" -> abTest.id = UUID.fromString(GsonAdapterUtils.getString(reader))
                        "code" -> abTest.code = GsonAdapterUtils.getString(reader)
                        "enabled" -> abTest.enabled = GsonAdapterUtils.getBoolean(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                abTest
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            if (inObject) skipRestOfObject(reader)
            null
        }
    }

    /**
     * Skips every remaining member and then closes the object. A failure here is only reported.
     */
    private fun skipRestOfObject(reader: JsonReader) {
        try {
            while (reader.hasNext()) reader.skipValue()
            reader.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    override fun write(writer: JsonWriter, value: AbTest?) {
        try {
            if (value == null) {
                writer.nullValue()
            } else {
                // The id is written as the string form of its value and is not nested as an
                // object.
                writer.beginObject()?.name("id")?.value("${value.id}")
                    ?.name("code")?.value(value.code)
                    ?.name("enabled")?.value(value.enabled)
                writer.endObject()
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

}
