/*
 * Lists six permissions or device settings, each carrying a short code string.
 */
package fr.telronex.nornetor.permissions

enum class Permission(val initial:String) {
    FineLocation("FL"),
    BackgroundLocation("BL"),
    DeviceGps("GPS"),
    BatteryOptimisationDisabled("BO"),
    ActivityRecognition("AR"),
    Gsm("GSM"),
}
