/*
 * Hosts the license plate step: a Compose UI driven by an injected view model, with analytics
 * tracking and a dialog. Factory.create must build the fragment so the view model and tracker are
 * set and the view model is attached as lifecycle owner; otherwise both stay null and nothing
 * renders. FragmentContent feeds view-model state into LicensePlateContent and routes each user
 * action either straight to the view model or through a private handler that tracks an event
 * first. Separately, onViewCreated watches the same state flow to unregister the fragment while
 * loading and re-register it once loading ends.
 */
package jaldero

import android.os.Bundle
import android.view.View
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.licenseplate.viewmodel2.LicensePlateViewModelBase
import app.prompt2.DialogPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.launch
import licenseplate.view.QVehicleField as VehicleField
import ui.fragment.BaseFragment

class LicensePlateFragment : BaseFragment() {
    private var viewModel: LicensePlateViewModelBase? = null
    private var tracker: EventHandler? = null

    /**
     * Events are built once per fragment instance; the exit action carries the screen event as its
     * context.
     */
    private val screenEvent = TrackerView.licensePlateScreen()
    private val stepEnterAction = ClickEvent.licensePlateValidated()
    private val stepExitAction = ClickEvent.createQuoteHelp(screenEvent)

    @Composable
    override fun FragmentContent() {
        // Returns before composing anything when the fragment was not built through
        // Factory.create.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once when this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(event = screenEvent)
        }

        val state = viewModel.observeState().collectAsState().value

        LicensePlateContent(
            viewState = state,
            onTechnicalErrorDisplayed = viewModel::resetSearchState,
            onClickHelp = { onFindVehicleClicked(viewModel) },
            onClickNext = { onLicenseCheckRequested(viewModel) },
            onClickFindVehicle = viewModel::findVehicle,
            onClickVehicleField = { field -> createFieldView(viewModel, field) },
            onLicensePlateChange = viewModel::updateLicensePlate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, so registration follows the loading flag seen in that window.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel?.observeState()?.collect { state ->
                    if (state.loading) {
                        unregisterFragment(this@LicensePlateFragment)
                    } else {
                        registerFragment(this@LicensePlateFragment)
                    }
                }
            }
        }
    }

    private fun onFindVehicleClicked(viewModel: LicensePlateViewModelBase) {
        tracker?.track(event = stepExitAction)
        viewModel.didRequestPrevious()
    }

    private fun onLicenseCheckRequested(viewModel: LicensePlateViewModelBase) {
        tracker?.track(event = stepEnterAction)
        viewModel.checkLicensePlate(
            callback = {
                onPermissionResult(viewModel, it)
            },
        )
    }

    /**
     * The callback's flag picks the branch: true tracks and shows the already-subscribed dialog
     * and stays on this step, false advances through didRequestNext.
     */
    private fun onPermissionResult(viewModel: LicensePlateViewModelBase, granted: Boolean) {
        if (granted) {
            tracker?.track(event = TrackerView.licensePlateDialogScreen())
            val dialogCase = DialogPresenter.DialogCase.LicensePlateAlreadySubscribed(
                confirmCompletion = { trackDialogDismissed() },
            )
            DialogPresenter().show(
                context = requireContext(),
                case = dialogCase,
                navigationController = navigationController() ?: return,
                tracker = tracker,
            )
        } else {
            viewModel.didRequestNext()
        }
    }

    private fun trackDialogDismissed() {
        tracker?.track(event = ClickEvent.licensePlateDialogDismissed())
    }

    private fun createFieldView(viewModel: LicensePlateViewModelBase, field: VehicleField) {
        PatronumEditText(requireContext()).apply {
            fieldTitle = field.title
            inputTypeText = field.sortOrder
            hint = field.key
            // A null field value becomes empty text.
            text = field.value ?: ""

            // The configured edit text is handed to the view model together with the field's value
            // and type.
            viewModel.didRequestSearch(field.value, field.type, this)
        }
    }

    companion object Factory {
        fun create(viewModel: LicensePlateViewModelBase, tracker: EventHandler?): LicensePlateFragment {
            return LicensePlateFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker

                // Runs after both fields are set, binding the view model to this fragment as
                // lifecycle owner.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
