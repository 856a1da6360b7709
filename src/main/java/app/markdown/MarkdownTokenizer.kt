package app.markdown

import android.text.TextUtils
import java.util.Stack

object MarkdownTokenizer {

	fun splitByTokens(data: String): List<String> {
		val tokens =
			MarkdownToken
				.entries
				.mapNotNull { token ->
					token.escapedToken
				}
				.joinToString(separator = "|")

		// Zero-width splits around each marker keep markers as pieces: "a **b** c" gives ["a ",
		// "**", "b", "**", " c"].
		val tokenPattern = Regex("((?=$tokens)|(?<=$tokens))")

		return data.split(tokenPattern)
	}

	fun assignTokens(data: List<String>): List<Pair<String, MarkdownToken>> {
		val results = mutableListOf<Pair<String, MarkdownToken>>()
		val tokenStack = Stack<MarkdownToken>()

		val rules = MarkdownToken.entries.filter { it != MarkdownToken.Normal }
		val tokens = rules.map(MarkdownToken::token)

		// Normal is never in tokens, so it is never popped and peek always finds an entry.
		tokenStack.push(MarkdownToken.Normal)

		var textBuffer = ""
		data.forEach { test ->
			val tokenIndex = tokens.indexOf(test)

			// If this isn't a token, keep it in textBuffer for later
			if (tokenIndex == -1) {
				textBuffer += test
			} else {
				// If this is a token, add textBuffer to the results
				val token = rules[tokenIndex]
				val top = tokenStack.peek()
				// Adjacent markers add a segment with empty text.
				results.add(textBuffer to top)

				// A token equal to the top closes it, any other opens a new one
				if (token == top) {
					tokenStack.pop()
				} else {
					tokenStack.push(token)
				}

				// clear the buffer
				textBuffer = ""
			}
		}

		// Add any left over text to the results
		val top = tokenStack.peek()
		// Trailing text keeps any style left unclosed; an empty remainder is skipped.
		if (!TextUtils.isEmpty(textBuffer) && top != null) {
			results.add(textBuffer to top)
		}

		return results
	}
}
