/*
 * Shows a selection screen built by composing SeniorityContent from the view model's public state.
 * Each chosen ValueFilter is tracked as a click value and then handed to the view model, and a
 * screen event is tracked when the content first composes. Build the fragment through
 * Factory.create, which injects the view model and tracker and attaches the fragment as a
 * lifecycle owner. A fragment made any other way renders nothing. While the fragment is resumed,
 * it watches the same state, unregistering itself during loading and registering itself otherwise.
 */
package app.cylania

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.filter.ValueFilter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class RenvoNixFragment : BaseFragment() {

	/**
	 * Both fields stay null until Factory.create sets them.
	 */
	private var viewModel: CQRenvoNixViewModel? = null
	private var tracker: EventHandler? = null

	private val emptyState = TrackerView.FACTORY.create()

	companion object Factory {
		fun create(
			viewModel: CQRenvoNixViewModel,
			tracker: EventHandler
		): RenvoNixFragment {
			val fragment = RenvoNixFragment()
			fragment.viewModel = viewModel
			fragment.tracker = tracker

			viewModel.attachLifecycleOwner(fragment)
			return fragment
		}
	}

	@Composable
	override fun FragmentContent() {
		// Without an injected view model, no content is drawn.
		val viewModel = viewModel ?: return
		// Keyed on Unit, so the event is sent once per entry into composition, not on each
		// recomposition.
		LaunchedEffect(Unit) {
			tracker?.track(emptyState)
		}
		val seniorityState = viewModel.publicState.collectAsState().value
		SeniorityContent(
			viewState = seniorityState,
			onClickValue = {
				onAgeSelected(viewModel, it)
			},
			onTechnicalErrorDisplayed = viewModel::resetLoadingState,
			onClickHelp = {
				onContinueClicked(viewModel)
			}
		)
	}

	private fun onAgeSelected(
		viewModel: CQRenvoNixViewModel,
		it: ValueFilter
	) {
		// Example: Between with min 18 and max 25 gives "between_18_&_25_years". A null bound
		// prints as "null".
		val trackValue = when (it) {
			is ValueFilter.Equal -> "equal_to_${it.value?.toInt()}_years"
			is ValueFilter.LessThan -> "less_than_${it.value?.toInt()}_years"
			is ValueFilter.Between -> "between_${it.min?.toInt()}_&_${it.max?.toInt()}_years"
			is ValueFilter.GreaterThan -> "more_than_${it.value?.toInt()}_years"
		}

		// Tracking happens before the view model receives the selection.
		tracker?.track(
			ClickEvent.EVENT_004.withValue(
				trackValue
			)
		)

		viewModel.didSelect(it)
	}

	/**
	 * Wired to onClickHelp, so a help click tracks EVENT_007 and then calls goBack.
	 */
	private fun onContinueClicked(viewModel: CQRenvoNixViewModel) {
		tracker?.track(ClickEvent.EVENT_007)
		viewModel.goBack()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val lifecycleOwner = viewLifecycleOwner
		lifecycleOwner.lifecycleScope.launch {
			// Collection stops below RESUMED and restarts on each resume.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				val state = viewModel?.publicState ?: return@repeatOnLifecycle
				state.collect {
					if (it.isLoading) {
						unregisterFragment(this@RenvoNixFragment)
					} else {
						registerFragment(this@RenvoNixFragment)
					}
				}
			}
		}
	}
}
