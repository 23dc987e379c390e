/*
 * Persistable theme record with an id, title, description and parent text; the data class supplies
 * equality, and toString prints the four fields.
 */
package fr.nornetor.core.rides

import com.raizlabs.android.dbflow.structure.BaseModel

data class RideTheme(
	var id: Long = 0,
	var title: String? = null,
	var description: String? = null,
	var parent: String? = null
) : BaseModel() {

	override fun toString(): String {
		return "RideTheme(id=$id, title=$title, description=$description, parent=$parent)"
	}
}
