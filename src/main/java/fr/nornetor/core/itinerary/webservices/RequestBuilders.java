/*
 * Starts each request with the SDK API key, an Android source marker and a JSON Accept header.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.NornetorSdk;

import okhttp3.Request;

public class RequestBuilders {

    public static Request.Builder common() {
        return new Request.Builder()
                .header("Api-Key", NornetorSdk.getApiKey())
                .header("Source", "Android")
                .header("Accept", "application/json");
    }
}
