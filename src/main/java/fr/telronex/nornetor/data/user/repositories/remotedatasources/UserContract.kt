/*
 * Builds the relative API paths for the user endpoints by putting the numeric user id into a fixed
 * template, with no encoding or checking.
 */
package fr.telronex.nornetor.data.user.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseContract

class UserContract(testEnvironment: Boolean) : BaseContract(testEnvironment) {

    /**
     * getUser, updateUser and deleteAccount return the same string, as do the two parameters paths
     * and the two options paths.
     */
    fun getUser(userId: Long) = "api/v1/users/$userId"

    fun updateUser(userId: Long) = "api/v1/users/$userId"

    fun updateUserParameters(userId: Long) = "api/v1/users/$userId/parameters"

    fun updateUserOptions(userId: Long) = "api/v1/users/$userId/options"

    fun getUserParameters(userId: Long) = "api/v1/users/$userId/parameters"

    fun getUserOptions(userId: Long) = "api/v1/users/$userId/options"

    fun deleteAccount(userId: Long) = "api/v1/users/$userId"

    fun sendUserLogs(userId: Long) = "api/v1/users/$userId/logs"

    fun downloadUserData(userId: Long) = "api/v1/users/$userId/gdpr"
}
