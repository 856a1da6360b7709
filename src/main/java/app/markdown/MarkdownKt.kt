/*
 * Creates a MarkdownRenderer and runs the given setup block on it before returning it.
 */
package app.markdown

fun buildMarkdown(init: MarkdownRenderer.() -> Unit = { }): MarkdownRenderer {
	val diagram = MarkdownRenderer()
	diagram.init()
	return diagram

}
