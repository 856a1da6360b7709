/*
 * Shows the offer screen in a fragment built through create, which injects a view model and a
 * tracker. The content renders the view model's state as a retry page, plus a dialog when the
 * state holds one. Dialog buttons, page clicks and the left and center navigation actions are
 * routed to view model calls, and some clicks are tracked. A fragment made without create renders
 * nothing, since its view model stays null.
 */
package app.ui.status

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import fr.melrovik.app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.base.BaseStateViewModel
import dialog.MessageDialogBuilder
import school.insurance2.OfferDialog
import school.insurance2.MelvaVelOfferViewState
import ui.fragment.BaseFragment

class MelvaVelOfferFragment : BaseFragment() {
    /**
     * Set only by create, together with the tracker.
     */
    private var viewModel: BaseStateViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {

        // Without a view model, nothing is drawn and no display event is tracked.
        val viewModel = this@MelvaVelOfferFragment.viewModel ?: return

        // Keyed on Unit, so the display event is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.melvaVelOfferDisplayed())
        }

        val viewState = viewModel.getState().collectAsState()
        // The dialog is drawn only when the state carries one, while the retry page below is drawn
        // either way.
        readState(viewState).dialog?.let { dialog ->
            ShowDialog(
                melvaVelOfferDialogViewData = dialog,
                onPrimary = {
                    when (dialog) {
                        // For a validation dialog, both buttons clear the state. For an info
                        // dialog, the primary action refreshes and the secondary one destroys.
                        OfferDialog.ValidationDialog -> viewModel.clearState()
                        OfferDialog.InfoDialog -> viewModel.onRefresh()
                    }
                },
                onSecondary = {
                    when (dialog) {
                        OfferDialog.ValidationDialog -> viewModel.clearState()
                        OfferDialog.InfoDialog -> viewModel.onDestroy()
                    }
                },
            )
        }
        showRetryPage(
            model = readState(viewState),
            onCloseClick = {
                tracker?.track(ClickEvent.melvaVelOfferCloseClick())
                viewModel.onDestroy()
            },
            onSecondaryClick = {
                tracker?.track(ClickEvent.melvaVelOfferSecondaryClick())
                viewModel.onStop()
            },
            onFillApplicationClick = { viewModel.onStart() },
        )
    }

    private fun readState(viewModel: State<MelvaVelOfferViewState>) = viewModel.value

    /**
     * Reading this property has a side effect: each read calls onDestroy on the view model, then
     * reports no propagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onDestroy()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Each read clears the view model's state before reporting no propagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.clearState()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.School_insurance_explanation_dialog_title)
            .setTextColor(R.color.colorAccentPrimary)
            .setColor(R.color.colorBackgroundBrand)
            .build(navigationContext)

    companion object {
        fun create(
            viewModel: BaseStateViewModel,
            tracker: EventHandler,
        ): MelvaVelOfferFragment {
            val fragment = MelvaVelOfferFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker

            // The view model gets the fragment as its lifecycle owner before the fragment is
            // returned.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
