/*
 * Resolves the Firebase Dynamic Link carried by an incoming Intent, passes its URL as a string to
 * NornetorHttpDeepLinkIntents.parse, and gives any DeepLinkData produced to the optional listener.
 */
package fr.nornetor.services.deeplink

import android.content.Intent

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import fr.nornetor.core.utils.ExceptionsHandler

class NornetorFirebaseDeepLinkIntents {

    fun parse(
        deepLinkManager: DeepLinkManager,
        intent: Intent,
        deepLinkListener: DeepLinkListener?
    ) {
        try {
            // The lookup completes later, so parse returns first, and the try only covers starting
            // the request, not the success callback.
            Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener { dynamicLink ->
                    // Get deep link from result (may be null if no link is found)
                    val deepLink =
                        if (dynamicLink != null) dynamicLink.link else null
                    val data: DeepLinkData? =
                        NornetorHttpDeepLinkIntents.parse(deepLinkManager, deepLink.toString())
                    if (data != null) deepLinkListener?.onReceiveDeeplinkData(data)
                }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
