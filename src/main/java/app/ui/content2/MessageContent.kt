/*
 * Text passes its data to the base; Markdown passes 0 and holds an optional builder block.
 */
package app.ui.content2

import app.markdown2.MarkdownBuilder

sealed class MessageContent(private val data: Int) {
    data class Markdown(
        var data: Int = 0,
        var configuration: (MarkdownBuilder.() -> Unit)? = null
    ) : MessageContent(data = 0)
    data class Text(val data: Int): MessageContent(data = data)

}
