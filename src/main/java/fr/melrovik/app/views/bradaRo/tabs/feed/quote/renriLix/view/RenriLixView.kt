/*
 * Shows a stepper bar above a fragment container that is run by a FragmentStackManager.
 * initFragmentStack must be called to create the stack and show its first fragment. It does this
 * only once per view, and later calls are logged and ignored. The stepper's colour is set on init,
 * and callers update its progress through updateStepper.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import app.databinding.StepperContainerBaseBinding
import navigation.FlowController
import fragmentstack.FragmentStackManager
import app.logging.Logger
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

/**
 * View that displays the common quote flow stepper bar and a fragment stack.
 */
class RenriLixView(context: Context, attributeSet: AttributeSet):
    BindingConstraintLayout<StepperContainerBaseBinding>(context, attributeSet) {

    companion object {
        private val TAG = RenriLixView::class.java.simpleName
    }

    private object ResIds {
        val layoutId = R.layout.view_car_quote
        val containerId = R.id.fragment_container_40d
    }

    /**
     * Stays null until initFragmentStack first runs. Once it is non-null, a second setup is
     * blocked.
     */
    private var stackManager: FragmentStackManager? = null

    /**
     * Returns layout resource
     */
    override fun getLayoutResId() = ResIds.layoutId

    /**
     * View initialization
     */
    override fun initViews() {
        applyProgressColor()
    }

    /**
     * Changes stepper progress color
     */
    private fun applyProgressColor() {
        layout.stepper.progressForegroundColor = R.color.mg_primary
    }

    /**
     * Initialize stack manager
     */
    fun initFragmentStack(fragmentManager: FragmentManager, restoreFragmentCompletion: ((FlowController) -> Unit)?) {
        // The stack manager is only created once
        if (stackManager == null) {
            // A new FlowController's fragment becomes the only root fragment. It is shown at index
            // 0 with a null second argument.
            val flow = FlowController()
            stackManager = FragmentStackManager(fragmentManager, ResIds.containerId)

            stackManager?.setRootFragments(listOf(flow.fragment))
            stackManager?.showFragment(0, null)

            // Callback
            restoreFragmentCompletion?.invoke(flow)
        } else {
            // Repeated calls skip the completion callback, so the caller receives the
            // FlowController only on the first call.
            Logger.logInfo(TAG, "Fragment stack manager is already initialized")
        }
    }

    /**
     * Updates the stepper progression
     */
    fun updateStepper(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        // The total is set before the progress, so the index is measured against the new step
        // count.
        layout.stepper.steps = numberOfSteps
        layout.stepper.setProgress(progress = currentIndex, animate = animate)
    }

}
