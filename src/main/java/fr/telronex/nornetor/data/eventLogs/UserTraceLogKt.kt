/*
 * Maps user trace database rows to UserTraceLog records, singly or as a list.
 */
@file:JvmName("UserTraceLogKt")

package fr.telronex.nornetor.data.eventLogs

import fr.telronex.nornetor.data.common.databases.eventLog.UserTraceLogDao

/**
 * A null userTraceId stays null, and the other fields pass through unchanged.
 */
fun UserTraceLogDao.toUserTraceLogs(): UserTraceLog =
    UserTraceLog(this.created, this.localId, this.userTraceId?.toInt(), this.encodedLineStringGeometry, this.geometryTimes, this.source)

fun List<UserTraceLogDao>.toUserTraceLogList(): List<UserTraceLog> {
    // Keeps the input order, and an empty list gives an empty list.
    return this.map(UserTraceLogDao::toUserTraceLogs)
}
