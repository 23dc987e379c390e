/*
 * Builds API URLs under a process-wide host string, so every client shares one server setting.
 */
package fr.nornetor.core.itinerary.webservices;

import okhttp3.HttpUrl;

public class NornetorApiUrlBuilder {
    static public String server_host = "https://backend.routing.example";

    public NornetorApiUrlBuilder(){
    }
    public NornetorApiUrlBuilder(String server_host){
        // Writes the static host, so the change affects all builders and every later base call.
        this.server_host = server_host;
    }

    public static HttpUrl.Builder base(String api_version, String endpoint) {
        // Keeps the host's scheme, host, port and path, then appends api, version and endpoint:
        // base("v2", "computedroutes") gives .../api/v2/computedroutes.
        HttpUrl base = HttpUrl.parse(server_host);
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme(base.scheme()).host(base.host()).port(base.port());
        for (String it : base.pathSegments()) {
           builder.addPathSegment(it);
        }
        builder.addPathSegment("api");
        builder.addPathSegment(api_version);
        builder.addPathSegment(endpoint);
        return builder;
    }

}
