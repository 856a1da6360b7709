/*
 * Holds the font, size and color values for a dialog's title and subtitle text.
 */
package app.dialog.config

import android.graphics.Typeface

data class DialogGuarantyConfigurator(
    val titleFont: Typeface,
    val titleSize: Float,
    val titleColor: Int,
    val subtitleFont: Typeface,
    val subtitleSize: Float,
    val subtitleColor: Int
)
