/*
 * Holds a source record that can be stored and serialized, pairing an id and code with a title and
 * URL.
 */
package fr.nornetor.core.reports

import com.raizlabs.android.dbflow.structure.BaseModel
import java.io.Serializable

data class ReportSource(
    var id: Long = 0,
    var code: String? = null,
    var title: String? = null,
    var url: String? = null
) : BaseModel(), Serializable
