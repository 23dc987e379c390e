/*
 * Lists the report categories and maps each one to a list icon, a map pin and a localized title.
 * The companion turns server code strings into values and caches the categories enabled by the
 * `available_report_types` string array. That cache is shared static state, filled once from the
 * first `Context` given and reused after that.
 */
package fr.nornetor.core.reports

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.utils.ExceptionsHandler

enum class ReportTypeCode {
    BIKE_FACILITY,
    BIKE_PARKING,
    CARTOGRAPHIC_ISSUE,
    RATE_CYCLABILITY,
    TO_DO_TO_SEE,
    DANGEROUS,
    ROADWORK,
    ROAD_BLOCKED,
    SUPPORT,
    POTHOLE,
    GCUM;

    /**
     * Reading the cache here may trigger its first load from resources.
     */
    fun isAvailable(context: Context) = getAllowedReportTypes(context)?.contains(this) ?: false

    /**
     * `RATE_CYCLABILITY` and `SUPPORT` fall through to the generic contribution icon.
     */
    fun getDrawable(): Int {
        return when (this) {
            BIKE_FACILITY -> R.drawable.ic_marker_report_bike_facilities
            BIKE_PARKING -> R.drawable.ic_marker_report_parking
            CARTOGRAPHIC_ISSUE -> R.drawable.ic_marker_report_map_error
            DANGEROUS -> R.drawable.ic_marker_report_dangerous
            ROADWORK -> R.drawable.ic_marker_report_roadwork
            ROAD_BLOCKED -> R.drawable.ic_marker_report_blocked_road
            POTHOLE -> R.drawable.ic_marker_report_deformed_road
            TO_DO_TO_SEE -> R.drawable.ic_marker_report_add_place
            GCUM -> R.drawable.ic_gcum
            else -> R.drawable.ic_contribution
        }
    }

    /**
     * `RATE_CYCLABILITY`, `SUPPORT` and `GCUM` share the default pin.
     */
    fun getMapMarkers(): Int {
        return when (this) {
            BIKE_FACILITY -> R.drawable.ic_pin_report_bike_facilities
            BIKE_PARKING -> R.drawable.ic_pin_report_parking
            CARTOGRAPHIC_ISSUE -> R.drawable.ic_pin_report_map_error
            DANGEROUS -> R.drawable.ic_pin_report_dangerous
            ROADWORK -> R.drawable.ic_pin_report_roadwork
            ROAD_BLOCKED -> R.drawable.ic_pin_report_blocked_road
            POTHOLE -> R.drawable.ic_pin_report_deformed_road
            TO_DO_TO_SEE -> R.drawable.ic_pin_report_add_place
            else -> R.drawable.ic_pin_report_default
        }
    }

    /**
     * The plural strings are read with quantity 1 and format argument 1 to get the singular form.
     * `RATE_CYCLABILITY`, `SUPPORT` and `GCUM` are reported as errors and get "".
     */
    fun getTitle(context: Context): String {
        return when (this) {
            BIKE_FACILITY -> context.resources.getString(R.string.report_types_bikeFacility)
            BIKE_PARKING -> context.resources.getString(R.string.report_types_bikeParking)
            CARTOGRAPHIC_ISSUE -> context.resources.getString(R.string.report_types_cartographicIssue)
            TO_DO_TO_SEE -> context.resources.getString(R.string.report_types_toDoToSee)
            DANGEROUS -> context.resources.getQuantityString(R.plurals.report_types_dangerous_android, 1, 1)
            ROADWORK -> context.resources.getQuantityString(R.plurals.report_types_roadwork_android, 1, 1)
            ROAD_BLOCKED -> context.resources.getQuantityString(R.plurals.report_types_roadBlocked_android, 1, 1)
            POTHOLE -> context.resources.getQuantityString(R.plurals.report_types_pothole_android, 1, 1)
            else -> ExceptionsHandler.handle(RuntimeException("Unknown ReportType : $name")).let {
                ""
            }
        }
    }

    companion object {

        /**
         * Matching ignores case, so "pothole" gives `POTHOLE`. A miss is reported before null is
         * returned.
         */
        fun lookup(code: String): ReportTypeCode? {
            values().forEach {
                if (it.name.equals(code, ignoreCase = true)) {
                    return it
                }
            }
            ExceptionsHandler.handle(RuntimeException("ReportTypeCode not found : $code"))
            return null
        }

        /**
         * Exposed as a static field; setting it back to null makes the next
         * `getAllowedReportTypes` call rebuild it.
         */
        @JvmField
        var allowedReportTypes: ArrayList<ReportTypeCode>? = null

         /**
          * The list keeps the resource array's order and any duplicates it contains.
          */
         fun getAllowedReportTypes(context: Context): ArrayList<ReportTypeCode>? {
            if (allowedReportTypes == null) {
                val list = ArrayList<ReportTypeCode>()
                val enumStringArray = context.resources.getStringArray(R.array.available_report_types)
                for (reportType in enumStringArray) {
                    // `valueOf` is case-sensitive and throws on an unknown entry, unlike `lookup`.
                    // If it throws, the cache stays null and the next call retries.
                    list.add(valueOf(reportType))
                }
                allowedReportTypes = list
            }
            return allowedReportTypes
        }

    }
}
