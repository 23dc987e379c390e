/*
 * Copies each flag of a UserOptionsDao into the serializable UserOptions model, one field at a
 * time.
 */
@file:JvmName("UserOptionsKt")

package fr.telronex.nornetor.data.user

import fr.telronex.nornetor.data.common.databases.user.UserOptionsDao

/**
 * Only the two email flags are renamed: receiveEmail becomes receiveActivityEmails, and
 * receiveNewsletter becomes receiveNewsletters.
 */
internal fun UserOptionsDao.toUserOptions() = UserOptions(
    vocalGuide = vocalGuide,
    notifications = notifications,
    vibrations = vibrations,
    automaticRecalcul = automaticRecalcul,
    saveTraces = saveTraces,
    shareTraces = shareTraces,
    activityDetection = activityDetection,
    receiveActivityEmails = receiveEmail,
    receiveNewsletters = receiveNewsletter
)
