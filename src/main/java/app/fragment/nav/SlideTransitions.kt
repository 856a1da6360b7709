/*
 * Sets enter and exit transitions for a navigation step: each animated fragment gets a
 * TransitionSet with one 100 ms Slide using the shared interpolator, delayed by durationMillis
 * from a DurationProvider, or 0 when there is none. applySlideTransitions enters from START and
 * exits to END, taking the delay from the entering fragment. applySlideTransitionsToView uses the
 * opposite edges. With animate false, both set the transitions to null, which clears any set by an
 * earlier call.
 */
package app.fragment.nav

import navigation3.DurationProvider
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.navigation6.FragmentNavController

internal fun FragmentNavController.applySlideTransitions(
    enterFragment: Fragment?,
    exitFragment: Fragment?,
    animate: Boolean
) {
    if (animate) {
        val transitionProvider = enterFragment as? DurationProvider
        // Example: durationMillis 250 makes both slides start after 250 ms and finish at 350 ms.
        val duration: Long = transitionProvider?.durationMillis ?: 0L

        enterFragment?.let {
            val set = TransitionSet()
            val slide = Slide(Gravity.START)
            slide.interpolator = SlideInterpolators.getInterpolator()
            slide.duration = 100
            slide.startDelay = duration
            set.addTransition(slide)
            it.enterTransition = set
        }
        exitFragment?.let {
            val set = TransitionSet()
            val slide = Slide(Gravity.END)
            slide.interpolator = SlideInterpolators.getInterpolator()
            slide.duration = 100
            slide.startDelay = duration
            set.addTransition(slide)
            it.exitTransition = set
        }
    } else {
        enterFragment?.enterTransition = null
        exitFragment?.exitTransition = null
    }
}

internal fun FragmentNavController.applySlideTransitionsToView(
    enterFragment: Fragment,
    exitFragment: Fragment?,
    animate: Boolean
) {
    if (animate) {
        // view resolves on the FragmentNavController receiver, not on either fragment; if it is
        // not a DurationProvider, the delay is 0.
        val transitionProvider = view as? DurationProvider
        val duration = transitionProvider?.durationMillis ?: 0L
        val set = TransitionSet()
        val slide = Slide(Gravity.END)
        slide.interpolator = SlideInterpolators.getInterpolator()
        slide.duration = 100
        slide.startDelay = duration
        set.addTransition(slide)
        enterFragment.enterTransition = set
        exitFragment?.let {
            val exitSet = TransitionSet()
            val exitSlide = Slide(Gravity.START)
            exitSlide.interpolator = SlideInterpolators.getInterpolator()
            exitSlide.duration = 100
            exitSlide.startDelay = duration
            exitSet.addTransition(exitSlide)
            it.exitTransition = exitSet
        }
    } else {
        enterFragment.enterTransition = null
        exitFragment?.exitTransition = null
    }
}
