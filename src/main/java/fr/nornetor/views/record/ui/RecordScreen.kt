/*
 * Defines the record destinations, each with the route string that the NavHost matches.
 */
package fr.nornetor.views.record.ui

sealed class RecordScreen(val route: String) {
    object RecordMainView : RecordScreen("record_main_view")
}
