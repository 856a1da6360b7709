package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Conversions of the design library's sizes to pixels. */
object DimensionUtils {

    /** dp to pixels, at the display's density. */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** A text size in sp to pixels, with the context's font scale. */
    fun toPixels(sp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
}
