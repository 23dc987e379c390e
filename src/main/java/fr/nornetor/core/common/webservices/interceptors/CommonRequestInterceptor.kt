/*
 * OkHttp interceptor that adds common headers to every outgoing request and reacts to unauthorized
 * responses. It copies the request and adds the account token only when the request has no
 * Authorization header. It then sets source, API key, version, language and Accept headers before
 * passing the request on. IO errors propagate, while other exceptions are reported and replaced by
 * a synthetic 500 response. A 401 clears the stored user and asks for the authentication screen in
 * a background coroutine, and the response is still returned unchanged.
 */
package fr.nornetor.core.common.webservices.interceptors

import android.content.Context
import fr.nornetor.NativeConfig
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.LocaleUtils
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Strings
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.injects.modules.CoroutineModule
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_
import fr.nornetor.views.events.ShowRootPlusFragmentEvent
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Ajoute au header les infos suivantes : version de l'application, langue du système,  token
 */
class CommonRequestInterceptor(
    private val context: Context,
    private val logger: Logs?,
    private val accountRepository: AccountRepository,
    private val nativeConfig: NativeConfig,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The builder keeps the original request's headers. The header() calls below replace any
        // value with the same name, while addHeader appends one.
        val builder = chain.request().newBuilder()
        // On ajoute le token s'il n'est pas vide
        if (!Strings.isNullOrEmpty(accountRepository.authorizationToken) && Strings.isNullOrEmpty(
                chain.request().header("Authorization")
            )
        ) {
            val token = accountRepository.authorizationToken
            // The token is read a second time, so this check covers the value that is actually
            // added.
            if (token != null) {
                builder.addHeader("Authorization", token)
            }
        }

        // header lcdm
        builder.header("Source", "Android")
        builder.header("Api-Key", nativeConfig.nornetorApiKey)

        // version de l'application
        val appVersion = AppUtils.getVersion(context)
        builder.header("Version", appVersion)

        // langue du système au format ISO 639-1
        val systemLanguage: String =
            LocaleUtils.localToISO639_1(LocaleUtils.getSystemLocale())
        builder.header("Accept-Language", systemLanguage)

        // format des données
        builder.header("Accept", "application/json")
        var response: Response
        try {
            response = chain.proceed(builder.build())
        } catch (e: IOException) {
            // IOException is rethrown as is, so network failures still fail the call instead of
            // being turned into the synthetic 500 below.
            throw e
        } catch (e: Exception) {
            ExceptionsHandler.handle(e, "Error when calling URL : " + chain.request().url)
            // The body is the exception text in braces, such as "{java.lang.IllegalStateException:
            // ...}", with no media type.
            response = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_2)
                .code(500)
                .message("")
                .body("{$e}".toResponseBody(null))
                .build()
        }
        // The coroutine runs unsetUser before posting the event. Launching it means the response
        // is returned without waiting for either step.
        if (response.code == 401) {
            // If unauthorized : remove token/user to launch login process again
            CoroutineModule.provideSupervisorScope().launch {
                accountRepository.unsetUser()
                AppBusOtto.bus
                    .post(ShowRootPlusFragmentEvent(MyAccountAuthenticationFragment_.builder().build()))
            }
        }
        return response
    }
}
