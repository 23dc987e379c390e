/*
 * Lists the kinds of recording, including a None value.
 */
package fr.telronex.nornetor.data.userTraceRecording

enum class RecordingType {
    ActivityRecognition,
    Manual,
    Navigation,
    None,
}
