package fr.telronex.nornetor.data.rides

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.Photo
import fr.telronex.nornetor.data.common.serializers.GeometryListSerializer
import fr.telronex.nornetor.data.common.serializers.RideSetIdsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization treats each key as optional: a payload
 * without "rides" gives an empty ridesId, and a missing id reads as 0. The "rides" and
 * "geometry_condensed" values are read only through their own serializers.
 */
@Serializable
data class RideSet(
    /**
     * Identifiant de la ride-set
     */
    var id: Long = 0,

    /**
     * Couleur principale du thème de la ride-set
     */
    @SerialName("theme_primary_color")
    var themePrimaryColor: String? = null,

    /**
     * Géométrie condensée de la ride-set
     */
    @SerialName("geometry_condensed")
    @Serializable(with = GeometryListSerializer::class)
    var geometryCondensed: List<List<GeoPoint>> = ArrayList(),

    /**
     * Titre de la ride-set
     */
    var title: String? = null,

    /**
     * Distance de la ride-set
     */
    var distance: Long = 0,

    /**
     * Description de la ride-set
     */
    var description: String? = null,

    /**
     * Nom de l'icône : <string>
     */
    var icon: String? = null,

    /**
     * Liste des identifiants de trajets de la ride-set : <list en
     * number>
     */
    @SerialName("rides")
    @Serializable(with = RideSetIdsSerializer::class)
    var ridesId: List<Long> = emptyList(),

    /**
     * Photos associées à la ride-set
     */
    val photos: List<Photo> = ArrayList(),
)
