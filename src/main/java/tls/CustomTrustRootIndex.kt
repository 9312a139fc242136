/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by calling the given Method on it with the
 * certificate being checked. Equality and hash code combine the trust manager and the Method, so
 * indexes built from the same pair compare equal and hash alike. toString prints both of them.
 */
package tls

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Looks up the trusted issuer of a certificate by reflectively calling a lookup method
 * of the given trust manager.
 */
class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTrustRootIndex) return false
        return trustManager == other.trustManager &&
                findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            // The value returned by the method is taken as a TrustAnchor, and its trusted
            // certificate is returned as the issuer.
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            return trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // An access failure means the Method cannot be called at all, so it is raised as an
            // AssertionError rather than treated as no match.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the lookup itself is read as no trusted issuer.
            return null
        }
    }

    override fun hashCode(): Int {
        // For example, a manager hash of 2 and a method hash of 5 give 31*2+5 = 67.
        return 31 * trustManager.hashCode() +
                findByIssuerAndSignatureMethod.hashCode()
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(" +
                "trustManager=$trustManager, " +
                "findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
