/*
 * Hosts the description step in a fragment. create() injects the view model and tracker.
 * FragmentContent() renders DescriptionScreen from the view model's uiState, and onViewCreated()
 * watches that same state to register or unregister the fragment. Text edits go straight to
 * updateDescription, while the Next button tracks a click and then calls didRequestNext.
 */
package app.claim.description

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.description.CDDescriptionViewData as DescriptionViewData
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import claims.description.DescriptionViewModelBase
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * The view model and tracker arrive only through create(); a fragment built any other way keeps
 * both null, so FragmentContent() draws nothing and no events are tracked.
 */
class DescriptionFragment : BaseFragment() {
  private var viewModel: DescriptionViewModelBase? = null
  private var tracker: EventHandler? = null

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection runs only while the view is resumed and restarts each time it returns to
      // RESUMED, so registration follows the loading flag only for a visible fragment.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel?.uiState?.collect {
          if (it.isLoading) unregisterFragment(this@DescriptionFragment) else registerFragment(this@DescriptionFragment)
        }
      }
    }
  }

  @Composable
  override fun FragmentContent() {
    val vm = viewModel ?: return
    val state by vm.uiState.collectAsState()
    // Keyed on Unit, the view event is tracked once when this content enters composition, using
    // trackerView as it is at that moment; later changes to it are not tracked again.
    LaunchedEffect(Unit) { state.trackerView?.let { tracker?.track(it) } }
    DescriptionScreen(
      viewData = state,
      onDescriptionChange = vm::updateDescription,
      onRetryClick = { onRetryClick(vm, state) },
    )
  }

  private fun onRetryClick(
    vm: DescriptionViewModelBase,
    state: DescriptionViewData,
  ) {
    // The click is tracked before the view model is asked to move on.
    tracker?.track(state.trackerClick)
    vm.didRequestNext()
  }

  companion object {
    fun create(
      viewModel: DescriptionViewModelBase,
      tracker: EventHandler,
    ): DescriptionFragment {
      val fragment = DescriptionFragment()
      fragment.viewModel = viewModel
      fragment.tracker = tracker
      // The view model receives the fragment as lifecycle owner at once, before any view exists.
      viewModel.attachLifecycleOwner(fragment)
      return fragment
    }
  }
}
