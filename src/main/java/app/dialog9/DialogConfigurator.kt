/*
 * Holds typefaces, sizes and colors for a dialog's title and message, plus the buttons' height.
 */
package app.dialog9

import android.graphics.Typeface

data class DialogConfigurator(
    val titleFont: Typeface,
    val titleSize: Float,
    val titleColor: Int,
    val messageFont: Typeface,
    val messageSize: Float,
    val messageColor: Int,
    val buttonsHeight: Float
)
