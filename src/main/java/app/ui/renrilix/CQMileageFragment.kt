/*
 * Hosts the mileage step as a Compose fragment. A view model and an event handler are injected
 * through newInstance. FragmentContent renders MileageContent from the view model's state and
 * forwards each user action back to the view model. onViewCreated collects the same state
 * separately to unregister the fragment while loading and register it otherwise.
 */
package app.ui.renrilix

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
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import quote.mileage.CQMileageContract
import mileage.CQMileageViewState
import ui.fragment.BaseFragment

class CQMileageFragment : BaseFragment() {

	/**
	 * Set only through newInstance. When it is null, FragmentContent renders nothing and
	 * onViewCreated collects nothing.
	 */
	private var viewModel: CQMileageContract? = null
	private var eventHandler: EventHandler? = null
	private val trackerView = TrackerView.FACTORY.renriLixMileage()

	companion object {
		fun newInstance(
			viewModel: CQMileageContract?,
			eventHandler: EventHandler,
		): CQMileageFragment = CQMileageFragment().apply {
			this.viewModel = viewModel
			this.eventHandler = eventHandler
		}
	}

	@Composable
	override fun FragmentContent() {
		val vm = viewModel ?: return

		// Keyed on Unit, so the tracking event fires once each time this content enters
		// composition, not on every recomposition.
		LaunchedEffect(Unit) {
			eventHandler?.track(trackerView)
		}

		val viewState by vm.state.collectAsState()

		MileageContent(
			viewState = viewState,
			onClickHelp = { vm.goBack() },
			onClickMaxMileagePerYear = { vm.onMileageSelected(it) },
			onClickOutOfBoundMileage = { vm.onMileageAbove8000() },
			onClickUnknownMileage = { vm.onMileageUnknown() },
			onErrorDisplayed = { vm.clearErrors() }
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least RESUMED. It is cancelled when the
			// view drops below that state and restarts on the next resume.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				viewModel?.state?.collect(VisibilityCollector(this@CQMileageFragment))
			}
		}
	}

	private class VisibilityCollector(
		private val fragment: CQMileageFragment,
	) : FlowCollector<CQMileageViewState> {
		override suspend fun emit(value: CQMileageViewState) {
			// Every emitted state repeats one of the two calls, so identical consecutive states
			// trigger the same call again.
			if (value.loading) fragment.unregisterFragment()
			else fragment.registerFragment()
		}
	}
}
