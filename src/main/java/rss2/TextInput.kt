/*
 * Serializable record of a channel's text input box; each of its four fields may be null.
 */
package rss2

import java.io.Serializable

data class TextInput(
    val title: String?,
    val description: String?,
    val name: String?,
    val link: String?
): Serializable
