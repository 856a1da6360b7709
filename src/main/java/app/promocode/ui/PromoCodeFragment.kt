/*
 * Hosts the promo-code Compose screen and connects it to a view model, an error-dialog helper and
 * an event tracker, all injected through newInstance, which also attaches the fragment as the view
 * model's lifecycle owner. FragmentContent collects the view model's state, renders it and
 * forwards cancel, add and text-change callbacks after tracking them. Separately, onViewCreated
 * collects the loading flow and shows a generic error dialog on each true value. That dialog's
 * button hides loading again. Back presses are tracked, handed to the view model and consumed.
 */
package app.promocode.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.R
import app.di4.ErrorDialogs
import app.dialog2.ButtonSpec
import app.exclusions.VelreNo
import app.navigation5.PropagationPolicy
import app.promocode3.PromoCodeViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class PromoCodeFragment : BaseFragment() {

    /**
     * Screen identity, tracked once when the content is composed and attached to back-click
     * events.
     */
    private val origin = TrackerView.FACTORY.promoCodeScreen()
    /**
     * Set only by newInstance; a fragment created any other way keeps these null, so it renders
     * nothing and every tracker or view model call is skipped.
     */
    private var viewModel: PromoCodeViewModelBase? = null

    private var appDialog: ErrorDialogs? = null

    private var tracker: EventHandler? = null

    companion object {
        fun newInstance(
                viewModel: PromoCodeViewModelBase,
                appDialog: ErrorDialogs,
                tracker: EventHandler
        ): PromoCodeFragment {
            val fragment = PromoCodeFragment()
            fragment.viewModel = viewModel
            fragment.appDialog = appDialog
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    /**
     * With no navigation controller the dialog is silently not shown.
     */
    private fun showDialog() {
        val navigationController = navigationController()
        if (navigationController != null) {
            appDialog?.show(
                    requireContext(),
                    ErrorDialogs.ErrorCase.GenericError(
                            completion = object : ButtonSpec.ButtonClickListener {
                                override fun onClick() {
                                    // Dismissing the error ends the loading state so the screen
                                    // becomes usable again.
                                    viewModel?.hideLoading()
                                }
                            }),
                    navigationController)
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = this.viewModel ?: return
        // The Unit key runs the screen-view tracking once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(origin)
        }
        val state = viewModel.state.collectAsState()
        val promoCodeState = state.value
        VelreNo(
                viewState = promoCodeState,
                onClickCancel = {
                    tracker?.track(ClickEvent.closeClicked())
                    viewModel.onClose()
                },
                onClickAdd = {
                    tracker?.track(ClickEvent.addPromoCodeClicked().withValue(state.value.viewData.code))
                    viewModel.onRequestAdd()
                },
                onUpdate = { viewModel.onPromoCodeChanged(it) })
    }

    /**
     * A getter with side effects: every read tracks a back click and calls onBack, and
     * NoPropagation keeps the back event from going further.
     */
    override val leftPropagation get() = run {
        tracker?.track(ClickEvent.backClicked(origin))
        viewModel?.onBack()
        PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context) = MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.imp_quiz_survey_back_confirmation_text)
            .build(navigationContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs while the view lifecycle is at least CREATED and is cancelled
            // once it drops below that.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A true emission means the error dialog has to be shown
                viewModel?.observeLoading()?.collect {
                    // False values are ignored, so hiding loading never closes or reopens a
                    // dialog.
                    if (it) {
                        showDialog()
                    }
                }
            }
        }
    }
}
