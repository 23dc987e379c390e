package fr.nornetor.core.common.webservices;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The TLS socket factory of the app's HTTP clients, checking certificates with
 * NornetorTrustManager.
 */
public class NornetorSSLSocketFactory {

    private static SSLSocketFactory instance;

    public static synchronized SSLSocketFactory getInstance() throws Exception {
        if (instance == null) {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new NornetorTrustManager()}, null);
            instance = context.getSocketFactory();
        }
        return instance;
    }
}
