/*
 * Converts sizes between pixels, dp and sp using display density.
 */
package app.text2

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Int.dp(): Float {
	// Pixels to dp, e.g. 300 px at density 2 gives 150.
	return this / Resources.getSystem().displayMetrics.density
}

fun Float.px(): Int {
	// The result is truncated, e.g. 10.5 at density 1.5 gives 15.
	return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Float.spToPx(context: Context): Int {
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_SP,
		this, context.resources.displayMetrics
	).toInt()
}
