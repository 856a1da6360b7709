/*
 * Creates a DelayedListFragment backed by a resume view model that starts with an empty list, and
 * attaches the tracker and the optional details listener before returning it.
 */
package app.vehicle.view

import analytics.EventHandler
import android.content.Context
import quote.delayed.DelayedListFragment
import quote.resume.QResumeViewModel
import smartphone.quote.SmartphoneCallaLio

object VehicleViewFactory {
    fun createView(context: Context, declaration: SmartphoneCallaLio, tracker: EventHandler?, listener: DelayedListFragment.DetailsListener?): DelayedListFragment {
        val viewModel = QResumeViewModel(emptyList())
        val fragment = DelayedListFragment.newInstance(viewModel, tracker)
        fragment.setListener(listener)
        return fragment
    }
}
