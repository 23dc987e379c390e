/*
 * Maps a stored DAO row to UserParameters, turning a null speed or e-bike flag into 0.0 or false.
 */
@file:JvmName("UserParametersKt")

package fr.telronex.nornetor.data.user

import fr.telronex.nornetor.data.common.databases.user.UserParametersDao

fun UserParametersDao.toUserParameters() = UserParameters(
    id = id,
    bikeType = bikeType,
    averageSpeed = averageSpeed ?: 0.0,
    profile = profile,
    eBike = eBike ?: false,
    language = language
)
