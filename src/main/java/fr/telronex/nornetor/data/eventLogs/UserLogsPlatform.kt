/*
 * Names the log platforms Android, Iphone and Website, plus a separate All value.
 */
package fr.telronex.nornetor.data.eventLogs

enum class UserLogsPlatform {
    Android, Iphone, All, Website
}
