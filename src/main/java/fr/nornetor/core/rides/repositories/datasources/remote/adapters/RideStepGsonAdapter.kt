/*
 * Converts a ride step to and from a JSON object with Gson's streaming API, handing the geo point,
 * photo list and media list to shared adapters held in the companion object. Writing emits fixed
 * keys in a fixed order, and writes JSON null for an absent geo point or media list. Reading fills
 * a fresh RideStep key by key and skips unknown keys. On an exception, reading reports the error,
 * returns null and moves the reader past the rest of the step, so an enclosing array reader such
 * as RideStepListGsonAdapter can carry on.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.common.webservices.adapters.MediaListGsonAdapter
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.rides.RideStep
import fr.nornetor.core.utils.ExceptionsHandler

class RideStepGsonAdapter : TypeAdapter<RideStep?>() {
    /**
     * Exceptions are printed and passed to ExceptionsHandler, not rethrown, so the caller is not
     * told that the write failed.
     */
    override fun write(out: JsonWriter, rideStep: RideStep?) {
        try {
            if (rideStep == null) {
                out.nullValue()
                return
            }

            out.beginObject()
            out.name("id").value(rideStep.id)
            out.name("order").value(rideStep.order)
            // The name must be written before its value; the branch below supplies either the
            // condensed geo point or a JSON null.
            out.name("geo_point")
            rideStep.geoPoint?.let {
                geoPointCondensedAdapter.write(
                    out,
                    GeoPointCondensedGsonPayload(it)
                )
            } ?: out.nullValue()
            out.name("title").value(rideStep.title)
            out.name("description").value(rideStep.description)
            out.name("poiId").value(rideStep.poiId)
            out.name("photos")
            val photos = rideStep.photos
            if (photos != null) {
                photoListAdapter?.write(out, photos)
            } else {
                out.nullValue()
            }
            out.name("medias")
            rideStep.medias?.let { mediaListAdapter.write(out, it) } ?: out.nullValue()
            out.endObject()
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionsHandler.handle(e)
        }
    }

    override fun read(jsonReader: JsonReader): RideStep? {
        var rideStep: RideStep? = null
        // The path is captured before anything is consumed, for example "$[2]" for the third
        // element of an array, so the catch block can tell which tokens still belong to this step.
        val path = jsonReader.path
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue()
                return null
            }

            rideStep = RideStep()
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                when (jsonReader.nextName()) {
                    "id" -> rideStep.id = GsonAdapterUtils.getLong(jsonReader)
                    "order" -> rideStep.order = GsonAdapterUtils.getInt(jsonReader)
                    "geo_point" -> {
                        // The condensed payload is turned into a GeoPoint from its latitude and
                        // longitude; a null payload leaves geoPoint at RideStep's default.
                        val condensedPayload = geoPointCondensedAdapter.read(jsonReader)

                        condensedPayload?.let {
                            rideStep.geoPoint = GeoPoint(it.latitude, it.longitude)
                        }
                    }

                    "title" -> rideStep.title = GsonAdapterUtils.getString(jsonReader)
                    "description" -> rideStep.description = GsonAdapterUtils.getString(jsonReader)
                    "poiId" -> rideStep.poiId = GsonAdapterUtils.getLong(jsonReader)
                    "photos" -> rideStep.photos = photoListAdapter?.read(jsonReader)
                    "medias" -> rideStep.medias = mediaListAdapter.read(jsonReader)
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            rideStep = null

            // Skips whatever is left of this step, so the reader ends just after it.
            while (jsonReader.path.startsWith("$path.")) {
                // With a saved path of "$[2]", a reader at "$[2].photos[0]" still matches and
                // keeps unwinding, while the trailing dot keeps "$[20]" from matching; closing
                // tokens are consumed with endObject or endArray so nesting unwinds one level at a
                // time.
                when (jsonReader.peek()) {
                    JsonToken.END_OBJECT -> jsonReader.endObject()
                    JsonToken.END_ARRAY -> jsonReader.endArray()
                    else -> jsonReader.skipValue()
                }
            }
        }
        return rideStep
    }

    companion object {
        private var instance: RideStepGsonAdapter? = null
        /**
         * Delegate adapters are fetched once, when the companion object is initialised, and shared
         * by every read and write.
         */
        private val geoPointCondensedAdapter = GeoPointCondensedGsonAdapter.getInstance()
        private val photoListAdapter = PhotoListGsonAdapter.getInstance()
        private val mediaListAdapter: MediaListGsonAdapter = MediaListGsonAdapter.getInstance()

        fun getInstance(): RideStepGsonAdapter {
            // Creates the adapter on the first call and returns that same instance on later calls.
            return instance?.run { this } ?: RideStepGsonAdapter().also { instance = it }
        }
    }
}
