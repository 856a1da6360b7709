/*
 * Hosts the birth-date step: the fragment renders BirthDateScreen from the view model's state
 * stream and forwards date edits and the next click to that view model. create must be used to
 * build it, since it is the only path here that sets the view model and tracker. A second
 * collector in onViewCreated copies the state's birth date into a field, which the next-click
 * tracking event then reads.
 */
package app.birthdate7

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.birthdate.BirthDateViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BirthDateFragment : BaseFragment() {

    companion object FACTORY {
        fun create(viewModel: BirthDateViewModelBase, tracker: EventHandler): BirthDateFragment {
            return BirthDateFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.viewModel?.attachLifecycleOwner(this)
            }
        }
    }

    private var viewModel: BirthDateViewModelBase? = null
    private var tracker: EventHandler? = null
    private var birthdate: LocalDate? = null

    @Composable
    override fun FragmentContent() {
        // With no view model, the composable returns before composing anything.
        val viewModel = viewModel ?: return
        val viewState = viewModel.state.collectAsState()
        fun readViewState() = viewState.value
        // Keyed on Unit, so the view event is sent once when this content enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.birthDateView())
        }

        BirthDateScreen(
            viewState = readViewState(),
            onBirthdateChange = { birthdate -> viewModel.submitBirthDate(birthdate) },
            onClickNext = {
                tracker?.track(ClickEvent.BIRTH_DATE_NEXT.withYearMonth(birthdate))
                viewModel.onContinue()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewState = viewModel?.state ?: return@repeatOnLifecycle
                viewState.collect { viewState ->
                    this@BirthDateFragment.birthdate = viewState.birthDate
                }
            }
        }
    }
}
