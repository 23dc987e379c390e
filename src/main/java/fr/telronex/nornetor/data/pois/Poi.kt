/*
 * Describes a point of interest that kotlinx.serialization reads and writes, with custom
 * serializers turning "geo_point" into a GeoPoint and "categories" into a single PoiCategory.
 */
package fr.telronex.nornetor.data.pois

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import fr.telronex.nornetor.data.common.serializers.PoiCategorySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and geo_point must appear in decoded input, because every other property has a default:
 * null text, a new empty list, or UNKNOWN.
 */
@Serializable
data class Poi(
    var id: Int,
    @SerialName(value = "geo_point")
    @Serializable(GeoPointFromLocationSerializer::class)
    var location: GeoPoint,
    var title: String?=null,
    var description: String?=null,
    var address: String?=null,
    var phone: String?=null,
    var email: String?=null,
    var web: String?=null,
    var city: String?=null,
    @SerialName("url_details")
    var urlDetails: String? = null,
    var photos : MutableList<Photo> = ArrayList(),
    var labels : MutableList<Int> = ArrayList(),
    @SerialName("categories")
    @Serializable(PoiCategorySerializer::class)
    var poiCategory: PoiCategory = PoiCategory.UNKNOWN
) {

}
