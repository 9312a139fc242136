/*
 * Negotiates ALPN through the standard SSLSocket API. The requested protocol names go into the
 * socket's SSLParameters, and the negotiated name is read back, with none reported as null.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket

class Jdk9Platform : Platform() {
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        val sslParameters = socket.sslParameters
        val names = alpnProtocolNames(protocols)
            .toTypedArray<String>()
        sslParameters.applicationProtocols = names
        socket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        try {
            val protocol = socket.applicationProtocol
            // An empty string is treated the same as no negotiated protocol.
            return if (protocol == null || protocol == "") null else protocol
        } catch (ignored: UnsupportedOperationException) {
            return null
        }
    }

    companion object {
        /** True on platforms that support ALPN. */
        val supportsAlpn: Boolean = run {
            val specVersion = System.getProperty("java.specification.version")
            val majorVersionInt = specVersion?.toIntOrNull()
            // A whole number like "11" decides directly, with 9 or more meaning support. "1.8"
            // fails toIntOrNull and falls through to probing for getApplicationProtocol.
            if (majorVersionInt != null) return@run majorVersionInt >= 9
            try {
                SSLSocket::class.java.getMethod("getApplicationProtocol")
            } catch (noSuchMethodException: NoSuchMethodException) {
                return@run false
            }
            true
        }
    }
}
