package fr.nornetor.views.onboarding.ui

/**
 * Holds the text to find, the data passed to onClick when tapped, and the handler.
 */
data class Highlight(val text: String, val data: String, val onClick: (String) -> Unit)
