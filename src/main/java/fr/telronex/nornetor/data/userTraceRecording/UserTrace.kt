package fr.telronex.nornetor.data.userTraceRecording

import fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceDao

/**
 * Null distance and duration become 0 and a null source falls back to "dev"; valueOf throws
 * IllegalArgumentException for a stored name with no matching constant.
 */
fun UserTraceDao.toUserTrace() = UserTrace(
    localId = localId,
    title = title,
    computedRouteId = computedRouteId,
    unconsolidatedGeometry = geometry,
    speeds = speeds,
    accuracies = accuracies,
    accelerations = accelerometer?.list,
    datesTime = datetimes,
    distance = distance ?: 0,
    startDatetime = startDateTime,
    endDatetime = endDateTime,
    duration = duration ?: 0,
    appVersion = appVersion,
    osVersion = osVersion,
    phoneModelId = phoneModel,
    deviceInfo = deviceInfo,
    debugInfo = debugInfo,
    recordSource = UserTraceRecordingSource.valueOf(recordSource ?: "dev"),
    pauseIndices = pauseIndices ?: listOf(),
)

/**
 * Array data is not loaded here, so geometry, speeds, accuracies, accelerations and dates are
 * empty lists, not the stored values.
 */
fun GetWithoutArrays.toUserTrace() = UserTrace(
    localId = localId,
    title = title,
    computedRouteId = computedRouteId,
    unconsolidatedGeometry = listOf(),
    speeds = listOf(),
    accuracies = listOf(),
    accelerations = listOf(),
    datesTime = listOf(),
    distance = distance ?: 0,
    startDatetime = startDateTime,
    endDatetime = endDateTime,
    duration = duration ?: 0,
    appVersion = appVersion,
    osVersion = osVersion,
    phoneModelId = phoneModel,
    deviceInfo = deviceInfo,
    debugInfo = debugInfo,
    recordSource = UserTraceRecordingSource.valueOf(recordSource ?: "dev"),
    pauseIndices = pauseIndices ?: listOf(),
)
