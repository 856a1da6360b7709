package app.offer.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.offer.viewdata.AMDTOfferTrackingContext
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import privetec.viewmodel.PriveTecViewModel2
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import dialog.MessageDialogBuilder
import app.offer.viewdata.ResourceTextPair
import ui.fragment.BaseFragment

/**
 * Screen fragment that draws the offer view state through Compose, forwards each user action to
 * the view model and sends a tracking event for each action and each dialog shown. Its
 * dependencies are set only by create, so a fragment built any other way keeps them null and
 * composes nothing.
 */
class AMDTOfferFragment : BaseFragment() {
    companion object {

        /**
         * Initializes the view model and attaches the fragment as its lifecycle owner before the
         * fields are assigned, so the returned fragment is already bound to its view model.
         */
        fun create(
            viewModel: PriveTecViewModel2,
            tracker: EventHandler,
            trackingContext: AMDTOfferTrackingContext
        ): AMDTOfferFragment {
            val fragment = AMDTOfferFragment()
            viewModel.initialize()
            viewModel.attachLifecycleOwner(fragment)

            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.trackingContext = trackingContext

            return fragment
        }
    }

    /**
     * These are nullable because they are assigned after construction. Every use goes through a
     * null check or a safe call, so a missing tracker or tracking context skips events without
     * failing.
     */
    private var viewModel: PriveTecViewModel2? = null
    private var tracker: EventHandler? = null
    private var trackingContext: AMDTOfferTrackingContext? = null

    @Composable
    override fun FragmentContent() {
        // Copying the property to a local lets the smart cast hold inside the lambdas below, which
        // a mutable property would not allow.
        val viewModel = this.viewModel
        if (viewModel == null) return
        // Keyed on Unit, the screen view event fires once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { trackingContext?.priveTecView?.let { tracker?.track(it) } }

        // Reading screenState.value below subscribes this composable, so every new state
        // recomposes the screen.
        val screenState = viewModel.state.collectAsState()

        // Tracks the dialog view each time the displayed dialog changes
        LaunchedEffect(screenState.value.dialog) {
            // A new state that keeps the same dialog does not restart the effect. When the dialog
            // becomes null, bindViewState tracks nothing.
            bindViewState(screenState.value)
        }

        // Each callback sends its click event before calling the view model. For example,
        // onHeaderDismiss sends editOfferClick and then calls onConfirmOffer, and onFooterClick
        // sends the validate click and then calls onRetry.
        renderOfferScreen(viewState = screenState.value,
            onButtonClick = {
                trackingContext?.priveTecCancelClick?.let { tracker?.track(it) }
                viewModel.onBackPressed()
            },
            onFooterClick = {
                trackingContext?.priveTecValidateClick?.let { tracker?.track(it) }
                viewModel.onRetry()
            },
            onErrorDismiss = {
                viewModel.onClose()
            },
            onHeaderDismiss = {
                trackingContext?.editOfferClick?.let { tracker?.track(it) }
                viewModel.onConfirmOffer()
            },
            onTopSectionAction = {
                trackingContext?.priveTecChangeDateClick?.let { tracker?.track(it) }
                viewModel.onSupportRequested()
            },
            onHeaderClick = {
                trackingContext?.guaranteesClick?.let { tracker?.track(it) }
                viewModel.onContractClicked()
            })

        // Tracking uses the captured nonNullDialog and runs before the view model call, so the
        // event matches the dialog the user acted on even if that call replaces it in state.
        screenState.value.dialog?.let { nonNullDialog ->
            priveTecDialog(nonNullDialog,
                onConfirm = {
                    onDialogConfirmed(nonNullDialog)
                    viewModel.onNextStep()
                },
                onDismiss = {
                    onDialogDismissed(nonNullDialog)
                    viewModel.onDismiss()
                })
        }
    }

