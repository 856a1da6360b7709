package app.markdown2

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * This span changes the typeface of any text it's applied to
 */
internal class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Apply a given typeface to the paint
     * @param paint paint object to change
     * @param typeface typeface to set
     */
    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        // Only the typeface is set. Size, colour and other paint settings stay as other spans left
        // them.
        paint.typeface = typeface
    }

    /**
     * Applies the typeface when drawing
     * @param ds TextPaint object
     * */
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    /**
     * Applies the typeface when measuring
     * @param paint TextPaint object
     * */
    override fun updateMeasureState(paint: TextPaint) {
        // A typeface changes glyph widths, so it must also be applied while measuring. If it were
        // applied only when drawing, layout would use the old font's widths.
        applyTypeface(paint, typeface)
    }
}
