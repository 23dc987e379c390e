/*
 * Turns one JSON object from the remote user-trips data into a UserPoiAnnotation. It reads scalar
 * fields by key through GsonAdapterUtils and hands the nested geo point, id list and photo list
 * values to shared adapters. A successful read leaves the reader just past the object. A JSON null
 * or any failure gives null instead, with the failure passed to ExceptionsHandler, and getInstance
 * hands out one reused adapter.
 */
package fr.nornetor.core.usertrips.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GeoPointGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter
import fr.nornetor.core.usertrips.UserPoiAnnotation
import fr.nornetor.core.utils.ExceptionsHandler

class UserPoiAnnotationGsonAdapter : TypeAdapter<UserPoiAnnotation?>() {

    companion object {
        /**
         * Created lazily by getInstance and then returned on every later call; nothing resets it.
         */
        private var instance: UserPoiAnnotationGsonAdapter? = null

        /**
         * The nested adapters are fetched once, when the companion is first initialized, and every
         * read shares them.
         */
        private val geoPointAdapter = GeoPointGsonAdapter.getInstance()
        private val idListAdapter = IdListGsonAdapter.getInstance()
        private val photoListAdapter = PhotoListGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): UserPoiAnnotationGsonAdapter? {
            if (instance == null) {
                instance = UserPoiAnnotationGsonAdapter()
            }
            return instance
        }
    }

    /**
     * Returns null both for a JSON null and for any object whose reading throws, so a caller
     * cannot tell the two apart.
     */
    override fun read(reader: JsonReader): UserPoiAnnotation? {

        // Tells the catch block whether beginObject has already run, since only then is there an
        // open object to close.
        var inObject = false
        try {
            // The null is consumed so the reader moves past it, then control falls through to the
            // final return null.
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue();
            } else {
                // Result object
                val userPoiAnnotation = UserPoiAnnotation()

                reader.beginObject()
                inObject = true

                // Run through the JSON object
                while (reader.hasNext()) {
                    // Known keys fill the matching property and any other key has its value
                    // skipped, so {"id": 5, "extra": [1, 2], "title": "A"} gives id 5 and title
                    // "A" with the array ignored; a key absent from the JSON leaves whatever
                    // UserPoiAnnotation() set.
                    when (reader.nextName()) {
                        "itinerary" -> userPoiAnnotation.savedItineraryId = GsonAdapterUtils.getLong(reader)
                        "id" -> userPoiAnnotation.id = GsonAdapterUtils.getLong(reader)
                        "user_trip_step" -> userPoiAnnotation.userTripStepId = GsonAdapterUtils.getLong(reader)
                        "ride" -> userPoiAnnotation.rideId = GsonAdapterUtils.getLong(reader)
                        "poi" -> userPoiAnnotation.poiId = GsonAdapterUtils.getLong(reader)
                        "title" -> userPoiAnnotation.title = GsonAdapterUtils.getString(reader)
                        "description" -> userPoiAnnotation.description = GsonAdapterUtils.getString(reader)
                        "geo_point" -> userPoiAnnotation.geoPoint = geoPointAdapter.read(reader)
                        "categories" -> userPoiAnnotation.categories = idListAdapter.read(reader)
                        "phone" -> userPoiAnnotation.phone = GsonAdapterUtils.getString(reader)
                        "email" -> userPoiAnnotation.email = GsonAdapterUtils.getString(reader)
                        "web" -> userPoiAnnotation.web = GsonAdapterUtils.getString(reader)
                        "url_details" -> userPoiAnnotation.urlDetails = GsonAdapterUtils.getString(reader)
                        "photos" -> userPoiAnnotation.photos = photoListAdapter?.read(reader)
                        else -> reader.skipValue()
                    }
                }
                // endObject has to run before returning so the reader sits after this annotation
                // for the caller's next read.
                reader.endObject()
                return userPoiAnnotation
            }
        } catch (e: Exception) {
            // Any failure, from the reader or from a nested adapter, is reported here instead of
            // thrown, and the partly filled annotation is dropped.
            ExceptionsHandler.handle(e)
            // Consume the rest of the annotation so the following ones can still be read.
            if (inObject) {
                try {
                    // Skips every entry left in this object so endObject can close it; if this
                    // cleanup fails too, that second error is only reported and null is still
                    // returned.
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endObject()
                } catch (ignored: Exception) {
                    ExceptionsHandler.handle(ignored)
                }
            }
        }
        return null
    }

    override fun write(out: JsonWriter, value: UserPoiAnnotation?) {
        throw RuntimeException("Not implemented yet")
    }
}
