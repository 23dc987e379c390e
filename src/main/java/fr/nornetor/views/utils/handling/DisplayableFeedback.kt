/*
 * Carries a feedback type, plus an optional message resource id and an optional title resource id,
 * for display.
 */
package fr.nornetor.views.utils.handling

data class DisplayableFeedback(
    val feedbackType: DisplayableFeedbackType,
    val message: Int? = null,
    val messageTitle: Int? = null,
)
