/*
 * Hosts a progress stepper above a fragment container. initNavigation builds a
 * FragmentStackManager on the container id once and seeds it with the controller's fragment as the
 * only root. It then shows that root, and it must run before any fragment appears in the
 * container. showStep updates the stepper's total and position on each call, independently of the
 * navigation state.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.drabeBexQuote.accompanied.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import app.databinding.StepperBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fragmentstack.FragmentStackManager
import app.logging.Logger
import navigation3.NavigationController

class PeltaFenView constructor(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<StepperBinding>(context, attrs) {

    // region VARIABLES

    private var fragmentStackManager: FragmentStackManager? = null
    /**
     * Stored together with the stack manager, so the two are set at the same moment.
     */
    private var navigationController: NavigationController? = null

    companion object {
        private val TAG = PeltaFenView::class.java.simpleName
    }

    private object PeltaFenLayoutIds {

        @LayoutRes
        fun layoutRes(): Int {
            return R.layout.view_accompanied_driver_quote
        }

        @IdRes
        fun containerId(): Int {
            return R.id.container
        }
    }

    // endregion

    // region BindingConstraintLayout

    override fun getLayoutResId(): Int {
        return PeltaFenLayoutIds.layoutRes()
    }

    override fun initViews() {
        applyStyle()
    }

    // endregion

    // region IMPLEMENTATION

    private fun applyStyle() {
        layout.let { binding ->
            binding.stepper.progressForegroundColor = R.color.sky_blue
        }
    }

    // endregion

    // region PUBLIC METHODS

    fun initNavigation(navigationController: NavigationController, fragmentManager: FragmentManager) {
        // A stack is built only when none exists and the controller differs from the stored one.
        // After the first call the stack is non-null, so any later call, even with a new
        // controller, just logs and keeps the existing stack.
        if (fragmentStackManager == null && this.navigationController != navigationController) {
            this.navigationController = navigationController
            fragmentStackManager = FragmentStackManager(
                fragmentManager,
                PeltaFenLayoutIds.containerId()
            ).also { stack ->
                stack.setRootFragments(
                    mutableListOf(navigationController.getFragment())
                )
            }
            // Displays index 0, the single root fragment taken from the controller, with null as
            // the second argument.
            fragmentStackManager?.showFragment(0, null)
        } else {
            Logger.logInfo(TAG, "Fragment stack manager is already initialized")
        }
    }

    /**
     * Each call replaces the step count and then applies the index, so showStep(2, 5) sets 5 steps
     * and moves to 2, animated unless animate is false.
     */
    fun showStep(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        layout.stepper.steps = numberOfSteps
        layout.stepper.setProgress(currentIndex, animate = animate)
    }

    // endregion
}
