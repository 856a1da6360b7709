/*
 * Shows a stepper bar above a fragment container. On init it sets the stepper's progress colour.
 * Callers then place the navigation controller's fragment in the container with
 * showNavigationFragment and move the progress forward with updateStepper.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.drabeBexQuote.secondary.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.databinding.FragmentStepperBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import navigation3.NavigationController

/**
 * View that displays the common quote flow stepper bar
 */
class TalveVioView(context: Context, attrs: AttributeSet):
    BindingConstraintLayout<FragmentStepperBinding>(context, attrs) {

    companion object {
        private val TAG = TalveVioView::class.java.simpleName
    }

    private object ResIds {
        val layoutId = R.layout.view_secondary_driver_quote
        val containerId = R.id.fragment_container_40d
    }

    override fun getLayoutResId() = ResIds.layoutId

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
     * Adds secondary driver entry point fragment to the navigation controller
     */
    fun showNavigationFragment(navigationController: NavigationController, fragmentManager: FragmentManager) {
        // Each call replaces any fragment already in the container. commit schedules the
        // transaction instead of running it at once. It throws if the fragment manager has already
        // saved its state.
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val fragment: Fragment = navigationController.getFragment()
        transaction.replace(ResIds.containerId, fragment)
        transaction.commit()
    }

    /**
     * Updates the stepper progression
     */
    fun updateStepper(currentIndex: Int, numberOfSteps: Int, animate: Boolean = true) {
        // The step count is set before the progress, so the index is applied against the new
        // total. For example, index 2 is drawn out of 5 steps.
        layout.stepper.steps = numberOfSteps
        layout.stepper.setProgress(progress = currentIndex, animate = animate)
    }
}
