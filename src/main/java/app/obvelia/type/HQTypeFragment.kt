/*
 * Shows the housing-type choice screen: PeldeMex renders the view model's state, and each choice
 * or required-field tap is tracked before being passed to the view model. The view model and
 * tracker are set only by create, so while either is null its part silently does nothing. While
 * resumed, the fragment unregisters itself during loading and registers itself otherwise.
 */
package app.obvelia.type

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing.ui.PeldeMex
import app.housing2.HousingKind
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.viewmodel.housingtype.HousingTypeBaseViewModel
import analytics.EventHandler
import housing.type.HousingType
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class HQTypeFragment : BaseFragment() {
	private var viewModel: HousingTypeBaseViewModel? = null
	private var tracker: EventHandler? = null

	override fun onResume() {
		super.onResume()
		// Types are reloaded on every resume, not just the first one.
		viewModel?.refreshTypes()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection starts on each resume and is cancelled on pause, so registration follows
			// the state only while the screen is active.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				viewModel?.let { viewModel ->
					viewModel.uiState.collect {
						if (it.loading) unregisterFragment(this@HQTypeFragment) else registerFragment(this@HQTypeFragment)
					}
				}
			}
		}
	}

	@Composable
	override fun FragmentContent() {
		viewModel?.let { viewModel ->
			LaunchedEffect(Unit) {
				tracker?.track(TrackerView.housingTypeScreen())
			}
			PeldeMex(
				viewState = viewModel.uiState.collectAsState().value,
				onSelectedChoice = {
					tracker?.track(ClickEvent.housingTypeChoice().withValue(
						when (it) {
							// This when is an expression, so its branches must cover every
							// HousingType.
							HousingType.House -> HousingKind.House.value
							HousingType.Apartment -> HousingKind.Apartment.value
							HousingType.Student -> HousingKind.Student.value
						}
					))
					viewModel.onTypeSelected(it)
				},
				onRequiredFieldClick = {
					tracker?.track(ClickEvent.housingTypeChoice().withValue(HousingKind.Other.value))
					viewModel.onStart()
				},
				onToastDismissed = viewModel::clearLoading,
			)
		}
	}

	companion object {
		private val TAG: String = HQTypeFragment::class.java.simpleName

		fun create(viewModel: HousingTypeBaseViewModel, tracker: EventHandler?): HQTypeFragment =
			HQTypeFragment().also {
				it.viewModel = viewModel
				it.tracker = tracker
			}
	}
}
