/*
 * Builds a foreground colour span when type is FOREGROUND (0) and a background colour span for any
 * other type value.
 */
package spans

import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

class ColorSpanBuilder(private val type: Int, private val color: Int) : SpanBuilder {
	companion object {
		const val FOREGROUND = 0
	}

	override fun build(): Any {
		when (type) {
			FOREGROUND -> return ForegroundColorSpan(color)
		}
		return BackgroundColorSpan(color)
	}
}
