/*
 * Keeps only the managers whose isEnabled() is true, in list order.
 */
package fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers

fun List<UserTraceRecordingFeedbackManager>.enabledOnly(): List<UserTraceRecordingFeedbackManager> =
    this.filter { it.isEnabled() }
