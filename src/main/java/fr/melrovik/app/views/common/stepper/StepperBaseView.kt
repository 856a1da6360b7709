/*
 * Hosts a navigation fragment under a step progress bar. attachFragment puts the
 * NavigationController's fragment into fragment_container. setStepProgress updates the bar's step
 * count and position. initViews applies the grey progress color once the layout is inflated.
 */
package fr.melrovik.app.views.common.stepper

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import app.databinding.StepperBindingBase
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import navigation3.NavigationController

class StepperBaseView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<StepperBindingBase>(context, attrs) {

    private object ResourceIds {
        val viewId = R.id.fragment_container
        val layoutId = R.layout.view_stepper_root
    }

    companion object {
        private val simpleClassName: String = StepperBaseView::class.java.simpleName
    }

    private fun applyProgressColor() {
        layout.stepper.progressForegroundColor = R.color.color_grey
    }

    /**
     * The navigation host fragment is placed under ResourceIds.viewId, so the layout must contain
     * fragment_container.
     */
    fun attachFragment(navigationController: NavigationController, fragmentManager: FragmentManager) {
        // replace removes any fragment already in the container before adding the new one. commit
        // schedules the transaction instead of running it immediately.
        fragmentManager.beginTransaction().apply {
            replace(ResourceIds.viewId, navigationController.getFragment())
            commit()
        }
    }

    /**
     * The step count is set before the progress, so currentIndex is applied against the new total.
     * For example, index 2 of 5 is shown as the third step of five.
     */
    fun setStepProgress(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        layout.stepper.steps = numberOfSteps
        layout.stepper.setProgress(currentIndex, animate)
    }

    override fun getLayoutResId() = ResourceIds.layoutId

    /**
     * Called by the base layout after inflation, so the stepper binding is available when the
     * color is applied.
     */
    override fun initViews() {
        applyProgressColor()
    }
}
