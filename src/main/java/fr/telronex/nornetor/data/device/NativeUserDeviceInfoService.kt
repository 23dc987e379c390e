/*
 * Copies the four device fields into a serializable UserLogsDeviceInfo for log payloads.
 */
package fr.telronex.nornetor.data.device

fun NativeUserDeviceInfoService.getForLogs(): UserLogsDeviceInfo {
    return UserLogsDeviceInfo(
        osVersion = osVersion,
        phoneModel = phoneModel,
        appVersion = appVersion,
        packageName = packageName
    )
}
