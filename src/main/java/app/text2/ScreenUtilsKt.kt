/*
 * Reads the platform's navigation bar height in dp.
 */
package app.text2

import android.content.Context

fun Context.navigationBarHeightDp(): Float {
	val resources = this.resources
	val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
	return if (resourceId > 0) {
		val size = resources.getDimensionPixelSize(resourceId)
		size.dp()
	} else {
		// Falls back to 48 dp when the dimen resource is not found.
		16f + 32F
	}
}
