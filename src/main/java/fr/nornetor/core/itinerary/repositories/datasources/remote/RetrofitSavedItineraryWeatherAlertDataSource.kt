/*
 * Calls a remote service through a Retrofit-built client to load, create, update and remove
 * weather alerts on a saved itinerary of the signed-in user. The client is made once in init. Each
 * operation first asks the account repository whether a user is connected and for that user's id.
 * It then queues an asynchronous call, addressed by the user id and the alert's saved itinerary
 * id, and passes its success or failure to the optional callback through CommonRetrofitCallback.
 * If no user is connected, or the user or its id is null, the method returns without a network
 * call and without calling the callback.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.util.ArrayList

class RetrofitSavedItineraryWeatherAlertDataSource(restAdapter: Retrofit, accountRepository: AccountRepository) : RemoteSavedItineraryWeatherAlertDataSource {

    /**
     * Retrofit's implementation of SavedItineraryWeatherAlertContract, made once and used for
     * every request of this instance.
     */
    private var client: SavedItineraryWeatherAlertContract

    /**
     * Read on each call rather than cached, so a sign-in or sign-out between calls changes which
     * user id is used, or stops the call.
     */
    private var accountRepository: AccountRepository


    init {
        this.client = restAdapter.create(SavedItineraryWeatherAlertContract::class.java)
        this.accountRepository = accountRepository
    }

    /**
     * Loads every alert of one saved itinerary for the current user; the list from the server is
     * handed to the callback unchanged.
     */
    override fun loadForItinerary(itineraryId: Long, callback: NornetorCallback<List<SavedItineraryWeatherAlert>>?) {
        if (!accountRepository.isUserConnected) {
            return
        }

        // If the user or its id is null, the let block is skipped and nothing is sent.
        accountRepository.user?.id?.let { id ->
            client.loadForItinerary(id, itineraryId).enqueue(CommonRetrofitCallback<ArrayList<SavedItineraryWeatherAlert>>(object : NornetorCallback<ArrayList<SavedItineraryWeatherAlert>> {
                override fun onSuccess(weatherAlerts: ArrayList<SavedItineraryWeatherAlert>) {
                    callback?.onSuccess(weatherAlerts)
                }

                override fun onFailure(failure: ClientFailure) {
                    callback?.onFailure(failure)
                }
            }))
        }
    }

    /**
     * The request is addressed by the alert's own savedItineraryId, so that field must be set
     * before calling.
     */
    override fun create(weatherAlert: SavedItineraryWeatherAlert, callback: NornetorCallback<SavedItineraryWeatherAlert>?) {
        if (!accountRepository.isUserConnected) {
            return
        }
        accountRepository.user?.id?.let { id ->
            client.create(id, weatherAlert.savedItineraryId,  weatherAlert).enqueue(CommonRetrofitCallback(object : NornetorCallback<SavedItineraryWeatherAlert> {
                override fun onSuccess(response: SavedItineraryWeatherAlert) {
                    // The server's response, which carries the assigned id, is passed back to
                    // callers.
                    callback?.onSuccess(response)
                }

                override fun onFailure(failure: ClientFailure) {
                    callback?.onFailure(failure)
                }
            }))
        }
    }

    /**
     * Addresses the alert by its savedItineraryId and id, so both must be set, as on an alert
     * returned earlier by create or loadForItinerary.
     */
    override fun update(weatherAlert: SavedItineraryWeatherAlert, callback: NornetorCallback<SavedItineraryWeatherAlert>?) {
        if (!accountRepository.isUserConnected) {
            return
        }

        accountRepository.user?.id?.let { id ->
            client.update(id, weatherAlert.savedItineraryId, weatherAlert.id, weatherAlert).enqueue(CommonRetrofitCallback(object : NornetorCallback<SavedItineraryWeatherAlert> {
                override fun onSuccess(response: SavedItineraryWeatherAlert) {
                    // The response is ignored and the alert that was sent is echoed
                    // back.
                    callback?.onSuccess(weatherAlert)
                }

                override fun onFailure(failure: ClientFailure) {
                    callback?.onFailure(failure)
                }
            }))
        }
    }

    /**
     * The server answers with a raw body that is never read; success only means the delete call
     * completed.
     */
    override fun remove(weatherAlert: SavedItineraryWeatherAlert, callback: NornetorCallback<SavedItineraryWeatherAlert>?) {
        if (!accountRepository.isUserConnected) {
            return
        }

        accountRepository.user?.id?.let { id ->
            client.delete(id, weatherAlert.savedItineraryId,  weatherAlert.id ).enqueue(CommonRetrofitCallback(object :
                NornetorCallback<ResponseBody> {
                // The removed alert, not the body, is given to the callback so the caller knows
                // which alert went away.
                override fun onSuccess(body: ResponseBody) {
                    callback?.onSuccess(weatherAlert)
                }

                override fun onFailure(failure: ClientFailure) {
                    callback?.onFailure(failure)
                }
            }))
        }
    }
}
