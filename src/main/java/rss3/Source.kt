/*
 * Serializable pair of a nullable title and url, held in an item's source field.
 */
package rss3

import java.io.Serializable

data class Source(
    val title: String?,
    val url: String?
) : Serializable
