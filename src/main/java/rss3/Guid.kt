/*
 * Serializable value of an identifier string plus a nullable isPermaLink flag.
 */
package rss3

import java.io.Serializable

data class Guid(
    val value: String?,
    val isPermaLink: Boolean?
) : Serializable
