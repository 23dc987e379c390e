/*
 * Reads a ride set object into a RideSet. Its compositions are parsed by the composition list
 * adapter, and its point and geometry values by the shared geo adapters. After the object closes,
 * each composition is tagged with the set's id, and the set's ridesId list is rebuilt from the
 * compositions' ride ids. A JSON null yields null; any exception is passed to ExceptionsHandler
 * and null is returned.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.AreaWide
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.webservices.adapters.GeoMultiLineStringGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.rides.RideSet
import fr.nornetor.core.rides.RideSetCompositionList
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class RideSetGsonAdapter : TypeAdapter<RideSet?>() {
    companion object {
        private var instance: RideSetGsonAdapter? = null
        /**
         * The nested adapters are looked up once and shared by all reads.
         */
        private val geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance()
        private val geoMultiLineStringGsonAdapter = GeoMultiLineStringGsonAdapter.getInstance()
        private val rideSetCompositionListGsonAdapter: RideSetCompositionListGsonAdapter = RideSetCompositionListGsonAdapter.getInstance()
        @JvmStatic
        fun getInstance(): RideSetGsonAdapter {
            if (instance == null) {
                instance = RideSetGsonAdapter()
            }
            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, rideSet: RideSet?) {
        throw IOException("Not implemented yet !")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): RideSet? {
        var o: RideSet? = null
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val rideSet = RideSet()
                reader.beginObject()
                // Distance is read as an Int and widened to Long. A null rides value is replaced
                // by an empty RideSetCompositionList, so the loop after the object always has a
                // list to walk.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "id" -> rideSet.id = GsonAdapterUtils.getLong(reader)
                        "area_wide" -> rideSet.areaWide = GsonAdapterUtils.getEnum(reader, AreaWide::class.java,
                            AreaWide.NATIONAL) as AreaWide
                        "title" -> rideSet.title = GsonAdapterUtils.getString(reader)
                        "description" -> rideSet.description = GsonAdapterUtils.getString(reader)
                        "icon" -> rideSet.icon = GsonAdapterUtils.getString(reader)
                        "distance" -> rideSet.distance = GsonAdapterUtils.getInt(reader).toLong()
                        "geometry_condensed" -> rideSet.geometryCondensed = geoMultiLineStringGsonAdapter.read(reader)
                        "geo_point_icon" -> {
                            // A null icon point leaves geoPointIcon unset; otherwise a new
                            // GeoPoint is built from its coordinates.
                            val geoPoint = geoPointAdapter.read(reader)
                            geoPoint?.let { rideSet.geoPointIcon = GeoPoint(it.latitude, it.longitude) }
                        }
                        "theme_primary_color" -> rideSet.themePrimaryColor = GsonAdapterUtils.getString(reader)
                        "theme_secondary_color" -> rideSet.themeSecondaryColor = GsonAdapterUtils.getString(reader)
                        "rides" -> rideSet.rides =
                                rideSetCompositionListGsonAdapter.read(reader) ?: RideSetCompositionList()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Linking happens after endObject because "id" may come after "rides" in the JSON.
                // For {"rides":[{"ride_id":7},{"ride_id":9}],"id":3}, both compositions get
                // rideSetId 3 and a fresh ridesId receives 7 then 9.
                rideSet.ridesId= IdList()
                for (rideSetComposition in rideSet.rides)
                {
                    rideSetComposition.rideSetId = rideSet.id
                    rideSet.ridesId!!.add(rideSetComposition.rideId)
                }

                o = rideSet
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        // Null for a JSON null or any handled failure, otherwise the filled RideSet.
        return o
    }
}
