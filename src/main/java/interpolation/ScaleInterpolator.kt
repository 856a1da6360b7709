package interpolation

import android.view.animation.AccelerateDecelerateInterpolator

/** Eases a scale in and out: slow at both ends, fastest halfway. */
typealias ScaleInterpolator = AccelerateDecelerateInterpolator
