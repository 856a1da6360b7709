// Stand-in for the span-builder library that app.markdown2.MarkdownBuilder reaches under minified
// names (a "Spanner": a SpannableStringBuilder that appends text with a list of span builders;
// Markwon has no such API and the library isn't served): the calls the app makes only. Spans.a is
// a custom span, b a foreground colour, c a relative size, d an absolute size in pixels; e appends
// text with its spans.
package io.noties.markwon.core.spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

fun interface Span {
    fun build(): Any
}

object Spans {
    fun a(builder: () -> Any): Span = Span { builder() }

    fun b(color: Int): Span = Span { ForegroundColorSpan(color) }

    fun c(proportion: Float): Span = Span { RelativeSizeSpan(proportion) }

    fun d(px: Int): Span = Span { AbsoluteSizeSpan(px) }
}

class SpannableBuilder : SpannableStringBuilder() {
    fun e(text: CharSequence, vararg spans: Span): SpannableBuilder = apply {
        val start = length
        append(text)
        spans.forEach { setSpan(it.build(), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
