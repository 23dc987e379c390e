/*
 * Holds a user's note on a point of interest, linked to a saved itinerary, a trip step and a ride
 * by numeric ids, with optional text, contact details, photos, location and categories. All three
 * photo accessors go through hasPhoto and read only the first element of photos, so a null or
 * empty list gives null rather than an index error. Equality, hashing and toString cover exactly
 * the fourteen constructor properties, and the class implements Serializable.
 */
package fr.nornetor.core.usertrips

import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.Strings

import java.io.Serializable

class UserPoiAnnotation(
    var id:Long = 0L,
    var savedItineraryId:Long = 0L,
    var userTripStepId:Long = 0L,
    var rideId:Long = 0L,
    var poiId:Long = 0L,
    var title: String? = null,
    var description: String? = null,
    var photos: PhotoList? = null,
    var geoPoint: GeoPoint? = null,
    var email: String? = null,
    var phone:String? = null,
    var urlDetails: String? = null,
    var web: String? = null,
    var categories: IdList? = null): Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it: two
     * annotations that differ only here are equal.
     */
    var isAccommodation: Boolean = false


    /**
     * True only when photos is non-null and has at least one element; a null list skips the let
     * block and the elvis gives false.
     */
    fun hasPhoto() = photos?.let {
        if (it.size > 0) true else false
    } ?: false


    fun getMainPhotoThumbnail():String? {
        var thumbnail: String? = null
        if (hasPhoto()) {
            // The !! holds because hasPhoto has just confirmed photos is non-null, provided
            // nothing else reassigns photos between the two reads.
            thumbnail = photos!![0].thumbnail
        }
        return thumbnail
    }


    /**
     * Same guard as the thumbnail, but returns the first photo's url.
     */
    val photoUrl:String?
        get() {
            var url: String? = null
            if (hasPhoto()) {
                url = photos!![0].url
            }
            return url
        }


    /**
     * Returns the first Photo object itself, or null when the list is null or empty.
     */
    val photo:Photo?
        get() {
            var url: Photo? = null
            if (hasPhoto()) {
                url = photos!![0]
            }
            return url
        }


    /**
     * Prefers web; when Strings.isNullOrEmpty(web) is true it falls back to urlDetails, so with
     * both null the result is null.
     */
    fun url():String? {
        return if ( !Strings.isNullOrEmpty(web) ) {
            web
        } else {
            urlDetails
        }
    }


    /**
     * Any non-negative poiId counts, including the default 0; only a negative id makes this false.
     */
    val isPoi:Boolean
        get() = poiId >= 0


    /**
     * Compares every constructor property in turn and returns false at the first mismatch;
     * nullable fields use Kotlin's ==, so two nulls match.
     */
    override operator fun equals(other:Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserPoiAnnotation) {
            return false
        }
        val annotation = other
        if (id != annotation.id) {
            return false
        }
        if (savedItineraryId != annotation.savedItineraryId) {
            return false
        }
        if (userTripStepId != annotation.userTripStepId) {
            return false
        }
        if (rideId != annotation.rideId) {
            return false
        }
        if (poiId != annotation.poiId) {
            return false
        }
        if (title != annotation.title) {
            return false
        }
        if (description != annotation.description) {
            return false
        }
        if (photos != annotation.photos) {
            return false
        }
        if (geoPoint != annotation.geoPoint) {
            return false
        }
        if (email != annotation.email) {
            return false
        }
        if (phone != annotation.phone) {
            return false
        }
        if (urlDetails != annotation.urlDetails) {
            return false
        }
        if (web != annotation.web) {
            return false
        }
        return if (categories != annotation.categories) {
            false
        }
        else {
            true
        }
    }


    /**
     * Folds the same fields as equals with the usual multiply-by-31 step, so equal annotations
     * hash alike, and Int overflow simply wraps. Null fields add 0, and 0L hashes to 0, so an
     * instance with all defaults hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + savedItineraryId.hashCode()
        result = 31 * result + userTripStepId.hashCode()
        result = 31 * result + rideId.hashCode()
        result = 31 * result + poiId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (geoPoint?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (urlDetails?.hashCode() ?: 0)
        result = 31 * result + (web?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }


    /**
     * Prints only the constructor properties, so isAccommodation does not appear.
     */
    override fun toString(): String {
        return "UserPoiAnnotation(id=$id, savedItineraryId=$savedItineraryId, userTripStepId=$userTripStepId, rideId=$rideId, poiId=$poiId, title=$title, description=$description, photos=$photos, geoPoint=$geoPoint, email=$email, phone=$phone, urlDetails=$urlDetails, web=$web, categories=$categories)"
    }

}
