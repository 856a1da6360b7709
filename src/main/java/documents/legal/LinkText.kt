/*
 * Holds a link either as a string resource id or as literal text.
 */
package documents.legal

sealed class LinkText {
    data class ResId(val url: Int) : LinkText()
    /**
     * This class shadows String, so the property must name kotlin.String in full.
     */
    data class String(val url: kotlin.String) : LinkText()
}
