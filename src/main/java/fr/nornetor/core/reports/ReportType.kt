/*
 * A serializable DBFlow model for one kind of report. It holds its display order and flags saying
 * which inputs a report of this kind requires and whether it can be public, commented or rated.
 * Its localized title comes from matching `code` against `ReportTypeCode`.
 */
package fr.nornetor.core.reports

import com.raizlabs.android.dbflow.structure.BaseModel
import android.content.Context
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.Serializable

data class ReportType(
    var id: Long = 0L,
    var code: String? = null,
    var title: String? = null,
    var description: String? = null,
    var order: Int = 0,
    var isOsmRelated: Boolean = false,
    var needLocation: Boolean = false,
    var needDescription: Boolean = false,
    var needPhoto: Boolean = false,
    var needDate: Boolean = false,
    var isPublic: Boolean = false,
    var canComment: Boolean = false,
    var canRate: Boolean = false

) : BaseModel(), Serializable {
    fun getTitle(context: Context): String {
        try {
            // A null `code` skips the lookup and yields "". An unmatched code is reported inside
            // `lookup` and also ends as "".
            val reportTypeCode = code?.let { ReportTypeCode.lookup(it) }
            return reportTypeCode?.getTitle(context) ?: ""
        } catch (e: Exception) {
            // Reached only when the lookup or resource read throws. The reported message names the
            // code rather than passing on the caught exception.
            ExceptionsHandler.handle(RuntimeException("Unknown reportTypeCode : $code"))
        }
        return ""
    }


}
