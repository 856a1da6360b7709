/*
 * A custom ConstraintLayout that inflates view_housing_quote and drives three parts of it: a
 * progress stepper, a fragment container that hosts a flow, and a Compose banner. The colour is
 * applied in initViews. The host must call initFragmentStack once a FragmentManager is available.
 * Only the first call builds the stack and runs the restore callback, and later calls just log.
 * showBanner and updateStepper may be called at any time afterwards to toggle the banner or move
 * the progress.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.databinding.AbstractStepperBinding
import navigation.FlowController
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.info.ui.InfoComposables.infoScreen
import app.logging.Logger
import fragmentstack.FragmentStackManager
import app.ui.alert.Surface

class ObveLiaView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<AbstractStepperBinding>(context, attrs) {

    private object ResourceIds {
        val layoutId = R.layout.view_housing_quote
    }

    companion object {
        private val TAG = ObveLiaView::class.java.simpleName
    }

    /**
     * Stays null until the first initFragmentStack call and acts as the guard that stops the stack
     * from being built twice.
     */
    private var stackManager: FragmentStackManager? = null

    override fun getLayoutResId(): Int {
        return ResourceIds.layoutId
    }

    override fun initViews() {
        applyProgressColor()
    }

    private fun applyProgressColor() {
        // A colour resource id is assigned here, not a resolved colour value.
        layout.stepper.progressForegroundColor = R.color.color_primary_1
    }

    /**
     * The FlowController's fragment becomes the only root and is shown at index 0 before the
     * callback receives the same controller. On repeat calls neither happens, so a second restore
     * callback is silently dropped.
     */
    fun initFragmentStack(fragmentManager: FragmentManager, restoreFragmentCompletion: ((FlowController) -> Unit)?) {
        if (stackManager == null) {
            val flowController = FlowController()
            stackManager = FragmentStackManager(fragmentManager, layout.fragmentContainer.id).apply {
                setRootFragments(listOf(flowController.fragment))
                showFragment(0, null)
            }
            restoreFragmentCompletion?.invoke(flowController)
        } else {
            Logger.logInfo(TAG, "Fragment stack manager is already initialized")
        }
    }

    fun showBanner(isSmerra: Boolean) {
        // Visibility and content follow the same flag. With false, the view is hidden and the Box
        // is composed empty.
        layout.composeView.apply {
            isVisible = isSmerra
        }
        // Each call replaces the previous composition.
        layout.composeView.setContent {
            Surface {
                Box(
                    modifier = Modifier.animateContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    if (isSmerra) {
                        infoScreen()
                    }
                }
            }
        }
    }

    fun updateStepper(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        // The step count is set before the progress, so setProgress runs against the new count.
        // For example, updateStepper(2, 5) first sets five steps and then moves to index 2.
        layout.stepper.steps = numberOfSteps
        layout.stepper.setProgress(currentIndex, animate)
    }
}
