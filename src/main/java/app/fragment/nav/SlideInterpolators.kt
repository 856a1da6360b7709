/*
 * Holds one AccelerateDecelerateInterpolator instance, returned on every call, shared by the slide
 * transitions.
 */
package app.fragment.nav

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

object SlideInterpolators {
    private val interpolator: Interpolator =
        AccelerateDecelerateInterpolator()

    fun getInterpolator(): Interpolator = interpolator
}
