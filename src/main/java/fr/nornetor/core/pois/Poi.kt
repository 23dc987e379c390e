/*
 * Describes a point of interest that can be stored as a DBFlow model, serialized in Java, and used
 * wherever a GeoPointable is expected. Both getPoint and toGeoAddress build their results from the
 * latitude and longitude fields and never read the location field.
 */
package fr.nornetor.core.pois

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable

import java.io.Serializable

import org.joda.time.DateTime

data class Poi(
    var id: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var title_sanitized: String? = null,
    var title: String? = null,
    var description: String? = null,
    var address: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var web: String? = null,
    var city: String? = null,
    var urlDetails: String? = null,
    var photos: PhotoList? = null,
    var categories: IdList? = null,
    var labels: IdList? = null,
    var startDate: DateTime? = null,
    var endDate: DateTime? = null,
    var location: GeoPoint? = null
): BaseModel(), Serializable, GeoPointable {

        /**
         * Returns null when photos is null or empty; otherwise it returns the first photo's
         * thumbnail.
         */
        fun getMainPhotoThumbnail(): String? {
            return if (hasPhoto() && photos != null) {
                photos!![0].thumbnail
            } else null
        }

        fun hasPhoto(): Boolean {
            return photos?.isNotEmpty() ?: false
        }

        /**
         * The title may be null and is passed on as it is.
         */
        fun toGeoAddress(): GeoAddress {
            return GeoAddress(title, latitude, longitude)
        }

    /**
     * Builds a new GeoPoint on every call, so changing latitude or longitude later does not affect
     * points that were already returned.
     */
    override fun getPoint(): GeoPoint {
        return GeoPoint(latitude, longitude )
    }
}
