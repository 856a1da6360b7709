package interpolator

import android.view.animation.Interpolator

/**
 * Eases in and out along the smoothstep curve, 3t² − 2t³: slow at both ends, fastest midway.
 */
class SmoothInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input * (3f - 2f * input)
}
