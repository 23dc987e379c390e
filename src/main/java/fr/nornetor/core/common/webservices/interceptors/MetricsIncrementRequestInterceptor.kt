/*
 * Counts responses in the debug metrics session, grouped by the request type fixed at
 * construction. Backend and tiles requests go to their own counters, and itinerary requests are
 * recorded under sdkApi. Codes of 400 and above count as errors. Other responses record their code
 * and body length. Any other request type passes through uncounted, and the response is always
 * returned untouched.
 */
package fr.nornetor.core.common.webservices.interceptors

import fr.nornetor.core.common.RequestType
import fr.telronex.nornetor.debugMetrics.DebugMetricsService
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MetricsIncrementRequestInterceptor(
    private val metricsService: DebugMetricsService,
    private val requestType: RequestType,
) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (requestType == RequestType.BACKEND) {
            if (response.code >= 400) {
                metricsService.currentSession.backend.incrementError()
            } else {
                // OkHttp reports -1 when the body length is unknown, so that value is recorded as
                // is. Zero is used only when there is no body.
                metricsService.currentSession.backend
                    .increment(response.code, response.body?.contentLength()?.toInt() ?: 0)
            }
        } else if (requestType == RequestType.TILES) {
            if (response.code >= 400) {
                metricsService.currentSession.tiles.incrementError()
            } else {
                metricsService.currentSession.tiles
                    .increment(response.code, response.body?.contentLength()?.toInt() ?: 0)
            }
        } else if (requestType == RequestType.ITINERARY) {
            if (response.code >= 400) {
                metricsService.currentSession.sdkApi.incrementError()
            } else {
                metricsService.currentSession.sdkApi
                    .increment(response.code, response.body?.contentLength()?.toInt() ?: 0)
            }
        }
        return response
    }
}
