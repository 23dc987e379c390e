/*
 * Reads, adds and removes the connected user's rides on the server and mirrors each result into
 * the local user ride source. Each public method begins a private variant that can retry once on a
 * retryable failure. The retry calls the whole method again, so the connection state is checked
 * again before the second attempt. Without a connected user, loading reports an empty list as
 * success, while adding and removing report an UNAUTHORIZED failure and send no request.
 */
package fr.nornetor.core.rides.repositories.datasources.remote

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.rides.UserRide
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * Retrofit implementation of the [RemoteUserRideDataSource] interface.
 */
class RetrofitUserRideDataSource(
    
    restAdapter: Retrofit, 
    
    private val accountRepository: AccountRepository, 
    
    private val localUserRideDataSource: LocalUserRideDataSource
) : RemoteUserRideDataSource {

    /**
     * This client is created in the init block and used by all three operations.
     */
    private val client: UserRideContract

    /*
    * Public
    */

    override fun loadUserRide(callback: NornetorCallback<List<UserRide>>?) {
        // A canRetry value of true allows one retry after the first attempt.
        loadUserRide(callback, true)
    }

    private fun loadUserRide(callback: NornetorCallback<List<UserRide>>?, canRetry: Boolean) {
        // Check if the user is connected
        if (!accountRepository.isUserConnected) {
            // Return an empty list
            callback?.onSuccess(ArrayList())
            // Returning here means no request is sent. A guest sees an empty ride list rather than
            // an error.
            return
        }
        accountRepository.user?.let { user ->
            client.getUserRides(user.id)
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<UserRide>> {
                        // The callback is passed as the completion lambda of save, so the caller
                        // is told of success only through that lambda.
                        override fun onSuccess(userRides: ArrayList<UserRide>) {
                            // Save on disk
                            localUserRideDataSource.save(userRides) { callback?.onSuccess(userRides) }
                        }

                        override fun onFailure(failure: ClientFailure) {
                            // Check if the error is retryable
                            if (failure.isRetryable && canRetry) {
                                // Retry
                                loadUserRide(callback, false)
                            } else {
                                // Throw the error to the callback
                                callback?.onFailure(failure)
                            }
                        }
                    }))
        }
    }

    /**
     * Adding a ride follows the same single-retry pattern as loading.
     */
    override fun addUserRide(userRide: UserRide, callback: NornetorCallback<UserRide>?) {
        addUserRide(userRide, callback, true)
    }

    private fun addUserRide(userRide: UserRide, callback: NornetorCallback<UserRide>?, canRetry: Boolean) {
        // Check that the user is logged in
        if (!accountRepository.isUserConnected) {
            // User not connected
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED,
                    "User must be connected to save UserRide"))
            // Stopping after the UNAUTHORIZED failure keeps the server request from being built
            // without a user id.
            return
        }
        accountRepository.user?.let { user ->
            client.createUserRide(user.id, userRide)
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<UserRide> {
                        // The ride returned by the server, not the one that was sent, is stored
                        // locally and given to the callback.
                        override fun onSuccess(ride: UserRide) {
                            localUserRideDataSource.add(ride)
                            callback?.onSuccess(ride)
                        }

                        override fun onFailure(failure: ClientFailure) {
                            // Check if the error is retryable
                            if (failure.isRetryable && canRetry) {
                                // Retry
                                addUserRide(userRide, callback, false)
                            } else {
                                // Throw the error to the callback
                                callback?.onFailure(failure)
                            }
                        }
                    }))
        }
    }

    /**
     * Removing a ride follows the same single-retry pattern.
     */
    override fun removeUserRide(userRide: UserRide, callback: NornetorCallback<UserRide>?) {
        removeUserRide(userRide, callback, true)
    }

    /**
     * The server is asked to delete by the ride's idRide turned into text, not by the whole
     * UserRide.
     */
    private fun removeUserRide(userRide: UserRide, callback: NornetorCallback<UserRide>?, canRetry: Boolean) {
        // Check that the user is logged in
        if (!accountRepository.isUserConnected) {
            // User not connected
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED,
                    "User must be connected to remove UserRide"))
            return
        }
        accountRepository.user?.let { user ->
            client.deleteUserRide(user.id, userRide.idRide.toString())
                    .enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
                        // The response body is not read. The callback receives the UserRide given
                        // to this method, after it has been removed locally.
                        override fun onSuccess(body: ResponseBody) {
                            // Remove in local database
                            localUserRideDataSource.remove(userRide)
                            callback?.onSuccess(userRide)
                        }

                        override fun onFailure(failure: ClientFailure) {
                            // Check if the error is retryable
                            if (failure.isRetryable && canRetry) {
                                // Retry
                                removeUserRide(userRide, callback, false)
                            } else {
                                // Throw the error to the callback
                                callback?.onFailure(failure)
                            }
                        }
                    }))
        }
    }

    /*
  * Initialization
  */

    init {
        // The init block runs at construction, so client is ready before any call.
        this.client = restAdapter.create(UserRideContract::class.java)
    }
}
