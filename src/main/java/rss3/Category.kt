/*
 * Serializable value of a category name and its domain, both nullable.
 */
package rss3

import java.io.Serializable

data class Category(
    val name: String?,
    val domain: String?
) : Serializable
