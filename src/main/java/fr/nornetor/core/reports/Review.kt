/*
 * A serializable DBFlow model for a user's rating and comment. The target can be a report, POI,
 * ride or rideset, each held as a string id. The review also records its publication status and
 * whether the current user created it.
 */
package fr.nornetor.core.reports

import com.raizlabs.android.dbflow.structure.BaseModel
import fr.nornetor.core.common.PublicationStatus
import java.io.Serializable
import org.joda.time.DateTime

data class Review(
    var id: Long = 0,
    var creator: String? = null,
    var created: DateTime? = null,
    var updated: DateTime? = null,
    var rating: Int? = null,
    var comment: String? = null,
    var publicationStatus: PublicationStatus? = null,
    var report: String? = null,
    var poi: String? = null,
    var ride: String? = null,
    var rideset: String? = null,
    var isCreator: Boolean = false
) : BaseModel(), Serializable {

    companion object {

        /**
         * Only the report link is set, taken from the report's id as a string. Every other field
         * keeps its default, including an id of 0.
         */
        fun fromReport(report: Report): Review {
            val review = Review()
            review.report = report.id.toString()
            return review
        }

    }
}
