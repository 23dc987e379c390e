/*
 * Copies a UserDao's four fields one to one into a User; JvmName fixes the Java-facing class name.
 */
@file:JvmName("UserKt")

package fr.telronex.nornetor.data.user

import fr.telronex.nornetor.data.common.databases.user.UserDao

fun UserDao.toUser(): User {
    return User(
        id = id,
        created = created,
        username = username,
        email = email
    )
}
