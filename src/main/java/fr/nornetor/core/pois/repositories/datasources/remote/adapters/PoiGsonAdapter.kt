/*
 * Reads a POI JSON object into a Poi and hands nested values to shared adapters. An id-list
 * adapter reads categories and labels, a condensed geo-point adapter supplies the coordinates
 * copied onto the POI, and a photo-list adapter reads photos. Dates go through
 * GsonAdapterUtils.getDateTime, and once the object is complete title_sanitized is derived from
 * the title with StringsUtils.normalize. Unlike the category and label adapters, a read error is
 * rethrown after ExceptionsHandler sees it. Writing is refused, and one shared instance comes from
 * getInstance.
 */
package fr.nornetor.core.pois.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.StringsUtils

import java.io.IOException

/**
 * Gson adapter for POI entity.
 *
 */
internal class PoiGsonAdapter : TypeAdapter<Poi?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Poi?) {
        // Always throws, so this adapter only serves deserialization.
        throw IOException("Should not write Poi to json")
    }

    /**
     * Returns null for a JSON null. A read failure is reported through ExceptionsHandler and then
     * thrown, since the reader may be left inside the half-read object. Fields missing from the
     * object keep the defaults set by Poi().
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Poi? {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val poi = Poi()
                reader.beginObject()
                while (reader.hasNext()) {
                    // Each branch consumes exactly one value, and the else branch skips unknown
                    // keys, so the loop stays on property names; for a repeated key the last value
                    // wins.
                    when (reader.nextName()) {
                        KEY_ID -> poi.id = GsonAdapterUtils.getLong(reader)
                        KEY_TITLE -> poi.title = GsonAdapterUtils.getString(reader)
                        KEY_DESCRIPTION -> poi.description = GsonAdapterUtils.getString(reader)
                        KEY_ADDRESS -> poi.address = GsonAdapterUtils.getString(reader)
                        KEY_CITY -> poi.city = GsonAdapterUtils.getString(reader)
                        KEY_PHONE -> poi.phone = GsonAdapterUtils.getString(reader)
                        KEY_EMAIL -> poi.email = GsonAdapterUtils.getString(reader)
                        KEY_WEB -> poi.web = GsonAdapterUtils.getString(reader)
                        // Categories and labels go through the same idListAdapter, so both fields
                        // hold whatever id list that adapter produces.
                        KEY_CATEGORIES -> poi.categories = idListAdapter.read(reader)
                        KEY_LABELS -> poi.labels = idListAdapter.read(reader)
                        // Copy the geo point coordinates onto the POI
                        KEY_GEO_POINT -> geoPointAdapter.read(reader)?.let { geoPoint ->
                            poi.latitude = geoPoint.latitude
                            // Only reached when geoPointAdapter returns a non-null point;
                            // otherwise latitude and longitude keep the values Poi() gave them.
                            poi.longitude = geoPoint.longitude
                        }
                        KEY_START_DATE -> poi.startDate = GsonAdapterUtils.getDateTime(reader)
                        KEY_END_DATE -> poi.endDate = GsonAdapterUtils.getDateTime(reader)
                        KEY_PHOTOS -> poi.photos = photoListAdapter?.read(reader)
                        KEY_URL_DETAILS -> poi.urlDetails = GsonAdapterUtils.getString(reader)
                        else -> reader.skipValue()
                    }
                }
                // Consumes the closing brace so the enclosing array or object can continue.
                reader.endObject()

                // normalize title
                poi.title_sanitized = StringsUtils.normalize(poi.title)

                // title_sanitized is computed only after the whole object has been read, so it
                // reflects the final title whatever order the keys came in.
                return poi
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            // Wrapping keeps the original exception as the cause and fits the IOException that
            // TypeAdapter.read declares.
            throw IOException(e)
        }
        // Reached only after a JSON null has been skipped.
        return null
    }

    companion object {

        private val KEY_ID = "id"
        private val KEY_TITLE = "title"
        private val KEY_DESCRIPTION = "description"
        private val KEY_ADDRESS = "address"
        private val KEY_CITY = "city"
        private val KEY_PHONE = "phone"
        private val KEY_EMAIL = "email"
        private val KEY_WEB = "web"
        private val KEY_CATEGORIES = "categories"
        private val KEY_LABELS = "labels"
        private val KEY_GEO_POINT = "geo_point"
        private val KEY_START_DATE = "start_date"
        private val KEY_END_DATE = "end_date"
        private val KEY_PHOTOS = "photos"
        private val KEY_URL_DETAILS = "url_details"

        private var instance: PoiGsonAdapter? = null

        /**
         * The nested adapters are fetched once when the companion object is initialised and are
         * shared by every read.
         */
        val geoPointAdapter: GeoPointCondensedGsonAdapter = GeoPointCondensedGsonAdapter.getInstance()
        val photoListAdapter: PhotoListGsonAdapter? = PhotoListGsonAdapter.getInstance()
        val idListAdapter: IdListGsonAdapter = IdListGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): PoiGsonAdapter? {
            // Created on the first call and reused afterwards.
            if (instance == null) {
                instance = PoiGsonAdapter()
            }
            return instance
        }
    }
}