    /**
     * Reading this property has a side effect: it hands the back action to the view model and
     * answers NoPropagation instead of passing the event on.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The center control follows the same pattern and closes through the view model.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onClose()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The style is rebuilt from the current state snapshot on each call. With no view model, the
     * builder keeps its default colors and receives a null title.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        val navigationStyleBuilder = MessageDialogBuilder()

        viewModel?.state?.value?.let {
            navigationStyleBuilder.setTextColor(it.titleColor)
            navigationStyleBuilder.setColor(it.navBackground)
        }

        // Both bar buttons are enabled whatever the state holds.
        return navigationStyleBuilder.setTextRes(viewModel?.state?.value?.title)
            .setShowFirstButton(true).setShowSecondButton(true).build(navigationContext)
    }

    /**
     * The six dialogs in the first branch return with nothing tracked. ValidateDialogText,
     * CloseText and RemoveMemberDialogText all send the same amendment validate event.
     */
    private fun onDialogConfirmed(resourceTextPair: ResourceTextPair) {

        when (resourceTextPair) {
            ResourceTextPair.CancelDialogText, ResourceTextPair.RetryText, ResourceTextPair.DiscardChangesText, ResourceTextPair.ErrorText, ResourceTextPair.ConfirmChangesText, ResourceTextPair.SaveChangesText -> {
                return
            }

            is ResourceTextPair.WaitingPeriodDateText -> {
                // This case is matched by type, so every WaitingPeriodDateText instance sends the
                // same fixed event whatever its data.
                tracker?.track(ClickEvent.CODE_M1_CONFIRM_PAYMENT_SCHEDULE_ON_FIRST_TYPE)
            }

            ResourceTextPair.ValidateDialogText -> {
                trackingContext?.amendmentConfirmDialogValidateClick?.let { tracker?.track(it) }
            }

            ResourceTextPair.ChangeDateText -> {
                // A fixed constant is sent even when trackingContext is null, as long as tracker
                // is set.
                tracker?.track(ClickEvent.CODE_L1_CHANGE_DATE)
            }

            ResourceTextPair.CloseText -> {
                trackingContext?.amendmentConfirmDialogValidateClick?.let { tracker?.track(it) }
            }

            ResourceTextPair.RemoveMemberDialogText -> {
                trackingContext?.amendmentConfirmDialogValidateClick?.let { tracker?.track(it) }
            }
        }
    }

    /**
     * The grouping differs from onDialogConfirmed. Dismissing CancelDialogText or RetryText sends
     * cancelDialogDismissClick, while confirming them sends nothing, and the other four in that
     * group send nothing either way.
     */
    private fun onDialogDismissed(resourceTextPair: ResourceTextPair) {

        when (resourceTextPair) {
            ResourceTextPair.CancelDialogText, ResourceTextPair.RetryText -> {
                trackingContext?.cancelDialogDismissClick?.let { tracker?.track(it) }
            }

            ResourceTextPair.DiscardChangesText, ResourceTextPair.ErrorText, ResourceTextPair.ConfirmChangesText, ResourceTextPair.SaveChangesText -> {
                return
            }

            is ResourceTextPair.WaitingPeriodDateText -> {
                // Dismiss sends the same event as confirm for this dialog and for ChangeDateText,
                // so the tracked data does not tell the two actions apart.
                tracker?.track(ClickEvent.CODE_M1_CONFIRM_PAYMENT_SCHEDULE_ON_FIRST_TYPE)
            }

            ResourceTextPair.ValidateDialogText -> {
                // This event is shared with CloseText and RemoveMemberDialogText.
                trackingContext?.amendmentConfirmDialogCancelClick?.let { tracker?.track(it) }
            }

            ResourceTextPair.ChangeDateText -> {
                tracker?.track(ClickEvent.CODE_L1_CHANGE_DATE)
            }

            ResourceTextPair.CloseText -> {
                trackingContext?.amendmentConfirmDialogCancelClick?.let { tracker?.track(it) }
            }

            ResourceTextPair.RemoveMemberDialogText -> {
                trackingContext?.amendmentConfirmDialogCancelClick?.let { tracker?.track(it) }
            }
        }
    }

    /**
     * Traced example: if the dialog goes from ValidateDialogText to null and back to
     * ValidateDialogText, the effect restarts each time, the null pass tracks nothing, and
     * amendmentConfirmDialogView is sent twice.
     */
    private fun bindViewState(amdtOfferViewState: PriveTecViewState) {
        amdtOfferViewState.dialog?.let {
            when (it) {
                ResourceTextPair.CancelDialogText, ResourceTextPair.RetryText -> {
                    // Here the inner it names the view event, not the dialog.
                    trackingContext?.cancelDialogView?.let { tracker?.track(it) }
                }

                ResourceTextPair.DiscardChangesText, ResourceTextPair.ErrorText, ResourceTextPair.ConfirmChangesText, ResourceTextPair.SaveChangesText -> {
                    // This return leaves bindViewState itself, not only the let block, and nothing
                    // follows, so the result is the same.
                    return
                }

                is ResourceTextPair.WaitingPeriodDateText -> {
                    // Like the click handlers, these two dialogs use fixed view constants that do
                    // not depend on trackingContext.
                    tracker?.track(TrackerView.WAITING_PERIOD_DATE_DIALOG)
                }

                ResourceTextPair.ValidateDialogText -> {
                    // These three dialogs share the same amendment view event.
                    trackingContext?.amendmentConfirmDialogView?.let { tracker?.track(it) }
                }

                ResourceTextPair.ChangeDateText -> {
                    tracker?.track(TrackerView.CHANGE_DATE_DIALOG)
                }

                ResourceTextPair.CloseText -> {
                    trackingContext?.amendmentConfirmDialogView?.let { tracker?.track(it) }
                }

                ResourceTextPair.RemoveMemberDialogText -> {
                    trackingContext?.amendmentConfirmDialogView?.let { tracker?.track(it) }
                }
            }
        }
    }
}
