package fr.telronex.nornetor.data.device

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are os, phone and version; packageName keeps its property name.
 */
@Serializable
data class UserLogsDeviceInfo(
    @SerialName("os")
    val osVersion: String, // Operating system version
    @SerialName("phone")
    val phoneModel: String, // Phone model name
    @SerialName("version")
    val appVersion: String, // App version name
    val packageName: String, // App package name
)
