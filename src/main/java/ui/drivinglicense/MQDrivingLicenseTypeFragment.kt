/*
 * Hosts DrivingLicenseTypeContent inside a fragment and connects its callbacks to a view model and
 * an optional tracker. Because both fields are private, create is the only place they are set, and
 * without a view model the screen draws nothing. Each selection or help click is tracked first,
 * and only then is the view model called.
 */
package ui.drivinglicense

import analytics.EventHandler
import app.housing2.LicenseCategory
import app.quote.drivinglicense2.BaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ui.fragment.BaseFragment

class MQDrivingLicenseTypeFragment : BaseFragment() {

    companion object {
        fun create(viewModel: BaseViewModel, tracker: EventHandler?): MQDrivingLicenseTypeFragment {
            val fragment0 = MQDrivingLicenseTypeFragment()
            fragment0.viewModel = viewModel
            fragment0.tracker = tracker
            // The view model is bound to this fragment as a lifecycle owner when the fragment is
            // created, before any content is shown.
            fragment0.viewModel?.attachLifecycleOwner(fragment0)
            return fragment0
        }
    }

    private var viewModel: BaseViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * This event is the screen view, and it is also passed as the source of the help-click event.
     */
    private val trackingEvent = TrackerView.drivingLicenseTypeScreen()

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // A Unit key means this runs once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(trackingEvent)
        }
        val viewData = viewModel.viewData
        DrivingLicenseTypeContent(viewData,
            onSelect = { drivingLicenceType ->
                val category = drivingLicenceType?.trackingValue ?: LicenseCategory.Other
                tracker?.track(ClickEvent.drivingLicenseTypeSelected().withValue(category.value))
                viewModel.onChoiceSelected(drivingLicenceType)
            },
            onClickHelp = {
                tracker?.track(ClickEvent.helpClicked(trackingEvent))
                viewModel.goBack()
            })
    }
}
