/*
 * Each build returns a new AbsoluteSizeSpan of the given size, in dip when dip is true and in
 * pixels otherwise.
 */
package spans

import android.text.style.AbsoluteSizeSpan

class AbsoluteSizeSpanBuilder(private val size: Int, private val dip: Boolean) : SpanBuilder {
	override fun build(): Any {
		return AbsoluteSizeSpan(size, dip)
	}
}
