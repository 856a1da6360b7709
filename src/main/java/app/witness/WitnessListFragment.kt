/*
 * Hosts the witness list screen as a fragment. create2 injects the view model and tracker and
 * attaches the fragment to the view model as its lifecycle owner. FragmentContent collects
 * viewState into PersonListPage, and each user action is tracked before it is forwarded to the
 * view model. While the view is resumed, the same viewState flow also registers the fragment or
 * unregisters it, depending on isLoading.
 */
package app.witness

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.os.Bundle
import android.view.View
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class WitnessListFragment : BaseFragment() {
  private var viewModel: WitnessListViewModel? = null
  private var tracker: EventHandler? = null

  companion object {
    /**
     * Use this instead of the bare constructor; otherwise viewModel and tracker stay null, and
     * FragmentContent renders nothing.
     */
    fun create2(viewModel: WitnessListViewModel, tracker: EventHandler): WitnessListFragment {
      return WitnessListFragment().apply {
        this.viewModel = viewModel
        this.tracker = tracker
        viewModel.attachLifecycleOwner(this)
      }
    }
  }

  @Composable
  override fun FragmentContent() {
    val viewModel = this.viewModel ?: return

    // Keyed on Unit, so the screen view is tracked once each time the content enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { tracker?.track(TrackerView.witnessListScreen()) }
    val viewState: WitnessListViewState by viewModel.viewState.collectAsState()

    PersonListPage(viewState, onAddPersonClick = { onAddPerson(viewModel) }, onRemovePersonClick = { onRemovePerson(viewModel, it) }, onContinueClick = { onContinue(viewModel) })
  }

  private fun onAddPerson(viewModel: WitnessListViewModel) {
    tracker?.track(ClickEvent.witnessListAddPerson())
    // The fragment does not change the list itself; it only asks the view model to load persons.
    viewModel.loadPersons()
  }

  private fun onRemovePerson(viewModel: WitnessListViewModel, personInternalId: String) {
    tracker?.track(ClickEvent.witnessListRemovePerson())
    viewModel.removePerson(personInternalId)
  }

  private fun onContinue(viewModel: WitnessListViewModel) {
    tracker?.track(ClickEvent.witnessListContinue())
    viewModel.didRequestNext()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection starts each time the view reaches RESUMED and is cancelled when it drops below
      // that state. If viewModel is null, the safe calls mean nothing is collected.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel?.viewState?.collect { viewState ->
          if (viewState.isLoading) {
            unregisterFragment()
          } else {
            registerFragment()
          }
        }
      }
    }
  }
}
