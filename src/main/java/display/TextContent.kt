/*
 * Text list entries: a title given as a string resource id, or literal text.
 */
package display

sealed class TextContent {
    data class Title(val stringResId: Int) : TextContent()

    data class Description(val text: String) : TextContent()
}
