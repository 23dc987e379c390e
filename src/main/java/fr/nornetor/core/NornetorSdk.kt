/*
 * Creates the SDK's itinerary client and navigation manager from an API key, client options and
 * handlers. Both are built lazily on first access, with the manager built on top of the client.
 * Each one receives whichever handlers the instance properties hold at that moment.
 */
package fr.nornetor.core

import fr.nornetor.core.exceptions.DefaultExceptionHandler
import fr.nornetor.core.exceptions.ExceptionHandler
import fr.nornetor.core.itinerary.clients.ClientOptions
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.MultiPlatformItineraryClient
import fr.nornetor.core.logs.DefaultLogHandler
import fr.nornetor.core.logs.LogHandler
import fr.nornetor.core.navigation.NavigationManager

class NornetorSdk(
    val apiKey: String,
    exceptionHandler: ExceptionHandler = DefaultExceptionHandler(),
    logHandler: LogHandler = DefaultLogHandler(),
    val clientOptions: ClientOptions = ClientOptions()
) {
    var exceptionHandler: ExceptionHandler = exceptionHandler

    var logHandler: LogHandler = logHandler

    /**
     * Copies the handlers into the shared companion fields, so the most recently constructed
     * instance wins. Reassigning the instance properties later does not update these fields.
     */
    init {
        NornetorSdk.logHandler = logHandler
        NornetorSdk.exceptionHandler = exceptionHandler
    }

    val itineraryClient: ItineraryClient by lazy {
        MultiPlatformItineraryClient(
            apiKey,
            clientOptions,
            makeItineraryClient(clientOptions),
            exceptionHandler,
            logHandler
        )
    }

    val navigationManager: NavigationManager by lazy { getNavigationManager(itineraryClient) }

    fun getNavigationManager(itineraryClient: ItineraryClient): NavigationManager {
        return NavigationManager.getInstance(itineraryClient, exceptionHandler, logHandler)
    }

    companion object {
        var logHandler: LogHandler = DefaultLogHandler()
        var exceptionHandler: ExceptionHandler = DefaultExceptionHandler()
    }
}
