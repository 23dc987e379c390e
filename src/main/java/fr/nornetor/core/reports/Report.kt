/*
 * Holds a report at a map position that can be stored and serialized, with its status, dates and
 * an optional photo. Derived properties turn the raw fields into display text, a photo list, and
 * checks for closed status and a source.
 */
package fr.nornetor.core.reports

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PublicationStatus
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.GeoPointable
import fr.nornetor.core.utils.Strings

import java.io.Serializable
import java.util.ArrayList

import org.joda.time.DateTime

data class Report(
    var id: Long = 0,

    var latitude: Double = 0.0,

    var longitude: Double = 0.0,

    var localId: String? = null,

    var creator: String? = null,

    var created: DateTime? = null,

    var updated: DateTime? = null,

    var startDate: DateTime? = null,

    var endDate: DateTime? = null,

    var status: ReportStatus? = null,

    var publicationStatus: PublicationStatus? = null,

    var photo: String? = null,

    var reportTypeId: Long = 0,

    var description: String? = null,

    var osmNoteId: String? = null,

    var computedRouteId: String? = null,

    var address: String? = null,

    var source: String? = null,

    var tags: String? = null,

    var reportSourceId: Int = 0,

    var geoPoint: GeoPoint? = null

) : BaseModel(), Serializable, GeoPointable {

    val formattedCreated: String
        get() = if (created != null) {
            // The Joda pattern gives the day number and the full month name, so a creation date of
            // 5 March prints as "5 March".
            created!!.toString("d MMMM")
        } else {
            ""
        }

    fun hasPhoto(): Boolean {
        return !Strings.isNullOrEmpty(photo)
    }

    fun toPhoto(): Photo {
        val result = Photo()
        result.description = description
        result.url = photo
        return result
    }

    /**
     * Builds a new point from latitude and longitude on each call and does not read the geoPoint
     * field.
     */
    override fun getPoint(): GeoPoint = GeoPoint(latitude, longitude)

    /**
     * Holds zero or one photo, the one built by toPhoto when photo is not empty.
     */
    val photos: List<Photo>
        get() {
            val result = ArrayList<Photo>()
            if (hasPhoto()) result.add(toPhoto())
            return result
        }

    fun hasSource(): Boolean {
        // Zero, the default, means no source; any positive id counts as a source.
        return reportSourceId > 0
    }

    /**
     * @return true if this report carries no creation date
     */
    val isCondensed: Boolean
        get() = created == null

    /**
     * Both the plain closed status and the OSM-closed status count as closed.
     */
    val isClosed: Boolean
        get() = status == ReportStatus.CLOSED || status == ReportStatus.CLOSED_BY_OSM
}
