/*
 * Shows the owner-information form in Compose, fed by the view model's state flow, and sends field
 * edits and continue and skip actions back to the view model. Only the factory sets the view
 * model, region and tracker; without them the content draws nothing. Each screen view and each
 * click is tracked with an event chosen by the owner type. While the view is resumed, loading
 * states unregister the fragment and other states register it again.
 */
package app.garage.booking

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.domain.ValueErrorHolder
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import owner.domain.CDOwnerInfoViewState as OwnerInfoViewState
import owner.domain.OwnerType
import ownerinfo.OwnerInfoViewModel
import region.Country
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch

class OwnerInfoFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(
            viewModel: OwnerInfoViewModel,
            region: Country,
            tracker: EventHandler
        ): OwnerInfoFragment {
            // The fields are filled in after construction, and the view model is attached to this
            // instance before the instance is returned.
            val fragment = OwnerInfoFragment()
            fragment.viewModel = viewModel
            fragment.region = region
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    /**
     * These are set only by newInstance and nothing here restores them, so an instance made any
     * other way keeps them null.
     */
    private var viewModel: OwnerInfoViewModel? = null
    private var region: Country? = null
    private var tracker: EventHandler? = null

    /**
     * Reads the state when it is called, so click handlers see the latest value rather than the
     * one from the last composition.
     */
    private fun unwrapViewState(viewState: State<OwnerInfoViewState>): OwnerInfoViewState = viewState.value

    private fun updateField(
        viewModel: OwnerInfoViewModel,
        field: ValueErrorHolder<*, *>,
        value: Any?
    ) {
        viewModel.requestUpdate(field, value)
    }

    /**
     * Tracks the click before submitting: Animal sends the animal next event and Good sends the
     * goods one.
     */
    private fun onNextClicked(viewModel: OwnerInfoViewModel, viewState: State<OwnerInfoViewState>) {
        tracker?.track(
            when (this@OwnerInfoFragment.unwrapViewState(viewState).ownerType) {
                OwnerType.Animal -> ClickEvent.animalOwnerInfoNext()
                OwnerType.Good -> ClickEvent.goodOwnerInfoNext()
            }
        )
        viewModel.submit()
    }

    /**
     * The back action saves a draft instead of submitting, after it tracks the matching previous
     * event.
     */
    private fun onPreviousClicked(viewModel: OwnerInfoViewModel, viewState: State<OwnerInfoViewState>) {
        tracker?.track(
            when (this@OwnerInfoFragment.unwrapViewState(viewState).ownerType) {
                OwnerType.Animal -> ClickEvent.animalOwnerInfoPrevious()
                OwnerType.Good -> ClickEvent.goodOwnerInfoPrevious()
            }
        )
        viewModel.saveDraft()
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = this@OwnerInfoFragment.viewModel ?: return
        val region = this@OwnerInfoFragment.region ?: return
        val viewState: State<OwnerInfoViewState> = viewModel.state.collectAsState()
        // Keyed on Unit, so the view is tracked once each time the content enters composition,
        // using the owner type at that moment.
        LaunchedEffect(Unit) {
            tracker?.track(
                when (this@OwnerInfoFragment.unwrapViewState(viewState).ownerType) {
                    OwnerType.Animal -> TrackerView.animalOwnerInfo()
                    OwnerType.Good -> TrackerView.goodOwnerInfo()
                }
            )
        }
        PersonInfoContent(
            viewState = this@OwnerInfoFragment.unwrapViewState(viewState),
            region = region,
            onChangePersonInfoField = { field, value ->
                updateField(viewModel, field, value)
            },
            onContinueClick = {
                onNextClicked(viewModel, viewState)
            },
            onSkipClick = {
                onPreviousClicked(viewModel, viewState)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so registration follows
            // the loading flag only while the view is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { viewState ->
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
