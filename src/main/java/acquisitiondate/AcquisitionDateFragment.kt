/*
 * Shows the acquisition date picker in Compose, driven by the state flow of an
 * AcquisitionDateViewModelBase, and reports screen and click events to an optional EventHandler.
 * Instances are meant to come from create, which sets the view model and tracker; without a view
 * model the content renders nothing. Each picked date goes both to the view model and to a field
 * that the confirm handler reads for its event.
 */
package acquisitiondate

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.preview4.showBirthDateScreen
import ui.fragment.BaseFragment
import app.helpers.toDate
import java.time.LocalDate
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.feature.acquisitiondate.AcquisitionDateViewModelBase

class AcquisitionDateFragment : BaseFragment() {

    private var viewModel: AcquisitionDateViewModelBase? = null
    private var tracker: EventHandler? = null
    private val defaultDependency = TrackerView.acquisitionDateView()

    /**
     * Last picked date, read only by onValidate; it stays null if the user confirms without
     * picking, and that null is passed to withYearMonthFromDate.
     */
    private var acquisitionDate: LocalDate? = null


    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view event is tracked once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(defaultDependency)
        }

        val uiState by viewModel.getState().collectAsState()

        showBirthDateScreen(
            viewData = uiState,
            onDateSelected = { date ->
                acquisitionDate = date
                viewModel.updateAcquisitionDate(date)
            },
            onValidate = {
                tracker?.track(
                    ClickEvent.confirmAcquisitionDate()
                        .withYearMonthFromDate(
                            acquisitionDate?.toDate()
                        )
                )
                viewModel.didRequestNext()
            },
            onCancel = {
                tracker?.track(
                    ClickEvent.skip(
                        defaultDependency
                    )
                )
                viewModel.goBack()
            },
            onInfo = {
                viewModel.clearErrors()
            },
        )

    }


    companion object {
        private val TAG = AcquisitionDateFragment::class.java.simpleName

        fun create(
            viewModel: AcquisitionDateViewModelBase,
            tracker: EventHandler?
        ): AcquisitionDateFragment {
            return AcquisitionDateFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
