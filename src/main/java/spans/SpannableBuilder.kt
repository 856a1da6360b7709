/*
 * Extends SpannableStringBuilder so that edits chain with a SpannableBuilder return type. Null
 * text passed to append, insert and replace is skipped rather than handed to the parent, except in
 * the ranged append. fullAppendSpans appends text and covers exactly the new range with one span
 * from each holder.
 */
package spans

import android.text.SpannableStringBuilder

class SpannableBuilder(text: CharSequence?) : SpannableStringBuilder(text) {
	constructor() : this("")

	fun applySpans(start: Int, end: Int, vararg spans: SpanHolder): SpannableBuilder {
		for (f in spans) {
			// Reading span builds a new object each time, so one holder can be reused across
			// ranges without two ranges sharing a span.
			this.setSpan(f.span, start, end, 0)
		}
		return this
	}

	fun fullAppendSpans(text: CharSequence?, vararg spans: SpanHolder): SpannableBuilder {
		if (text != null) {
			// The length is captured before appending, so if the length is 5 and "abc" is
			// appended, the spans cover 5 to 8.
			val currentLength = length
			append(text)
			// Null text skips both the append and the spans, so a null text never creates an empty
			// span.
			applySpans(currentLength, length, *spans)
		}
		return this
	}

	override fun append(c: Char): SpannableBuilder {
		super.append(c)
		return this
	}

	override fun append(cs: CharSequence?): SpannableBuilder {
		if (cs != null) {
			super.append(cs)
		}
		return this
	}

	override fun append(cs: CharSequence?, start: Int, end: Int): SpannableBuilder {
		super.append(cs, start, end)
		return this
	}

	override fun append(
		text: CharSequence?,
		what: Any,
		flags: Int
	): SpannableBuilder {
		if (text != null) {
			super.append(text, what, flags)
		}
		return this
	}

	override fun delete(start: Int, end: Int): SpannableBuilder {
		super.delete(start, end)
		return this
	}

	override fun get(index: Int): Char {
		return superCharAt(index)
	}

	/**
	 * Reads the parent's length through superLength, so fullAppendSpans sees the true length after
	 * each append.
	 */
	override val length: Int
		get() = superLength()

	fun superLength(): Int {
		return super.length
	}


	fun superCharAt(where: Int): Char {
		return super.get(where)
	}

	override fun insert(where: Int, tb: CharSequence?): SpannableBuilder {
		if (tb != null) {
			super.insert(where, tb)
		}
		return this
	}

	override fun replace(start: Int, end: Int, tb: CharSequence?): SpannableBuilder {
		if (tb != null) {
			super.replace(start, end, tb)
		}
		return this
	}

	override fun replace(
		start: Int,
		end: Int,
		tb: CharSequence?,
		tbstart: Int,
		tbend: Int
	): SpannableBuilder {
		if (tb != null) {
			super.replace(start, end, tb, tbstart, tbend)
		}
		return this
	}
}
