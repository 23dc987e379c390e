/*
 * Gson model of a paginated list response with a count, next and previous links, and the results.
 * nextPage reads the page number from the next link, and hasNextPage checks that the link is
 * present before using it.
 */
package fr.nornetor.core.common.webservices

import android.net.Uri
import com.google.gson.annotations.SerializedName
import fr.nornetor.core.utils.Strings
import java.util.ArrayList

class PaginatedResult<T> {

    @SerializedName("count")
    var count: String? = null

    @SerializedName("next")
    var next: String? = null

    @SerializedName("previous")
    var previous: String? = null

    @SerializedName("results")
    var results: ArrayList<T> = ArrayList()

    /**
     * For example, a next link ending in ?page=3 gives 3, and a link with no page parameter gives
     * -1. A non-numeric page value throws.
     */
    val nextPage: Int
        get() {
            val nextPageString = Uri.parse(next)
                .getQueryParameter("page")
            val page: Int
            page = if (!Strings.isNullOrEmpty(nextPageString)) {
                Integer.parseInt(nextPageString!!)
            } else {
                -1
            }
            return page
        }

    fun hasNextPage(): Boolean {
        // The emptiness check runs first, so nextPage is never computed from a null link.
        return !Strings.isNullOrEmpty(next) && nextPage != -1
    }

    companion object
}
