package fr.telronex.nornetor.data.rides

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import fr.telronex.nornetor.data.common.serializers.GeometryListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * geoPointCenter is the only property without a default, so decoding fails when "geo_point_center"
 * is absent, while every other missing field takes its default.
 */
@Serializable
data class MinimalRide(
    val id: Long = 0,

    @Serializable(with = GeometryListSerializer::class)
    @SerialName("geometry_condensed")
    val geometryCondensed: List<List<GeoPoint>> = arrayListOf(),

    val distance: Int = 0,

    @SerialName("route_duration")
    val duration: Int = 0,

    val title: String? = null,

    val difficulty: Difficulty = Difficulty.MEDIUM,

    @Serializable(with = GeoPointFromLocationSerializer::class)
    @SerialName("geo_point_center")
    val geoPointCenter: GeoPoint,

    @SerialName("is_loop")
    val isLoop: Boolean = false,

    @SerialName("route_atob")
    val routeAToB: Int? = null,

    @SerialName("route_btoa")
    val routeBToA: Int? = null,

    val photos: List<Photo> = arrayListOf(),

    @SerialName("vertical_gain")
    val verticalGain: Int = 0,

    @SerialName("geo_point_a_title")
    val geoPointATitle: String? = null,

    @SerialName("geo_point_b_title")
    val geoPointBTitle: String? = null,

    val creator: RideCreator? = null,
    val partners: List<fr.telronex.nornetor.data.community.CommunityGroupPartner> = arrayListOf()
) {
    enum class Difficulty {
        EASY, MEDIUM, HARD
    }


    /**
     * Convenience method to get the thumbnail of the first photo
     * @return the first photo's thumbnail or null if no photo
     */
    fun getMainPhotoThumbnail(): String? {
        return if (photos.isNotEmpty())
            photos.get(0).thumbnail
        else null
    }

    /**
     * Returns a "City1 < > City2" label from the A and B geopoint titles,
     * or the A title alone when B is missing or equal to A
     */
    fun getCitiesLabel(): String? {
        var result = geoPointATitle
        // Nothing is appended unless both titles are non-empty and differ, so a null or empty A
        // title is returned as is even when the B title is set. Example: "Lyon" and "Paris" give
        // "Lyon < > Paris".
        if (!result.isNullOrEmpty() && !geoPointBTitle.isNullOrEmpty() && geoPointATitle != geoPointBTitle) {
            result += " < > $geoPointBTitle"
        }

        return result
    }
}
