/*
 * Builds a trust manager that hands every certificate check, and the list of accepted issuers, to
 * the platform's own X509 trust manager. That delegate is found once in the constructor and kept
 * in a final field. Construction fails with IllegalStateException when the default factory offers
 * no X509 trust manager, so any instance always has a delegate.
 */
package fr.nornetor.core.common.webservices;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts what the platform trusts: every check goes to the system's default trust manager.
 */
public class NornetorTrustManager implements X509TrustManager {

    private final X509TrustManager platform;

    public NornetorTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store instead of one
        // supplied by the app.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Only the first X509TrustManager in the factory's list is kept; any later ones are
        // ignored.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) throw new IllegalStateException("No X509TrustManager on this platform");
        platform = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
