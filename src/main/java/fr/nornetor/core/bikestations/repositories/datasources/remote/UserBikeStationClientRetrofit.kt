/*
 * Reads and changes the signed-in user's saved bike stations through a Retrofit client, keyed by
 * the user's id from AccountRepository, and updates the local store after each success. Each
 * public method calls a private overload with canRetry set to true. A retryable ClientFailure runs
 * it once more with false, so each operation sends at most two requests. With no connected user,
 * no request is sent: loading reports an empty list as success, while add and remove report an
 * UNAUTHORIZED failure. If the user is marked connected but user is null, nothing is sent and the
 * callback never fires.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit

class UserBikeStationClientRetrofit(
    restAdapter: Retrofit,
    private val accountRepository: AccountRepository,
    private val localUserBikeStationDataSource: LocalUserBikeStationDataSource
) : RemoteUserBikeStationDataSource {

    private val client: UserBikeStationContract =
        restAdapter.create(UserBikeStationContract::class.java)

    override fun loadUserBikeStations(callback: NornetorCallback<List<UserBikeStation>>?) {
        // The first attempt allows one retry.
        loadUserBikeStations(callback, true)
    }

    private fun loadUserBikeStations(callback: NornetorCallback<List<UserBikeStation>>?, canRetry: Boolean) {
        if (!accountRepository.isUserConnected) {
            // A signed-out user is treated as having no saved stations, not as an error.
            callback?.onSuccess(ArrayList())
            return
        }
        accountRepository.user?.also { user ->
            val call: Call<ArrayList<UserBikeStation>> = client.getUserBikeStations(user.id)
            call.enqueue(CommonRetrofitCallback(object :
                NornetorCallback<ArrayList<UserBikeStation>> {
                override fun onSuccess(objects: ArrayList<UserBikeStation>) {
                    // The callback waits for the local save to finish, so callers read a store
                    // that is already up to date.
                    localUserBikeStationDataSource.save(objects) {
                        callback?.onSuccess(objects)
                    }
                }

                override fun onFailure(failure: ClientFailure) {
                    // A retryable failure re-enters the whole method once, so the connection check
                    // runs again and the same callback gets the final result.
                    if (failure.isRetryable && canRetry)
                        loadUserBikeStations(callback, false)
                    else
                        callback?.onFailure(failure)
                }

            }))
        }
    }

    override fun addUserBikeStation(
        userBikeStation: UserBikeStation,
        callback: NornetorCallback<UserBikeStation>?
    ) {
        // The first attempt allows one retry.
        addUserBikeStation(userBikeStation, callback, true)
    }

    private fun addUserBikeStation(
        userBikeStation: UserBikeStation,
        callback: NornetorCallback<UserBikeStation>?,
        canRetry: Boolean
    ) {
        if (!accountRepository.isUserConnected) {
            callback?.onFailure(
                ClientFailure.failureType(
                    ClientFailure.Type.UNAUTHORIZED,
                    "User must be connected to save UserPlace"
                )
            )
            return
        }
        accountRepository.user?.also { user ->
            val call: Call<UserBikeStation> = client.createUserBikeStation(user.id, userBikeStation)
            call.enqueue(CommonRetrofitCallback(object :
                NornetorCallback<UserBikeStation> {
                override fun onSuccess(station: UserBikeStation) {
                    // The new station is added locally only after the server accepts it, and the
                    // station the server returns is stored.
                    localUserBikeStationDataSource.add(station)
                    callback?.onSuccess(station)
                }

                override fun onFailure(failure: ClientFailure) {
                    // Example: a retryable failure on the first attempt calls this method again
                    // with canRetry false. A second failure then goes to the callback.
                    if (failure.isRetryable && canRetry)
                        addUserBikeStation(userBikeStation, callback, false)
                    else
                        callback?.onFailure(failure)
                }

            }))
        }
    }

    override fun removeUserBikeStation(
        userBikeStation: UserBikeStation,
        callback: NornetorCallback<UserBikeStation>?
    ) {
        removeUserBikeStation(userBikeStation, callback, true)
    }

    private fun removeUserBikeStation(
        userBikeStation: UserBikeStation,
        callback: NornetorCallback<UserBikeStation>?,
        canRetry: Boolean
    ) {
        if (!accountRepository.isUserConnected) {
            callback?.onFailure(
                ClientFailure.failureType(
                    ClientFailure.Type.UNAUTHORIZED,
                    "User must be connected to remove UserPlace"
                )
            )
            return
        }
        // The request is addressed by the station's idBikeStation, and the response body is not
        // read.
        accountRepository.user?.also { user ->
            val call: Call<ResponseBody> = client.deleteUserBikeStation(
                user.id,
                userBikeStation.idBikeStation.toString()
            )
            call.enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
                override fun onSuccess(body: ResponseBody) {
                    // The local copy is removed only after the server confirms the delete. The
                    // caller gets back the same object it passed in.
                    localUserBikeStationDataSource.remove(userBikeStation)
                    callback?.onSuccess(userBikeStation)
                }

                override fun onFailure(failure: ClientFailure) {
                    // Follows the same single-retry rule as add and load, and re-runs the
                    // connection check first.
                    if (failure.isRetryable && canRetry)
                        removeUserBikeStation(userBikeStation, callback, false)
                    else
                        callback?.onFailure(failure)
                }

            }))
        }
    }
}
