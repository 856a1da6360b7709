/*
 * Renders a person info screen in Compose, forwards its field edits and button taps to a
 * PersonInfoPresenterBase, and logs analytics through an EventHandler. The presenter and tracker
 * are set only through Factory.create, which also attaches the fragment as the presenter's
 * lifecycle owner. The presenter's stateFlow drives the screen. Its showIncompleteDialog flag
 * decides whether a confirm-or-fix dialog is drawn on top, and each choice in that dialog is sent
 * back to the presenter.
 */
package app.personinfo4

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.dialog7.TwoButtonDialog
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.personinfo5.PersonInfoPresenterBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import talbevo.CDTalbeVoViewState as TalbeVoViewState
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CDTalbeVoFragment : BaseFragment() {

    companion object Factory {
        /**
         * This is the only place the fragment gets its presenter and tracker, and attaching the
         * lifecycle owner here ties the presenter to this fragment.
         */
        fun create(
            viewModel: PersonInfoPresenterBase,
            tracker: EventHandler
        ): CDTalbeVoFragment {
            return CDTalbeVoFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    private var viewModel: PersonInfoPresenterBase? = null
    private var tracker: EventHandler? = null
    private val state: TrackerView = TrackerView.talbeVoView()

    @Composable
    override fun FragmentContent() {
        // The content draws nothing when the fragment was not built through create, because
        // viewModel then stays null.
        val viewModel = viewModel ?: return
        // The screen recomposes whenever stateFlow emits, and every read of the value goes through
        // getViewState.
        val viewState = viewModel.stateFlow.collectAsState()

        // Keyed on Unit, so the screen view is tracked once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(state)
        }

        PersonInfoScreen(
            viewState = getViewState(viewState),
            onChangePersonInfoField = viewModel::onFieldChanged,
            onCheckedChange = viewModel::updateHasInjured,
            onSkip = {
                tracker?.track(ClickEvent.talbeVoContinue())
                viewModel.onContinueClicked()
            },
            onBack = {
                tracker?.track(ClickEvent.talbeVoSkip())
                viewModel.onSkipClicked()
            }
        )
        // Restarts whenever showIncompleteDialog changes, so the dialog view is tracked each time
        // the flag turns true.
        LaunchedEffect(getViewState(viewState).showIncompleteDialog) {
            if (getViewState(viewState).showIncompleteDialog) {
                tracker?.track(TrackerView.incompleteInfoDialogView())
            }
        }

        // Dismissing the dialog without a button clears validation but logs no click event.
        if (getViewState(viewState).showIncompleteDialog) {
            val title: String = stringResource(R.string.id_data_warning_dialog_title)
            val message: String = stringResource(R.string.id_data_warning_dialog_body)
            val positiveButton: String = stringResource(R.string.id_confirm_button_title)
            val negativeButton: String = stringResource(R.string.id_fix_now_button_title)
            TwoButtonDialog(
                title = title,
                textContent = message,
                positiveText = positiveButton,
                negativeText = negativeButton,
                onPositiveClick = {
                    tracker?.track(ClickEvent.incompleteInfoDialogConfirm())
                    viewModel.onNextClicked()
                },
                onNegativeClick = {
                    tracker?.track(ClickEvent.incompleteInfoDialogCancel())
                    viewModel.clearValidation()
                },
                onDismiss = { viewModel.clearValidation() }
            )
        }
    }

    private fun getViewState(state: State<TalbeVoViewState>): TalbeVoViewState {
        return state.value
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        return MessageDialogBuilder()
            .setTextRes(R.string.id_have_you_injured_title)
            .setShowSecondButton(true)
            .setShowFirstButton(true)
            .build(navigationContext)
    }
}
