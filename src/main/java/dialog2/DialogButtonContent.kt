/*
 * Look and optional action for one dialog button, with separate colours for the disabled state.
 */
package dialog2

import android.graphics.Typeface

data class DialogButtonContent(
		val title: Int,
		val titleColor: Int,
		val disableTitleColor: Int,
		val size: Float,
		val font: Typeface,
		val color: Int,
		val disableColor: Int,
		var completion: (() -> Unit)?,
		val height: Float = 0F,
		var ratio: Float = 0.5F,
		val testId: String? = null
)
