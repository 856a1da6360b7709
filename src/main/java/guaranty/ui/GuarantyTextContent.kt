package guaranty.ui

import android.graphics.Typeface

/**
 * Конфигурация текстового контента.
 */
data class GuarantyTextContent(
    val content: String,
    val color: Int,
    val size: Float,
    val font: Typeface
)
