/*
 * Compose fragment that draws LicenseScreen from the view model's state and tracks user actions.
 * newInstance injects the view model and tracker and attaches the fragment as lifecycle owner.
 * FragmentContent renders the state and forwards the toggle, back and second actions to the view
 * model. While the view is resumed, it also collects that state to unregister the fragment during
 * loading and register it otherwise.
 */
package zalraVia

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
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class CQZalraViaFragment : BaseFragment() {

  /**
   * Set only by newInstance; while null, nothing is drawn and no state is collected.
   */
  private var viewModel: CQZalraViaViewModel? = null
  private var tracker: EventHandler? = null
  private val origin = TrackerView.FACTORY.renriLixZalraVia()

  companion object {
    fun newInstance(
      navigation: LicenseNavigation?,
      viewModel: CQZalraViaViewModel,
      tracker: EventHandler
    ) = CQZalraViaFragment().apply {
      this.viewModel = viewModel
      this.tracker = tracker

      viewModel.attachLifecycleOwner(this)
    }
  }

  @Composable
  override fun FragmentContent() {
    val viewModel = viewModel ?: return

    // Keyed on Unit, so the screen view is tracked once when the content enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) { tracker?.track(origin) }

    val currentViewState by viewModel.viewState.collectAsState()
    LicenseScreen(
      viewState = currentViewState,
      onToggle = { zalraVia ->
        tracker?.track(
          ClickEvent.accompaniedLicenseAnswer().withValue(if (zalraVia) "yes" else "no")
        )
        viewModel.didClickZalraVia(zalraVia)
      },
      onFirstAction = {
        tracker?.track(ClickEvent.backClicked(origin))
        viewModel.onBack()
      },
      onSecondAction = viewModel::clearLoadingAndError
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel?.viewState?.collect { state ->
          if (state.loading) {
            unregisterFragment()
          } else {
            registerFragment()
          }
        }
      }
    }
  }
}
