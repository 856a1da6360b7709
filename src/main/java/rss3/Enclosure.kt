/*
 * Serializable value of an enclosure's url, length and type, each nullable.
 */
package rss3

import java.io.Serializable

data class Enclosure(
    val url: String?,
    val length: Long?,
    val type: String?
) : Serializable
