package app.markdown2

import app.markdown.MarkdownToken

/*
 * Markdown "helper" functions for building strings
 *
 * These "helper" functions mark strings with "flags" that are then
 * broken down into markdown tokens during tokenizing
 */

/**
 * Mark a string as bold
 * @receiver String
 */
inline fun String.bold() = MarkdownToken.StrongEmphasis.token + this + MarkdownToken.StrongEmphasis.token

/**
 * Mark a string as code
 * @receiver String
 */
inline fun String.code() = MarkdownToken.Code.token + this + MarkdownToken.Code.token
