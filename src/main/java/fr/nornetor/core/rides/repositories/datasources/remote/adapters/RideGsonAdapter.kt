/*
 * Streams one ride JSON object into a Ride, mapping each known key to a field through shared
 * sub-adapters and GsonAdapterUtils and skipping unknown keys. Some values depend on more than one
 * key: the fallback center, the step order and the sanitized title. These are derived only after
 * the closing brace, so the keys may arrive in any order. A JSON null yields null. On failure the
 * error goes to ExceptionsHandler, the rest of the object is skipped and null is returned, so a
 * surrounding list reader can carry on.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.AreaWide
import fr.nornetor.core.common.webservices.adapters.GeoMultiLineStringGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter
import fr.nornetor.core.common.webservices.adapters.MediaListGsonAdapter
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.extensions.getHalfWayGeoPoint
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.rides.RideDifficulty
import fr.nornetor.core.rides.comparators.RideStepSortByOrderComparator
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.StringsUtils
import java.io.IOException
import java.util.Collections

class RideGsonAdapter : TypeAdapter<Ride?>()
{
    companion object
    {
        // The nested adapters are fetched once, when the companion is initialised, and every read
        // call reuses them.
        private val geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance()
        private val geoMultiLineStringGsonAdapter = GeoMultiLineStringGsonAdapter.getInstance()
        private val photoListAdapter : PhotoListGsonAdapter? = PhotoListGsonAdapter.getInstance()
        private val rideStepListAdapter: RideStepListGsonAdapter? = RideStepListGsonAdapter.getInstance()
        private val mediaListAdapter = MediaListGsonAdapter.getInstance()
        private val idListAdapter = IdListGsonAdapter.getInstance()

        // Created on the first getInstance call and returned unchanged by every later call.
        private var instance: RideGsonAdapter? = null
        @JvmStatic
        fun getInstance(): RideGsonAdapter
        {
            if (instance == null) {
                instance = RideGsonAdapter()
            }
            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, rideSet: Ride?) {
        throw IOException("Not implemented yet !")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Ride? {
        var o: Ride? = null
        // Tracks whether beginObject has run and endObject has not, so the catch block only skips
        // to the end of an object this call actually opened.
        var objectStarted = false

        try
        {
            // The null token is consumed so the reader moves past it, and o stays null.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            }
            else
            {
                val l = Ride()
                // Set only when geo_point_center is present but reads as null; if the key is
                // absent, the center is left unset.
                var centerMissing = false
                reader.beginObject()
                objectStarted = true
                while (reader.hasNext())
                {
                    when (reader.nextName())
                    {
                        "id" -> l.id = GsonAdapterUtils.getLong(reader)
                        "area_wide" -> l.areaWide = GsonAdapterUtils.getEnum(reader, AreaWide::class.java, AreaWide.LOCAL) as AreaWide
                        "title" -> l.title = GsonAdapterUtils.getString(reader)
                        "url_details" -> l.urlDetails = GsonAdapterUtils.getString(reader)
                        "icon" -> l.icon = GsonAdapterUtils.getString(reader)
                        "updated" -> l.updated = GsonAdapterUtils.getDateTime(reader)
                        "duration" -> l.duration = GsonAdapterUtils.getInt(reader)
                        "route_duration" -> l.routeDuration = GsonAdapterUtils.getInt(reader)
                        "distance" -> l.distance = GsonAdapterUtils.getInt(reader)
                        "geometry_condensed" -> l.geometryCondensed = geoMultiLineStringGsonAdapter.read(reader)
                        "route_btoa" -> l.routeBToA = GsonAdapterUtils.getString(reader)
                        "route_atob" -> l.routeAToB = GsonAdapterUtils.getString(reader)
                        "geo_point_center" ->
                        {
                            // When the center is null, it is computed after the whole object is
                            // read, from geometry_condensed if that key is present.
                            val geoPoint = geoPointAdapter.read(reader)
                            // Coordinates are stored both as separate latitude and longitude
                            // fields and as a new GeoPoint built from them.
                            if (geoPoint != null) {
                                l.latitudeCenter = geoPoint.latitude
                                l.longitudeCenter = geoPoint.longitude
                                l.geoPointCenter = GeoPoint(geoPoint.latitude,
                                        geoPoint.longitude)
                            }
                            else {
                                // Compute the center if it is missing
                                centerMissing = true
                            }
                        }
                        "is_highlighted" -> l.isHighlighted = GsonAdapterUtils.getBoolean(reader)
                        "is_loop" -> l.isLoop = GsonAdapterUtils.getBoolean(reader)
                        "photos" -> l.photos = photoListAdapter?.read(reader)
                        "geo_point_a" ->
                        {
                            val geoPoint = geoPointAdapter.read(reader)
                            // A null point leaves latitudeA, longitudeA and geoPointA untouched;
                            // the B point below follows the same rule.
                            if (geoPoint != null)
                            {
                                l.latitudeA = geoPoint.latitude
                                l.longitudeA = geoPoint.longitude
                                l.geoPointA = GeoPoint(geoPoint.latitude,
                                        geoPoint.longitude)
                            }
                        }
                        "geo_point_b" ->
                        {
                            val geoPoint = geoPointAdapter.read(reader)
                            if (geoPoint != null)
                            {
                                l.latitudeB = geoPoint.latitude
                                l.longitudeB = geoPoint.longitude
                                l.geoPointB = GeoPoint(geoPoint.latitude, geoPoint.longitude)
                            }
                        }
                        "geo_point_a_title" -> l.geoPointATitle = GsonAdapterUtils.getString(reader)
                        "geo_point_b_title" -> l.geoPointBTitle = GsonAdapterUtils.getString(reader)
                        "difficulty" -> l.difficulty = GsonAdapterUtils.getEnum(reader, RideDifficulty::class.java,
                                RideDifficulty.MEDIUM) as RideDifficulty
                        "theme_primary_color" -> l.themePrimaryColor = GsonAdapterUtils.getString(reader)
                        "theme_secondary_color" -> l.themeSecondaryColor = GsonAdapterUtils.getString(reader)
                        "themes" -> l.themes = idListAdapter.read(reader)
                        "pois" -> l.pois = idListAdapter.read(reader)
                        "medias" -> l.medias = mediaListAdapter.read(reader)
                        "description" -> l.description = GsonAdapterUtils.getString(reader)
                        "steps" -> l.steps = rideStepListAdapter?.read(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Cleared right after the object is closed, so an exception from the
                // post-processing below does not make the catch block skip tokens and end an
                // object that belongs to the caller.
                objectStarted = false

                // Done here rather than in the loop because geometry_condensed may come after
                // geo_point_center, as in {"geo_point_center": null, "geometry_condensed": …}, and
                // that ride still gets a center. Only geoPointCenter is filled this way:
                // latitudeCenter and longitudeCenter keep whatever Ride() gave them. With no
                // geometry, the center stays unset.
                if (centerMissing) {
                    l.geometryCondensed?.let { l.geoPointCenter = it.getHalfWayGeoPoint() }
                }

                // Steps are sorted in place with RideStepSortByOrderComparator, so the order they
                // had in the JSON is not kept.
                l.steps?.let {
                    Collections.sort(it, RideStepSortByOrderComparator())
                }
                // Computed after the loop so it reflects the final title whatever the key order;
                // normalize receives l.title as it stands, even when no title key was present.
                l.titleSanitized = StringsUtils.normalize(l.title)

                o = l
            }
        }
        catch (e: Exception)
        {
            ExceptionsHandler.handle(e)
            // Skipping the remaining values and closing the object leaves the reader just after
            // this ride, so a caller reading a list can continue with the next element while this
            // ride is dropped.
            if (objectStarted) {
                // The recovery has its own try because the reader may be in a state where hasNext
                // or skipValue also throw, for example after a failure inside a nested value; that
                // second error is reported and swallowed.
                try {
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endObject()
                }
                catch (skipError: Exception) {
                    ExceptionsHandler.handle(skipError)
                }
            }
        }
        // Null for a JSON null or any handled failure, otherwise the filled Ride.
        return o
    }
}
