/*
 * Turns markdown-like text into a styled AnnotatedString. The tokenizer splits the input and tags
 * each piece with a token. Each piece is appended with a span style built from the options
 * registered for its token. Then every annotation processor runs over the builder with the joined
 * plain text, so its offsets line up with the appended text.
 */
package app.markdown

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.R

class MarkdownRenderer {

	sealed class TextOption {
		data class TextOptionFont(val fontFamily: FontFamily) : TextOption()
		data class TextOptionSize(val size: TextUnit) : TextOption()
		data class TextOptionColor(val color: Color) : TextOption()
	}

	/**
	 * Bold font for strong emphasis is the only style present before any addOption call.
	 */
	private val defaultOptions = mapOf(
			MarkdownToken.StrongEmphasis to mutableListOf<TextOption>(TextOption.TextOptionFont(Font(R.font.bold).toFontFamily()))
	)
	private val tokenOptions = defaultOptions.toMutableMap()
	private var processors: List<AnnotationProcessor> = emptyList()

	fun addOption(
			token: MarkdownToken,
			option: TextOption,
	): MarkdownRenderer {
		if (tokenOptions.containsKey(token)) {
			// Options pile up per token, but appendSegment reads only the first option of each
			// kind, so adding a second font, size or color for the same token has no effect.
			tokenOptions[token]?.add(option)
		} else {
			tokenOptions[token] = mutableListOf(option)
		}
		return this
	}

	fun render(data: String): AnnotatedString {
		val tokens = MarkdownTokenizer.assignTokens(MarkdownTokenizer.splitByTokens(data))
		return buildAnnotatedString {
			tokens.forEach { (text, token) ->
				val options = tokenOptions[token] ?: emptyList()
				appendSegment(text, options)
			}
			processors.forEach { processor ->
				processor.apply(
						this,
						tokens.joinToString("") { it.first })
			}
		}
	}

	fun setAnnotationProcessors(vararg annotationProcessor: AnnotationProcessor): MarkdownRenderer {
		this.processors = annotationProcessor.toList()
		return this
	}

	/**
	 * A missing size or color falls back to Unspecified and a missing font to null, so those
	 * attributes come from the surrounding style.
	 */
	private fun AnnotatedString.Builder.appendSegment(text: String, options: List<TextOption>) {
		withStyle(
			SpanStyle(
				fontSize = (options.filterIsInstance<TextOption.TextOptionSize>()
					.firstOrNull()?.size ?: TextUnit.Unspecified),
				fontFamily = options.filterIsInstance<TextOption.TextOptionFont>()
					.firstOrNull()?.fontFamily,
				color = (options
					.filterIsInstance<TextOption.TextOptionColor>()
					.firstOrNull()
					?.color
					?: Color.Unspecified)
			)
		) {
			append(text)
		}
	}
}
