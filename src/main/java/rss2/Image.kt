/*
 * Serializable record of a channel image whose fields, including height and width, may be null.
 */
package rss2

import java.io.Serializable

data class Image(
    val link: String?,
    val title: String?,
    val url: String?,
    val description: String?,
    val height: Int?,
    val width: Int?
): Serializable
