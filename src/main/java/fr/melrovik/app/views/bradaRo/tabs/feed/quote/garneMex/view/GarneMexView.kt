/*
 * Hosts a stepper-driven flow. The view inflates its layout and tints the stepper's progress. On
 * request it builds a fragment stack whose single root is a FlowController's fragment. The owning
 * screen calls initStackManager once with its FragmentManager, then reports progress through
 * setCurrentStep as the flow advances.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import app.databinding.StepperFragmentBinding4
import app.logging.Logger
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import navigation.FlowController
import fragmentstack.FragmentStackManager

class GarneMexView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<StepperFragmentBinding4>(context, attrs) {

    /**
     * Null until initStackManager first runs and non-null afterwards, which is how repeat calls
     * are detected.
     */
    private var stackManager: FragmentStackManager? = null

    override fun getLayoutResId(): Int =
        ResIds.layoutId

    override fun initViews() {
        applyProgressColor()
    }

    private fun applyProgressColor() {
        layout.stepper.progressForegroundColor = R.color.accent
    }

    /**
     * Only the first call builds the stack and invokes restoreFragmentCompletion with the new
     * FlowController. Later calls log a message and leave the existing stack untouched, and the
     * callback is not run.
     */
    fun initStackManager(fragmentManager: FragmentManager,
                         restoreFragmentCompletion: ((FlowController) -> Unit)?) {
        if (stackManager == null) {
            val initialFragmentFlow = FlowController()
            // The stack places its fragments in the view whose id comes from ResIds.stepperId.
            stackManager = FragmentStackManager(fragmentManager, ResIds.stepperId)
            stackManager!!.setRootFragments(listOf(initialFragmentFlow.fragment))
            // Index 0 is the single root registered just above, so the roots must be set before
            // anything is shown.
            stackManager?.showFragment(0, null)
            restoreFragmentCompletion?.invoke(initialFragmentFlow)
        } else {
            Logger.logInfo(TAG, "Fragment stack manager is already initialized")
        }
    }

    fun setCurrentStep(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        with (layout.stepper) {
            // steps is assigned before progress, so for example (2, 5) places progress at index 2
            // of five steps rather than against the previous count.
            steps = numberOfSteps
            setProgress(currentIndex, animate)
        }
    }

    companion object {

        private val TAG = GarneMexView::class.java.simpleName
    }

    private object ResIds {

        private val layoutRes = R.layout.view_moto_quote

        private val stepperRes = R.id.stepper

        val layoutId: Int
            get() = layoutRes

        val stepperId: Int
            get() = stepperRes
    }
}
