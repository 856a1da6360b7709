package tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * Common TLS socket adapter interface.
 */
internal interface TlsSocketAdapter {

    /**
     * Returns whether this adapter supports the given socket.
     */
    fun isSupported(sslSocket: SSLSocket): Boolean

    /**
     * Returns whether ALPN is supported.
     */
    fun isAlpnSupported(): Boolean

    /**
     * Returns the negotiated protocol or null.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Configures the TLS protocol presence and hostname and attaches TLS extensions to the socket.
     */
    fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )
}
