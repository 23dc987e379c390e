/*
 * Receives deep-link results that are delivered later instead of being returned directly.
 */
package fr.nornetor.services.deeplink;

public interface DeepLinkListener {
    void onReceiveDeeplinkData(DeepLinkData deepLinkData);
}
