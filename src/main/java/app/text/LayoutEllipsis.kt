/*
 * Compute how far an ellipsized line must shift so that its visible text plus the ellipsis sits
 * inside the layout width. One function handles left-to-right lines that begin left of zero, and
 * the other handles right-to-left lines whose right edge passes the width. Each returns 0 when its
 * case does not apply. Centered paragraphs get half of the free space.
 */
package app.text

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs
import textlayout.isLineEllipsized

fun startEllipsisOffset(layout: Layout, line: Int, paint: Paint = layout.paint): Float {
    val lineDirection = layout.getParagraphDirection(line)
    val left = layout.getLineLeft(line)

    if (layout.isLineEllipsized(line) && lineDirection == Layout.DIR_LEFT_TO_RIGHT && left < 0) {
        val ellipsized = with(layout) {
            // Visible width: from the line's left edge to the ellipsis start, plus one ellipsis
            // character measured with the given paint.
            getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) - left + paint.measureText("\u2026")
        }

        return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            val diff = (layout.width - ellipsized) / 2f
            abs(left) + diff
        } else {
            // Example: left -20, width 100, visible 80 gives 20 + 20 = 40; when centered the
            // result is 20 + 10 = 30.
            val diff = layout.width - ellipsized
            abs(left) + diff
        }
    }
    return 0f
}

fun endEllipsisOffset(layout: Layout, line: Int, paint: Paint = layout.paint): Float {
    if (layout.isLineEllipsized(line)) {
        val lineDirection = layout.getParagraphDirection(line)

        if (lineDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val ellipsized = with(layout) {
                // Mirror of the left-to-right case, measured from the right edge back to the
                // ellipsis start.
                getLineRight(line) - getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) + paint.measureText("\u2026")
            }

            return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                val left = layout.width - layout.getLineRight(line)
                val diff = (layout.width - ellipsized) / 2f
                left - diff
            } else {
                val space = layout.width - layout.getLineRight(line)
                val diff = layout.width - ellipsized
                space - diff
            }
        }
    }

    return 0f
}
