/*
 * Text and styling for one detail row; the colours are colour resource ids and the sizes are in
 * sp.
 */
package guaranty.ui

import android.graphics.Typeface

data class GuarantyDetailContent(
    val title: String,
    val titleColor: Int,
    val titleSize: Float,
    val titleFont: Typeface,
    val content: String,
    val contentColor: Int,
    val contentSize: Float,
    val contentFont: Typeface
)
