/*
 * Hosts the chain-accident question as a Compose screen and passes each yes/no click to the
 * tracker and then to the view model. Instances must come from create, because the view model and
 * tracker are assigned after construction. While the view is resumed, the fragment follows the
 * view model's loading state. It calls unregisterFragment on itself during loading and
 * registerFragment otherwise.
 */
package app.ui.singletons

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ChainAccidentFragment : BaseFragment() {

  companion object {
    private val TAG = ChainAccidentFragment::class.java.simpleName

    fun create(viewModel: ChainAccidentViewModel, tracker: EventHandler?) =
      ChainAccidentFragment().apply {
        this.viewModel = viewModel
        this.tracker = tracker
        this.viewModel?.let {
          // The new fragment is handed to the view model as its lifecycle owner before the
          // fragment is returned.
          it.attachLifecycleOwner(this)
        }
      }
  }

  private var viewModel: ChainAccidentViewModel? = null
  private var tracker: EventHandler? = null

  @Composable
  override fun FragmentContent() {
    // Without a view model, the composable returns early and emits no content.
    val viewModel = this.viewModel ?: return
    // The Unit key runs the effect once per entry into composition, so recompositions do not
    // repeat the page view.
    LaunchedEffect(key1 = Unit) {
      tracker?.track(TrackerView.FACTORY.pageView())
    }
    ChainAccidentScreen(onUpdateIsChainAccident = { isChainAccident ->
      tracker?.track(ClickEvent.yesNo().withYesNoValue(isChainAccident))
      viewModel.submitChainAccident(isChainAccident = isChainAccident)
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops when the view drops below RESUMED and restarts on resume. The StateFlow
      // then delivers its current value, so registration matches the latest state.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel?.state?.collect { state ->
          if (state.isLoading) {
            unregisterFragment(this@ChainAccidentFragment)
          } else {
            registerFragment(this@ChainAccidentFragment)
          }
        }
      }
    }
  }
}
