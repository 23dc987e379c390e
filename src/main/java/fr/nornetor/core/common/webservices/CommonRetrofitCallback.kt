/*
 * Adapts a Retrofit Callback to a NornetorCallback, passing on either the response body or a
 * ClientFailure. The Hilt singleton component supplies the repositories through an entry point,
 * because the class is built with plain constructors and not injected. The secondary constructor
 * replaces the application context, which is later used for the connectivity check on transport
 * errors. When the callback is null, results are dropped.
 */
package fr.nornetor.core.common.webservices

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource
import fr.nornetor.injects.base.BaseApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class CommonRetrofitCallback<T>(callback: NornetorCallback<T>?) : Callback<T> {

    @JvmField
    var context: Context = BaseApplication.getAppContext()
    var callback: NornetorCallback<T>? = callback
    var accountRepository: AccountRepository
    var remoteUserDataSource: RemoteUserDataSource

    init {
        // The entry point always uses the application context, even when another context is passed
        // to the secondary constructor.
        val entryPoint =
            EntryPoints.get(BaseApplication.getAppContext(), CommonRetrofitCallbackEntryPoint::class.java)
        accountRepository = entryPoint.getAccountManager()
        remoteUserDataSource = entryPoint.getUserClient()
    }

    constructor(context: Context, callback: NornetorCallback<T>?) : this(callback) {
        this.context = context
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {

        /* Ok */
        if ((response.isSuccessful) || response.code() == 304) {
            callback?.onSuccess(response.body())
            return
        }

        callback?.onFailure(ClientFailure.fromRetrofitResponse(response))
    }

    override fun onFailure(call: Call<T>, error: Throwable) {
        // This context decides whether a transport error is reported as INTERNET_NOT_AVAILABLE.
        callback?.onFailure(ClientFailure.fromRetrofitFailure(context, error))
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CommonRetrofitCallbackEntryPoint {
        fun getAccountManager(): AccountRepository
        fun getUserClient(): RemoteUserDataSource

    }

}
