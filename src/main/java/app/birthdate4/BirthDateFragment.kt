/*
 * Hosts the birth-date screen in a fragment, feeding the view model's state flow into
 * BirthDateContent and sending dates, Next clicks and error dismissal back to the view model,
 * along with tracking events. While resumed, it also registers the fragment whenever the state is
 * not loading and unregisters it while loading.
 */
package app.birthdate4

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
import app.helpers.toDate
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BirthDateFragment : BaseFragment() {

    companion object {
        /**
         * A fragment built any other way keeps a null view model, and FragmentContent then draws
         * nothing.
         */
        fun create(viewModel: BirthDateViewModelBase, tracker: EventHandler?) = BirthDateFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }

    private var viewModel: BirthDateViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        viewModel?.let { viewModel ->
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the screen view is tracked once when this content enters
                // composition, not on every recomposition.
                tracker?.track(TrackerView.FACTORY.ibs())
            }
            val viewState by viewModel.uiStateFlow.collectAsState()

            // Tracks the year and month of the current birth date, possibly null, before asking
            // the view model to advance.
            BirthDateContent(
                viewState = viewState,
                onClickNext = {
                    tracker?.track(ClickEvent.BIRTH_DATE_NEXT.withYearMonthFromDate(viewState.viewData.birthDate?.toDate()))

                    viewModel.didRequestNext()
                },
                onBirthdateChange = { date -> viewModel.setBirthdate(date) },
                onErrorDisplayed = viewModel::resetLoading
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts, with the current
            // state, on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiStateFlow?.collect { viewState ->
                    if (viewState.loading) {
                        unregisterFragment(this@BirthDateFragment)
                    } else {
                        registerFragment(this@BirthDateFragment)
                    }
                }
            }
        }
    }
}
