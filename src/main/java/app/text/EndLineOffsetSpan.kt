/*
 * Moves the last line of a layout sideways when that line is ellipsized, using the offsets from
 * the ellipsis helper functions. It reserves no margin and works only by translating the canvas
 * inside the margin drawing callback. Calls without a layout or paint do nothing.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.isLineEllipsized

/**
 * Adjusts the layout for TextView with ellipsized last line. It shifts that line by the sum of
 * [startEllipsisOffset] and [endEllipsisOffset].
 */
class EndLineOffsetSpan : LeadingMarginSpan {

    /**
     * Zero keeps wrapping and indentation unchanged, so only the drawing callback has an effect.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        layout?.let {
            p?.let { paint ->
                val line = layout.getLineForOffset(start)

                // The start offset needs a left-to-right paragraph and the end offset a
                // right-to-left one, so at most one of the two is non-zero.
                if (line == layout.lineCount - 1 && layout.isLineEllipsized(line)) {
                    val offset = startEllipsisOffset(layout, line, paint) + endEllipsisOffset(layout, line, paint)

                    if (offset != 0f) {
                        c!!.translate(offset, 0f)
                    }
                }
            }
        }
    }

}
