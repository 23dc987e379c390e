/*
 * Holds a ride decoded from JSON with kotlinx.serialization, using custom serializers for the
 * condensed geometry, the A, B and center points, and the update time. Both itineraries arrive
 * only as numeric ids, while the matching SavedItinerary fields are transient and stay null until
 * other code assigns them after decoding. The derived getters read the partners, photos and point
 * titles to give a partner status, a thumbnail and a place label.
 */
package fr.telronex.nornetor.data.rides

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.common.serializers.GeoPointFromLocationSerializer
import fr.telronex.nornetor.data.common.serializers.GeometryListSerializer
import fr.telronex.nornetor.data.community.CommunityGroupPartner
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field with a default may be missing from the JSON, but geoPointCenter, geoPointA and
 * geoPointB have none, so decoding fails without them.
 */
@Serializable
data class Ride(
    val id: Long = 0,
    val creator: RideCreator? = null,
    @Serializable(with = GeometryListSerializer::class)
    @SerialName("geometry_condensed") val geometryCondensed: List<List<GeoPoint>> = ArrayList(),
    val distance: Int = 0,
    @SerialName("route_duration") val duration: Int = 0,
    val title: String? = null,
    val difficulty: Difficulty = Difficulty.MEDIUM,
    @Serializable(with = GeoPointFromLocationSerializer::class)
    @SerialName("geo_point_center") val geoPointCenter: GeoPoint,
    @Serializable(with = GeoPointFromLocationSerializer::class)
    @SerialName("geo_point_a") var geoPointA: GeoPoint,
    @Serializable(with = GeoPointFromLocationSerializer::class)
    @SerialName("geo_point_b") var geoPointB: GeoPoint,
    @SerialName("is_loop") val isLoop: Boolean = false,
    @SerialName("route_atob") val routeAToBId: Int? = null,
    @Transient var routeAToB: SavedItinerary? = null,
    @SerialName("route_btoa") val routeBToAId: Int? = null,
    @Transient var routeBToA: SavedItinerary? = null,
    val photos: List<Photo> = ArrayList(),
    @SerialName("vertical_gain") val verticalGain: Int = 0,
    @SerialName("geo_point_a_title") val geoPointATitle: String? = null,
    @SerialName("geo_point_b_title") val geoPointBTitle: String? = null,
    val description: String? = null,
    @SerialName("url_details") val urlDetails: String? = null,
    val themes: List<Long> = ArrayList(),
    val pois: List<Long> = ArrayList(),
    @Serializable(with = InstantSerializer::class) val updated: Instant? = null,
    val steps: MutableList<RideStep> = ArrayList(),
    val partners: List<CommunityGroupPartner> = ArrayList()
) {
    // Recommended: the "nornetor" partner is present alongside at least one other partner
    fun isRecommended(): Boolean = this.partners.any { it.code.equals("nornetor", ignoreCase = true) } && this.partners.size > 1
    // This is never true together with isRecommended: it needs "nornetor" (any case) as the only
    // partner.
    fun isNornetor(): Boolean = this.partners.size == 1 && this.partners[0].code.equals("nornetor", ignoreCase = true)
    // This also holds when "nornetor" is the only partner, so it is not the same as isRecommended.
    val hasPartner: Boolean
        get() = this.partners.isNotEmpty()

    val mainPhotoThumbnail: String?
        get() {
            // Only the first photo is used, and its thumbnail may itself be null.
            if (!photos.isEmpty()) {
                return photos[0].thumbnail
            }

            return null
        }

    val citiesLabel: String?
        get() {
            var rez = geoPointATitle
            // For example, A "Lyon" and B "Annecy" give "Lyon < > Annecy". Equal titles or an
            // empty B give A alone, and an empty or null A returns A unchanged even when B is set.
            if (!geoPointATitle.isNullOrEmpty() && !geoPointBTitle.isNullOrEmpty() && geoPointATitle != geoPointBTitle) {
                rez = geoPointATitle + " < > " + geoPointBTitle
            }

            return rez
        }

    // A missing difficulty decodes as MEDIUM.
    enum class Difficulty {
        EASY, MEDIUM, HARD
    }
}
