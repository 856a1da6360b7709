/*
 * Markdown markers in literal and regex-escaped form. Normal has neither.
 */
package app.markdown

enum class MarkdownToken(val token: String? = null, val escapedToken: String? = null) {
	Normal,
	Italic("_", "_"),
	StrongEmphasis("**", "\\*\\*"),
	Code("`", "`")
}
