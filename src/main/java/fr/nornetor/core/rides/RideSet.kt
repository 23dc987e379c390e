/*
 * Holds a set of rides as a persistable, serializable model. Its descriptive fields and condensed
 * geometry feed the map bounds and a photo. The separate rides composition list answers ordering
 * lookups and the completeness check. Equality, hashing and the text form cover only the
 * constructor fields, so two sets that differ only in rides compare equal.
 */
package fr.nornetor.core.rides

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.common.AreaWide
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.Photo
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.Strings
import java.io.Serializable

class RideSet(
	var id : Long = 0,
	var title : String? = null,
	var distance: Long? = 0,
	var description : String? = null,
	var themePrimaryColor : String? = null,
	var themeSecondaryColor : String? = null,
	var icon : String? = null,
	var areaWide : AreaWide? = null,
	var geoPointIcon : GeoPoint? = null,
	var geometryCondensed: ArrayList<ArrayList<GeoPoint>>? = null,
	var ridesId: IdList? = null
) : BaseModel(), Serializable {

	// Not part of equals, hashCode or toString
	var rides: RideSetCompositionList = RideSetCompositionList()

	/**
	 * Flattens every polyline of geometryCondensed into one point list, so two lines of 3 and 4
	 * points give Bounds over 7 points; a null geometry gives Bounds over an empty list.
	 */
	fun getBounds() : Bounds {
		val geoPoints: ArrayList<GeoPoint> = ArrayList()
		geometryCondensed?.forEach { geoPoints.addAll(it) }
		return Bounds(geoPoints)
	}

	/**
	 * Any one of these makes the set condensed: a null or empty title, an empty rides list, or
	 * null geometry.
	 */
	fun isCondensed() : Boolean = Strings.isNullOrEmpty(title) || rides.isEmpty() || geometryCondensed == null

	fun hasIcon() : Boolean = !Strings.isNullOrEmpty(icon)

	fun getPhoto() : Photo {
		val photo = Photo()
		photo.title = title
		photo.url = icon
		return photo
	}

	/**
	 * Scans rides in list order and returns orderAtoB of the first entry whose rideId matches. The
	 * destructuring takes the second component as the ride id and the eighth as the A-to-B order.
	 * Returns -1 when nothing matches, including when rides is empty.
	 */
	fun getOrderAtoB(rideId: Long) : Long {
		rides.forEach {
			val (_, currentRideId, _, _, _, _, _, orderAtoB) = it
			if (currentRideId == rideId) return orderAtoB
		}

		return -1
	}

	override fun equals(other: Any?) : Boolean {
		if (this === other) return true
		if (other !is RideSet) return false

		other as RideSet

		if (id != other.id) return false
		if (title != other.title) return false
		if (distance != other.distance) return false
		if (description != other.description) return false
		if (themePrimaryColor != other.themePrimaryColor) return false
		if (themeSecondaryColor != other.themeSecondaryColor) return false
		if (icon != other.icon) return false
		if (areaWide !== other.areaWide) return false
		if (geoPointIcon != other.geoPointIcon) return false
		if (geometryCondensed != other.geometryCondensed) return false
		if (ridesId != other.ridesId) return false

		return true
	}

	/**
	 * Folds the fields in declaration order with the multiplier 31, and a null field adds 0; it
	 * must keep to the same fields that equals compares, so rides stays out of both.
	 */
	override fun hashCode() : Int {
		var result = id.hashCode()
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (distance?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (themePrimaryColor?.hashCode() ?: 0)
		result = 31 * result + (themeSecondaryColor?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + (areaWide?.hashCode() ?: 0)
		result = 31 * result + (geoPointIcon?.hashCode() ?: 0)
		result = 31 * result + (geometryCondensed?.hashCode() ?: 0)
		result = 31 * result + (ridesId?.hashCode() ?: 0)
		return result
	}

	override fun toString() = "RideSet(id=$id, title=$title, distance=$distance, description=$description, themePrimaryColor=$themePrimaryColor, themeSecondaryColor=$themeSecondaryColor, icon=$icon, areaWide=$areaWide, geoPointIcon=$geoPointIcon, geometryCondensed=$geometryCondensed, ridesId=$ridesId)"
}
