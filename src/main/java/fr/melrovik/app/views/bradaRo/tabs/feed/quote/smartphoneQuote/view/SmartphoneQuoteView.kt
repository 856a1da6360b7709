/*
 * Drives a smartphone quote flow with a stepper. The view inflates its layout and tints the
 * stepper progress with the accent resource. It builds a one-time fragment stack around a
 * FlowController's fragment inside the binding's fragmentContainer view. Progress is then updated
 * through setCurrentStep.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.smartphoneQuote.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import app.databinding.StepperFragmentBinding
import app.logging.Logger
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import navigation.FlowController
import fragmentstack.FragmentStackManager

class SmartphoneQuoteView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<StepperFragmentBinding>(context, attrs) {

    /**
     * Null until the first initStackManager call, and once set it turns later calls into a log
     * line only.
     */
    private var stackManager: FragmentStackManager? = null

    override fun getLayoutResId(): Int =
        ResIds.layoutId

    override fun initViews() {
        applyProgressColor()
    }

    private fun applyProgressColor() {
        // Assigns a color resource id, not a resolved color value.
        layout.stepper.progressForegroundColor = R.color.accent
    }

    fun initStackManager(fragmentManager: FragmentManager,
                         restoreFragmentCompletion: ((FlowController) -> Unit)?) {
        if (stackManager == null) {
            val initialFragmentFlow = FlowController()
            // Fragments are placed in the binding's fragmentContainer, so that view must exist in
            // the inflated layout.
            stackManager = FragmentStackManager(fragmentManager, layout.fragmentContainer.id)
            stackManager!!.setRootFragments(listOf(initialFragmentFlow.fragment))
            // Shows the root at index 0, the only fragment registered on the line above.
            stackManager?.showFragment(0, null)
            // Runs after the root is shown, so the caller works with the FlowController whose
            // fragment is already on the stack.
            restoreFragmentCompletion?.invoke(initialFragmentFlow)
        } else {
            Logger.logInfo(TAG, "Fragment stack manager is already initialized")
        }
    }

    /**
     * numberOfSteps is applied before the progress index, and animate defaults to true.
     */
    fun setCurrentStep(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        with (layout.stepper) {
            steps = numberOfSteps
            setProgress(currentIndex, animate)
        }
    }

    companion object {

        private val TAG = SmartphoneQuoteView::class.java.simpleName
    }

    private object ResIds {

        private val layoutRes = R.layout.view_smartphone_quote

        val layoutId: Int
            get() = layoutRes
    }
}
