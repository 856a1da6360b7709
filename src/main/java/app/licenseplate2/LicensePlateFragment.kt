/*
 * Shows the license-plate screen in Compose, using the view model and tracker that newInstance
 * stores on the fragment. It collects the view model's state, passes plate edits and button clicks
 * to the view model, and logs click events. It shows a confirmation dialog whenever the state asks
 * for one.
 */
package app.licenseplate2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import analytics.EventHandler
import app.dialog7.ConfirmDialog
import app.licenseplate.viewmodel.LicensePlateViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class LicensePlateFragment : BaseFragment() {
	private var tracker: EventHandler? = null
	private var viewModel: LicensePlateViewModelBase? = null

	companion object {
		// Builds the fragment and registers it with the view model.
		fun newInstance(viewModel: LicensePlateViewModelBase, tracker: EventHandler) =
			LicensePlateFragment().apply {
				this.viewModel = viewModel
				this.tracker = tracker
				viewModel.attachLifecycleOwner(this@apply)
			}
	}

	@Composable
	override fun FragmentContent() {
		// If the fragment was built without newInstance, no UI is drawn.
		val vm = viewModel ?: return
		// Keyed on Unit, so the screen view is tracked once per entry into composition, not on
		// each recomposition.
		LaunchedEffect(Unit) {
			tracker?.track(TrackerView.CF_IMMATRICULATION_V5)
		}

		val state by vm.stateFlow.collectAsState()

		LicensePlateContent(
			viewState = state,
			onLicensePlateChange = { vm.onLicensePlateChanged(it) },
			onClickContinue = {
				tracker?.track(ClickEvent.CF_IMMATRICULATION_BACK)
				vm.proceed()
			},
			onClickIDoNotKnowMyLicensePlate = {
				tracker?.track(ClickEvent.CF_IMMATRICULATION_RESET)
				vm.markInvalid()
			},
		)

		if (state.displayConfirmation) {
			// Dismissing resets the view model; confirming submits it.
			ConfirmDialog(
				title = stringResource(R.string.licenseplate_confirmation1),
				textContent = stringResource(R.string.licenseplate_confirmation2),
				onDismiss = { vm.reset() },
				onConfirmClick = { vm.submit() }
			)
		}
	}
}
