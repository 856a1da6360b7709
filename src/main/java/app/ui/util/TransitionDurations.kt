/*
 * Holds the animation resources used as the enter and exit transitions for activities.
 */
package app.ui.util

import res.AnimationResources

object TransitionDurations {
    val enterAnimation = AnimationResources.enter
    val exitAnimation = AnimationResources.exit
}
