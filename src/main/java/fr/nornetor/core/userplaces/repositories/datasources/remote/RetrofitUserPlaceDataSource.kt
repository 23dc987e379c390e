/*
 * Sends the signed-in user's place requests (list, create, update, delete) through Retrofit and
 * mirrors each successful result into the local place store before telling the caller. Each public
 * method calls a private twin with canRetry set to true. The twin first checks the account
 * connection, then enqueues the request for the current user's id. A retryable failure re-enters
 * the twin once with canRetry false, so an operation sends at most two requests. Results and
 * failures arrive through the NornetorCallback, which may be null, so every notification uses a
 * safe call.
 */
package fr.nornetor.core.userplaces.repositories.datasources.remote

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * The account repository supplies the connection state and user id for every request, and the
 * local data source receives every place the server returns or deletes.
 */
class RetrofitUserPlaceDataSource constructor(
        restAdapter: Retrofit,
        val accountRepository: AccountRepository,
        val localUserPlaceDataSource : LocalUserPlaceDataSource) : RemoteUserPlaceDataSource {

    /**
     * Retrofit generates the UserPlaceContract implementation once per instance, and all four
     * operations share it.
     */
    val client: UserPlaceContract = restAdapter.create(UserPlaceContract::class.java)

    override fun getUserPlaces(callback: NornetorCallback<List<UserPlace>>?) {
        getUserPlaces(callback, true)
    }

    private fun getUserPlaces(callback: NornetorCallback<List<UserPlace>>?, canRetry: Boolean) {
        // A disconnected user gets an empty list as a success, while the three write operations
        // report an UNAUTHORIZED failure instead.
        if (!accountRepository.isUserConnected()) {
            callback?.onSuccess(ArrayList())
            return
        }

        accountRepository.getUser()?.let {
            client.getUserPlaces(it.id)
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<UserPlace>> {
                        override fun onSuccess(result: ArrayList<UserPlace>) {
                            // Save places in local DB
                            localUserPlaceDataSource.save(result) {
                                callback?.onSuccess(result)
                            }

                        }

                        // A retryable failure re-runs the whole method once with the same
                        // callback, including the connection check. A non-retryable failure, or a
                        // second one, reaches the caller.
                        override fun onFailure(failure: ClientFailure) {
                            // If retryable, we reexecute the action
                            if (failure.isRetryable && canRetry) getUserPlaces(callback, false)
                            else callback?.onFailure(failure)
                        }
                    }))
        }
    }

    override fun addUserPlace(userPlace: UserPlace, callback: NornetorCallback<UserPlace>?) {
        addUserPlace(userPlace, callback, true)
    }

    private fun addUserPlace(userPlace: UserPlace, callback: NornetorCallback<UserPlace>?, canRetry: Boolean) {
        if (!accountRepository.isUserConnected()) {
            // The check runs before any request, so a disconnected user causes no network traffic
            // and no retry.
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to save a UserPlace"))
            return
        }

        accountRepository.getUser()?.let {
            client.createUserPlace(it.id, userPlace)
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<UserPlace> {
                        override fun onSuccess(result: UserPlace) {
                            // Unlike the list path, save gets no completion lambda here, so the
                            // caller is notified as soon as save returns.
                            localUserPlaceDataSource.save(result)

                            callback?.onSuccess(result)
                        }

                        override fun onFailure(failure: ClientFailure) {
                            // If retryable, we reexecute the action
                            if (failure.isRetryable && canRetry) addUserPlace(userPlace, callback, false)
                            else callback?.onFailure(failure)
                        }
                    }))
        }
    }

    /**
     * Update a User Place (Home / Work / ..). Only the given user can update.
     *
     * @param userPlace a copy of the new `UserPlace` to update
     */
    override fun updateUserPlace(userPlace: UserPlace, callback: NornetorCallback<UserPlace>?) {
        updateUserPlace(userPlace, callback, true)
    }

    private fun updateUserPlace(userPlace: UserPlace, callback: NornetorCallback<UserPlace>?, canRetry: Boolean) {
        if (!accountRepository.isUserConnected()) {
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to remove a UserPlace"))
            return
        }

        accountRepository.getUser()?.let {
            // The place id is sent as a string path value, and the full place is sent as the body.
            client.updateUserPlace(it.id, userPlace.id.toString(), userPlace)
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<UserPlace> {
                        override fun onSuccess(result: UserPlace) {
                            localUserPlaceDataSource.save(result)

                            callback?.onSuccess(result)
                        }

                        override fun onFailure(failure: ClientFailure) {
                            // If retryable, we reexecute the action
                            if (failure.isRetryable && canRetry) updateUserPlace(userPlace, callback, false)
                            else callback?.onFailure(failure)
                        }
                    }))
        }
    }

    override fun removeUserPlace(userPlace: UserPlace, callback: NornetorCallback<UserPlace>?) {
        removeUserPlace(userPlace, callback, true)
    }

    private fun removeUserPlace(userPlace: UserPlace, callback: NornetorCallback<UserPlace>?, canRetry: Boolean) {
        if (!accountRepository.isUserConnected()) {
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to remove a UserPlace"))
            return
        }

        accountRepository.getUser()?.let {
            client.deleteUserPlace(it.id, userPlace.id.toString())
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody?> {
                        override fun onSuccess(result: ResponseBody?) {
                            // The local entry is removed using the caller's object, not anything
                            // returned by the server.
                            localUserPlaceDataSource.remove(userPlace)

                            // The caller gets back the same UserPlace it passed in.
                            callback?.onSuccess(userPlace)
                        }

                        override fun onFailure(failure: ClientFailure) {
                            // If retryable, we reexecute the action
                            if (failure.isRetryable && canRetry) removeUserPlace(userPlace, callback, false)
                            else callback?.onFailure(failure)
                        }
                    }))
        }
    }
}
