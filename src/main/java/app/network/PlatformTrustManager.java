/*
 * X509TrustManager that hands every check to the platform default trust manager, which is looked
 * up once per instance from the system trust store. Certificate failures from the delegate
 * propagate as the checked CertificateException even though these method signatures declare none.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager = platformTrustManager();

    @Override 
    public void checkClientTrusted(X509Certificate[] certificates, String authType) {
        try {
            platformTrustManager.checkClientTrusted(certificates, authType);
        } catch (CertificateException e) {
            // The type argument makes rethrow's declared throws clause unchecked, so the original
            // CertificateException passes through unwrapped.
            throw PlatformTrustManager.<RuntimeException>rethrow(e);
        }
    }

    @Override 
    public void checkServerTrusted(X509Certificate[] certificates, String authType) {
        try {
            platformTrustManager.checkServerTrusted(certificates, authType);
        } catch (CertificateException e) {
            throw PlatformTrustManager.<RuntimeException>rethrow(e);
        }
    }

    @Override 
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    /**
     * Initializing the factory with a null KeyStore loads the system default trust anchors. The
     * first X509TrustManager in the returned array becomes the delegate.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // A failure here surfaces while a PlatformTrustManager is being constructed, so no instance
            // exists without a delegate.
            throw new IllegalStateException(e);
        }
        // This line is reached only when the factory yields no X509TrustManager, and it fails
        // construction in the same way.
        throw new IllegalStateException("No X509TrustManager available");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
