/*
 * Bundles a display text and a data string with a callback that takes a string.
 */
package fr.nornetor.views.onboarding

data class Highlight(
    val text: String,
    val data: String,
    val onClick: (String) -> Unit
)
