package fragmentstack

import androidx.annotation.AnimRes

/**
 * How FragmentStackManager shows a fragment: the animations of the one coming in and the one going
 * out (played again, reversed, when the stack pops back if animateOnPop), and whether the
 * transaction may be committed after the state is saved.
 */
class NavigationOptions private constructor(
    @AnimRes val enterAnim: Int,
    @AnimRes val exitAnim: Int,
    val animateOnPop: Boolean,
    val allowStateLoss: Boolean,
) {

    class Builder {
        private var enterAnim = 0
        private var exitAnim = 0
        private var animateOnPop = false
        private var allowStateLoss = false

        fun setAnim(@AnimRes enter: Int, @AnimRes exit: Int) = apply {
            enterAnim = enter
            exitAnim = exit
        }

        fun setPopEnterAnim(animateOnPop: Boolean) = apply { this.animateOnPop = animateOnPop }

        fun allowStateLoss(allow: Boolean) = apply { allowStateLoss = allow }

        fun build() = NavigationOptions(enterAnim, exitAnim, animateOnPop, allowStateLoss)
    }

    companion object {
        fun builder() = Builder()

        fun newBuilder() = Builder()
    }
}
