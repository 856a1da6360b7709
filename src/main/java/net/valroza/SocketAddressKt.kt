package net.valroza

import java.net.InetSocketAddress
import java.net.SocketAddress

// Falls back to the resolved address's host name, then to an empty string.
fun SocketAddress.getHostname(): String {
    return (this as? InetSocketAddress)?.hostName
        ?: (this as? InetSocketAddress)?.address?.hostName
        ?: ""
}

/**
 * Returns 0 for non-inet addresses, which is indistinguishable from an explicit port 0.
 */
fun SocketAddress.getPort(): Int {
    return (this as? InetSocketAddress)?.port ?: 0
}
