/*
 * Serializable record of a channel's cloud registration settings; every field may be null.
 */
package rss2

import java.io.Serializable

data class Cloud(
    val domain: String?,
    val port: Int?,
    val path: String?,
    val registerProcedure: String?,
    val protocol: String?
): Serializable
