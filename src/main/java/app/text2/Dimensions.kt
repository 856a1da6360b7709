package app.text2

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to screen pixels, rounded to the nearest pixel. Callers write it as
 * 8f.dpToPx(), 8f.dpToPx, 8f.dpToPx(context), dpToPx(8f) or dpToPx(8f, context).
 */
fun dpToPx(dp: Number, context: Context? = null): Int =
    (dp.toFloat() * (context?.resources ?: Resources.getSystem()).displayMetrics.density).roundToInt()

@JvmName("dpToPxOf")
fun Number.dpToPx(): Int = dpToPx(this)

@JvmName("dpToPxOf")
fun Number.dpToPx(context: Context): Int = dpToPx(this, context)

val Number.dpToPx: Int
    get() = dpToPx(this)
