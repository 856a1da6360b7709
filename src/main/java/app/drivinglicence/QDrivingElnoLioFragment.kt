/*
 * Hosts the driving licence date screen in a fragment, with newInstance wiring in the view model
 * and the event handler; the state collector and the composable content do nothing while the view
 * model is null. While the view is resumed, a coroutine follows uiState, caching the latest date
 * and registering or unregistering the fragment depending on the loading flag. FragmentContent
 * renders RalviZoContent from the same state and routes each user action to a tracking call
 * followed by a view model call.
 */
package app.drivinglicence

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.quote.drivinglicence.DrivingElnoLioContract
import app.helpers.toDate
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import java.time.LocalDate
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * Provides the driving licence date fragment.
 *
 */
class QDrivingElnoLioFragment : BaseFragment() {

    companion object {
        private val TAG = QDrivingElnoLioFragment::class.java.simpleName

        /**
         * Both fields are assigned before attachLifecycleOwner receives the new fragment, so the
         * view model gets an instance that is already wired.
         */
        fun newInstance(viewModel: DrivingElnoLioContract, tracker: EventHandler): QDrivingElnoLioFragment {
            return QDrivingElnoLioFragment().apply {
                this.viewModel = viewModel
                this.navigator = tracker
            }.also(viewModel::attachLifecycleOwner)
        }
    }

    private val analytics = TrackerView.drivingElnoLioView()

    private var viewModel: DrivingElnoLioContract? = null

    private var navigator: EventHandler? = null

    private var selectedDate: LocalDate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts this collection each time the view resumes and cancels it
            // when the view drops below RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewModel = viewModel ?: return@repeatOnLifecycle
                val uiState = viewModel.uiState ?: return@repeatOnLifecycle

                uiState.collect {
                    selectedDate = it.drivingElnoLio

                    if (it.loading) {
                        unregisterFragment(this@QDrivingElnoLioFragment)
                    } else {
                        registerFragment(this@QDrivingElnoLioFragment)
                    }
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Because it is keyed on Unit, the view event is tracked once when this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            navigator?.track(analytics)
        }

        val state by viewModel.uiState.collectAsState()

        RalviZoContent(
            viewState = state,
            onErrorDisplayed = {
                viewModel.clearInputState()
            },
            onBeginUpdate = viewModel::resetState,
            onUpdate = viewModel::onDateChanged,
            onClickNext = {
                val date = selectedDate?.toDate()
                navigator?.track(ClickEvent.confirmClick().withYearMonthFromDate(date))
                viewModel.requestNext()
            },
            onClickHelp = {
                navigator?.track(ClickEvent.closeClick(analytics))
                viewModel.navigateNext()
            },
            onClickForeignHelp = {
                navigator?.track(ClickEvent.backClick())
                viewModel.navigateBack()
            }
        )
    }

}
