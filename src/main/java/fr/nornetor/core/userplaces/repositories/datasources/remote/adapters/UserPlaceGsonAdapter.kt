/*
 * Converts UserPlace to and from JSON for Gson. Reading fills a fresh UserPlace field by field
 * from known keys. Writing emits id, title, address, type and geo_point. Both directions send any
 * exception to ExceptionsHandler and rethrow it wrapped in an IOException. One shared instance is
 * handed out through getInstance.
 */
package fr.nornetor.core.userplaces.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GeoPointGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.userplaces.UserPlaceType
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class UserPlaceGsonAdapter : TypeAdapter<UserPlace>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): UserPlace? {
        try {
            // A JSON null is consumed rather than just peeked, so the reader moves past it before
            // null is returned.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                return null
            }
            val place = UserPlace()

            reader.beginObject()
            while (reader.hasNext()) {
                // Keys are matched by name in any order, and unknown keys are skipped, so extra
                // server fields do not stop the parse.
                when (reader.nextName()) {
                    "id" -> place.id = GsonAdapterUtils.getInt(reader).toLong()
                    "title" -> place.title = GsonAdapterUtils.getString(reader)
                    "address" -> place.address = GsonAdapterUtils.getString(reader)
                    "type" -> place.type = GsonAdapterUtils.getEnum(reader, UserPlaceType::class.java, UserPlaceType.OTHER) as UserPlaceType
                    "geo_point" -> {
                        // geo_point is read with the condensed adapter. If it yields null,
                        // latitude and longitude keep whatever UserPlace() set.
                        val point = geoPointCondensedGsonAdapter.read(reader)
                        point?.let {
                            place.latitude = point.latitude
                            place.longitude = point.longitude
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return place
        } catch (e: Exception) {
            // Any exception, including malformed JSON, goes to ExceptionsHandler and is then
            // rethrown as an IOException, so a malformed entry does not leave the reader inside
            // the object.
            ExceptionsHandler.handle(e)
            throw IOException(e)
        }

    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: UserPlace?) {
        try {
            if (value == null) {
                out.nullValue()
                return
            }

            out.beginObject()

            // A zero id means the place has not been created on the server yet
            if (value.id != 0L) {
                out.name("id").value(value.id)
            }
            out.name("title").value(value.title)
            out.name("address").value(value.address)
            // A null type is passed to JsonWriter as a null string, which writes a JSON null.
            out.name("type").value(value.type?.name)

            out.name("geo_point")
            // The point is written with GeoPointGsonAdapter, not the condensed adapter that read
            // uses.
            geoPointAdapter.write(out, value.getPoint())

            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            throw IOException(e)
        }

    }

    companion object {
        /**
         * Created lazily on the first getInstance call and reused by every later call.
         */
        private var instance: UserPlaceGsonAdapter? = null
        /**
         * Both geo-point adapters are fetched once, when the companion is initialised, and shared
         * by read and write.
         */
        private val geoPointCondensedGsonAdapter = GeoPointCondensedGsonAdapter.getInstance()
        private val geoPointAdapter = GeoPointGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): UserPlaceGsonAdapter {
            if (instance == null) {
                instance = UserPlaceGsonAdapter()
            }
            return instance as UserPlaceGsonAdapter
        }
    }
}
