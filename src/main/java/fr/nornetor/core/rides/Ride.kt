/*
 * Models a ride as a mutable data record that extends BaseModel and is Serializable, holding
 * start, end and centre coordinates, condensed geometry, route texts and lists of steps, points of
 * interest, photos and media. Derived properties read the condensed geometry and the photo list,
 * the has-methods turn a null or empty list into false, and distanceTo measures from the start
 * point.
 */
package fr.nornetor.core.rides

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.common.AreaWide
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.MediaList
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.extensions.getBounds
import org.joda.time.DateTime
import java.io.Serializable

data class Ride(
    var id: Long = 0L,
    var latitudeCenter: Double = 0.0,
    var longitudeCenter: Double = 0.0,
    var latitudeA: Double = 0.0,
    var longitudeA: Double = 0.0,
    var latitudeB: Double = 0.0,
    var longitudeB: Double = 0.0,
    var titleSanitized: String? = null,
    var geometryCondensed: ArrayList<ArrayList<GeoPoint>>? = null,
    var difficulty: RideDifficulty? = null,
    var distance: Int = 0,
    var duration: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var isLoop: Boolean = false,
    var isHighlighted: Boolean = false,
    var urlDetails: String? = null,
    var themePrimaryColor: String? = null,
    var themeSecondaryColor: String? = null,
    var icon: String? = null,
    var areaWide: AreaWide? = null,
    var geoPointATitle: String? = null,
    var geoPointA: GeoPoint? = null,
    var geoPointBTitle: String? = null,
    var geoPointB: GeoPoint? = null,
    var geoPointCenter: GeoPoint? = null,
    var routeAToB: String? = null,
    var routeBToA: String? = null,
    var routeDuration: Int = 0,
    var themes: IdList? = null,
    var pois: IdList? = null,
    var photos: PhotoList? = null,
    var steps: RideStepList? = null,
    var medias: MediaList? = null,
    var updated: DateTime? = null
) : BaseModel(), Serializable {

    /**
     * When this is true, bounds below yields null, since both read the same nullable geometry.
     */
    val isCondensed: Boolean
        get() = geometryCondensed == null

    /**
     * Null when photos is null or empty; otherwise the first photo's thumbnail, which may itself
     * be null.
     */
    val mainPhotoThumbnail: String?
        get() = if (hasPhoto()) photos?.get(0)?.thumbnail else null

    val bounds: Bounds?
        get() = geometryCondensed?.getBounds()

    /**
     * A null list and an empty list both yield false; hasPoi and hasPhoto follow the same rule.
     */
    fun hasStep(): Boolean {
        return steps?.let { it.isNotEmpty() }
            ?: run { false }
    }

    fun hasPoi(): Boolean {
        return pois?.let { it.isNotEmpty() }
            ?: run { false }
    }

    fun hasPhoto(): Boolean {
        return photos?.let { it.isNotEmpty() }
            ?: run { false }
    }

    fun hasStart(): Boolean {
        return geoPointA != null
    }

    fun hasEnd(): Boolean {
        return geoPointB != null
    }

    /**
     * Requires a non-null geoPointA, so callers should check hasStart() first; otherwise the !!
     * throws a NullPointerException.
     */
    fun distanceTo(geoPoint: GeoPoint): Double {
        return geoPointA!!.distanceTo(geoPoint)
    }
}
