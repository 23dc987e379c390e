/*
 * Describes one step of a ride: its position, text, location, linked POI id, and attached photos
 * and media, serializable for transfer. The photo accessors read only the first photo in the list
 * and return null when there is none. Equality and hashing cover all eight constructor fields.
 */
package fr.nornetor.core.rides

import fr.nornetor.core.common.MediaList
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.engine.GeoPoint
import java.io.Serializable

class RideStep(
	var id : Long = 0,
	var order : Int = 0,
	var title : String? = null,
	var description : String? = null,
	var geoPoint : GeoPoint? = null,
	var poiId : Long = 0,
	var photos : PhotoList? = null,
	var medias : MediaList? = null
) : Serializable {

    /**
     * Reads the size through a cast of photos to ArrayList<Photo>, so a PhotoList that is not such
     * a list would throw here; true only with at least one entry.
     */
    fun hasPhoto() : Boolean = photos != null && (photos as ArrayList<Photo>).size > 0

    /**
     * Returns the first photo's url, so a list of two photos yields the url of the one at index 0;
     * null when photos is null or empty.
     */
    fun getPhotoUrl() : String? = when {
        photos == null || !hasPhoto() -> null
        else -> (photos as ArrayList<Photo>)[0].url
    }

    /**
     * Gives the first Photo object itself, or null under the same conditions as getPhotoUrl.
     */
    fun getPhoto() : Photo? = when {
        photos == null || !hasPhoto() -> null
        else -> (photos as ArrayList<Photo>)[0]
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is RideStep) return false

        other as RideStep

        if (id != other.id) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (geoPoint != other.geoPoint) return false
        if (poiId != other.poiId) return false
        if (photos != other.photos) return false
        if (medias != other.medias) return false

        return true
    }

    /**
     * Combines all eight fields with the multiplier 31, counting a null as 0, in the same order
     * that equals checks them.
     */
    override fun hashCode() : Int {
        var result = id.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (geoPoint?.hashCode() ?: 0)
        result = 31 * result + poiId.hashCode()
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (medias?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "RideStep(id=$id, order=$order, title=$title, description=$description, geoPoint=$geoPoint, poiId=$poiId, photos=$photos, medias=$medias)"
}
