package interpolation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/** Eases a scale in and out: slow at both ends, fastest halfway. */
class ScaleInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}
