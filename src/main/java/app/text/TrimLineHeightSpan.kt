/*
 * Forces lines within a character range to one fixed height by rewriting the ascent and descent
 * the layout passes to chooseHeight. The first accepted call computes the target metrics from that
 * line's font and caches them, so later lines reuse them. The first line can keep the font's own
 * ascent and the last line its own descent instead of the padded values. extraTop and extraBottom
 * hold the difference between the font's and the applied values at those two ends. copyForLine
 * creates an uncached span for another range with the same height, ratio and bottom trimming.
 */
package app.text

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Applies [lineHeight] to the lines from [startIndex] to [endIndex], optionally trimming the top
 * of the first line and the bottom of the last line.
 */
class TrimLineHeightSpan(
    private val lineHeight: Float,
    private val startIndex: Int,
    private val endIndex: Int,
    private val trimFirstLineTop: Boolean,
    val trimLastLineBottom: Boolean,
    private val topRatio: Float,
) : LineHeightSpan {
    var extraTop = 0
        private set
    var extraBottom = 0
        private set
    /**
     * Int.MIN_VALUE means not yet computed, and chooseHeight tests only firstLineTop for it.
     */
    private var firstLineTop = Int.MIN_VALUE
    private var defaultTop = Int.MIN_VALUE
    private var defaultBottom = Int.MIN_VALUE
    private var lastLineBottom = Int.MIN_VALUE

    init {
        check(topRatio in 0f..1f || topRatio == -1f) { "topRatio should be in [0..1] range or -1" }
    }

    fun copyForLine(
        startIndex: Int,
        endIndex: Int,
        trimFirstLineTop: Boolean
    ): TrimLineHeightSpan {
        return TrimLineHeightSpan(
            lineHeight,
            startIndex,
            endIndex,
            trimFirstLineTop,
            trimLastLineBottom,
            topRatio
        )
    }

    private fun applyMetrics(fontMetricsInt: Paint.FontMetricsInt) {
        val currentHeight = fontMetricsInt.fontHeight()
        val roundedLineHeight = ceil(lineHeight.toDouble()).toFloat().toInt()
        val diff = roundedLineHeight - currentHeight
        // -1 takes the top ratio from the font's own ascent
        val ratio = if (topRatio == -1f) {
            abs(fontMetricsInt.ascent.toFloat()) / fontMetricsInt.fontHeight()
        } else {
            topRatio
        }
        // When growing, ratio is the share added on top. Example: ascent -16, descent 4, height
        // 30, ratio 0.5 gives diff 10, diffTop 5, bottom 9, top -21.
        val diffTop = if (diff <= 0) {
            ceil((diff * ratio).toDouble())
        } else {
            ceil((diff * (1f - ratio)).toDouble())
        }.toFloat().toInt()
        val baseline = diffTop + fontMetricsInt.descent
        defaultBottom = baseline
        defaultTop = defaultBottom - roundedLineHeight
        firstLineTop = if (trimFirstLineTop) {
            fontMetricsInt.ascent
        } else {
            defaultTop
        }
        lastLineBottom = if (trimLastLineBottom) {
            fontMetricsInt.descent
        } else {
            defaultBottom
        }
        extraTop = fontMetricsInt.ascent - firstLineTop
        extraBottom = lastLineBottom - fontMetricsInt.descent
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanStartVertical: Int,
        lineHeight: Int,
        fontMetricsInt: Paint.FontMetricsInt
    ) {
        // A zero or negative font height leaves the metrics untouched and caches nothing.
        if (fontMetricsInt.fontHeight() <= 0) {
            return
        }

        // Lines are matched by exact character offsets, so startIndex and endIndex must equal a
        // line's start and end.
        val firstLine = start == startIndex
        val lastLine = end == endIndex

        // A single line trimmed at both ends keeps the font's metrics unchanged.
        if (firstLine && lastLine && trimFirstLineTop && trimLastLineBottom) {
            return
        }

        // After this, a different font size on a later line does not change the computed values.
        if (firstLineTop == Int.MIN_VALUE) {
            applyMetrics(fontMetricsInt)
        }

        fontMetricsInt.ascent = if (firstLine) {
            firstLineTop
        } else {
            defaultTop
        }
        fontMetricsInt.descent = if (lastLine) {
            lastLineBottom
        } else {
            defaultBottom
        }
    }
}

/**
 * Height in font units, where ascent is negative and descent positive.
 */
private fun Paint.FontMetricsInt.fontHeight(): Int = descent - ascent
