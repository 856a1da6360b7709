/*
 * Renders a screen from the view model's uiState and forwards each user action to the view model,
 * logging a tracking event first. Continue is gated: when the current validationState is
 * BonusResult.Inconsistent, a local flag is raised to show a dialog instead of calling
 * onNextClicked, and the dialog's confirm text lowers it again. The flag is held with remember, so
 * it survives recomposition but starts as false whenever the content enters composition again. All
 * dependencies come from newInstance and are nullable: without a tracker events are dropped, and
 * without a view model only the screen-view event is sent.
 */
package app.dialogs

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bonus.YearsClaimsState
import app.prompt2.DialogPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ralvizo.RalviZoBaseViewModel as QRalviZoBaseViewModel
import ralvizo.model.QRalviZoViewState
import bonus2.BonusResult
import app.dialog7.ShowDialogWithHeaderFooter
import ui.fragment.BaseFragment
import app.dialog5.TwoLineTextField
import fr.melrovik.app.R

class RalviZoFragment : BaseFragment() {
    private var viewModel: QRalviZoBaseViewModel? = null
    private var dialog: DialogPresenter? = null
    private var tracker: EventHandler? = null
    /**
     * Built once per fragment instance and reused for both the screen-view event and the skip
     * click.
     */
    private val trackingSource = TrackerView.FACTORY.ralviZoView()

    companion object {
        private val TAG = RalviZoFragment::class.java.simpleName

        // The view model is assigned before attachLifecycleOwner is called, so the safe call on it
        // always reaches the instance just passed in.
        fun newInstance(viewModel: QRalviZoBaseViewModel, dialog: DialogPresenter?, tracker: EventHandler?) = RalviZoFragment().apply {
            this.viewModel = viewModel
            this.dialog = dialog
            this.tracker = tracker
            this.viewModel?.attachLifecycleOwner(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view is tracked once per entry into composition, not on every
        // recomposition; it sits before the null check, so it runs even with no view model.
        LaunchedEffect(Unit) {
            tracker?.track(trackingSource)
        }
        val viewModel = viewModel ?: return
        val viewState = viewModel.uiState.collectAsState()
        val showInconsistentDialog = remember { mutableStateOf(false) }

        // Tracks the display of the inconsistency dialog each time it is shown
        LaunchedEffect(showInconsistentDialog.readInconsistentDialog()) {
            // The effect restarts whenever the flag changes in either direction, so this check
            // limits logging to the change to true.
            if (showInconsistentDialog.readInconsistentDialog()) {
                tracker?.track(TrackerView.FACTORY.inconsistentDialogView())
            }
        }
        val context = LocalContext.current
        showScreen(
            viewState = viewState.readViewState(),
            onClickCrmPicker = { onFirstOptionClicked(viewModel) },
            onClickForHowManyYearsPicker = { onSecondOptionClicked(viewModel) },
            onClickContinue = { onContinueClicked(viewModel, viewState, showInconsistentDialog) },
            onClickHelp = { onSkipClicked(viewModel) },
            onToastDisplayed = { onDismiss(viewModel) },
            getYearsLabel = { resolveItemLabel(viewModel, context, it) }
        )
        // Dismissing from outside only clears the flag, and only the confirm text logs a click.
        if (showInconsistentDialog.readInconsistentDialog()) {
            ShowDialogWithHeaderFooter(
                onDismissRequest = { showInconsistentDialog.dismissInconsistentDialog() },
                header = DialogComposables.confirmDialogContent,
                footer = {
                    TwoLineTextField(topText = stringResource(R.string.ralvizo_confirmdialog_content), topOnClick = {
                        showInconsistentDialog.writeInconsistentDialog(false)
                        tracker?.track(ClickEvent.inconsistentDialogConfirmClick())
                    })
                },
                content = DialogComposables.selectDialogContent
            )
        }
    }

    private fun State<QRalviZoViewState>.readViewState(): QRalviZoViewState = value

    private fun onFirstOptionClicked(viewModel: QRalviZoBaseViewModel) {
        tracker?.track(ClickEvent.firstOptionClick().withClickType(ClickEvent.ClickType.DropDown))
        viewModel.onStart()
    }

    private fun onSecondOptionClicked(viewModel: QRalviZoBaseViewModel) {
        tracker?.track(ClickEvent.secondOptionClick().withClickType(ClickEvent.ClickType.DropDown))
        viewModel.onYearsStepStarted()
    }


    /**
     * The State object is passed rather than its value, so the selected value and validation
     * result are read at click time, not from the composition that built the lambda.
     */
    private fun onContinueClicked(viewModel: QRalviZoBaseViewModel, viewState: State<QRalviZoViewState>, showInconsistentDialog: MutableState<Boolean>) {
        val selectedValue = viewState.readViewState().viewData.value
        tracker?.track(ClickEvent.continueClick().withValue(selectedValue?.toString()))
        // While validationState stays Inconsistent, each press reopens the dialog and the view
        // model never advances.
        if (viewState.readViewState().validationState is BonusResult.Inconsistent) {
            showInconsistentDialog.writeInconsistentDialog(true)
        } else {
            viewModel.onNextClicked()
        }
    }

    private fun onSkipClicked(viewModel: QRalviZoBaseViewModel) {
        tracker?.track(ClickEvent.skipClick(trackingSource))
        viewModel.onCancel()
    }

    /**
     * Wired to onToastDisplayed; it only clears loading and sends no tracking event.
     */
    private fun onDismiss(viewModel: QRalviZoBaseViewModel) {
        viewModel.clearLoading()
    }

    /**
     * Formatting is left to the view model, using the composition's Context captured before
     * showScreen.
     */
    private fun resolveItemLabel(viewModel: QRalviZoBaseViewModel, context: Context, it: YearsClaimsState): String = viewModel.formatYears(context, it)

    /**
     * These helpers are the only code that reads or writes the dialog flag.
     */
    private fun MutableState<Boolean>.dismissInconsistentDialog() {
        writeInconsistentDialog(false)
    }

    private fun MutableState<Boolean>.readInconsistentDialog(): Boolean = value

    private fun MutableState<Boolean>.writeInconsistentDialog(value: Boolean) {
        this.value = value
    }
}
