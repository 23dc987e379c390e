/*
 * Enumerates two selection modes for the current entry: Time and Distance.
 */
package fr.telronex.nornetor.ui.explore

enum class CurrentEntrySelection {
    Time,
    Distance
}
