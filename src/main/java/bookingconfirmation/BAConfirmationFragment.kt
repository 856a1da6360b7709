/*
 * Shows a booking confirmation screen in Compose, with a modal bottom sheet for entering a phone
 * number and a snackbar host for toasts. Factory.create sets the view model, tracker and region
 * before the screen is displayed. Two state flows from the view model drive the UI: uiState feeds
 * the phone sheet, its hide flag and its toast, while uiState2 feeds the main confirmation
 * content. The first composition stores a back handler that passes back presses, with the sheet
 * state, to BottomSheetBackPressHandler, and getBackPressCondition returns that handler.
 */
package bookingconfirmation

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.phone2.PhoneRegionProvider
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import compose.showModalBottomSheetContainer as LeoBottomSheetLayout
import dialog.MessageDialogBuilder
import phoneconfirmation.PhoneConfirmationViewModel
import region.Country
import ui.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import fr.melrovik.app.R
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import fr.melrovik.app.views.bradaRo.tabs.service.advisorAppointment.booking.steps.confirmation.model.BAConfirmationToast as ConfirmationToast
import app.checkbox.ToastState
import app.checkbox.SuccessToast as ToastWithAction
import app.checkbox.showToast
import app.userupdate.compose.PhoneNumberField

class BAConfirmationFragment :
    BaseFragment(),
    BackPressedListener,
    BackPressable {

    /**
     * These fields are assigned only in Factory.create. While viewModel is null, FragmentContent
     * returns early and draws nothing, and a null tracker turns every track call into a no-op.
     */
    private var viewModel: PhoneConfirmationViewModel? = null
    private var tracker: EventHandler? = null
    private var region: Country? = null
    /**
     * Holds the lambda set by the first composition's effect, so getBackPressCondition returns
     * null until the content has been composed once.
     */
    private var backHandler: (() -> Boolean)? = null

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        val scope = rememberCoroutineScope()
        // With skipHalfExpanded set, show() goes straight to fully expanded, so the sheet has only
        // hidden and expanded positions.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Keyed on Unit, so it runs once per entry into composition. The display event is tracked
        // once, and the back handler captures this composition's sheet state and scope.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.confirmationDisplay())
            setBackHandler { collapseBottomSheet(bottomSheetState, scope) }
        }

        // Re-runs whenever visibility flips, and tracks only on the true branch, so each opening
        // of the sheet is counted but no closing is.
        LaunchedEffect(bottomSheetState.isVisible) {
            if (bottomSheetState.isVisible) {
                tracker?.track(TrackerView.phoneSheetDisplay())
            }
        }

        val uiState by viewModel.uiState.collectAsState()

        // After collapsing, the flag is reset through resetPhoneState. Without the reset the key
        // would stay true, and a later request to hide would not restart this effect.
        LaunchedEffect(uiState.hideBottomSheet) {
            if (uiState.hideBottomSheet) {
                collapseBottomSheet(bottomSheetState, scope)
                viewModel.resetPhoneState()
            }
        }

        val uiState2 by viewModel.uiState2.collectAsState()

        LeoBottomSheetLayout(
            {
                val phoneMaskFormat = remember {
                    // remember has no keys, so the mask is computed once from the region given at
                    // creation and is not recomputed.
                    mutableStateOf(PhoneRegionProvider.maskFor(region))
                }
                PhoneNumberField(
                    viewState = uiState,
                    labelRes = R.string.add_phone_number,
                    phoneMaskFormat = phoneMaskFormat.value,
                    onPhoneNumberChange = { phoneNumber ->
                        viewModel.onPhoneChanged(phoneNumber)
                    },
                    onFocusChanged = {
                        viewModel.onFocusChanged(it)
                    },
                    onClickValidate = {
                        tracker?.track(ClickEvent.phoneSheetValidateClick())
                        viewModel.showPhoneUpdateSuccess()
                    },
                    onClickCancel = {
                        tracker?.track(ClickEvent.phoneSheetCancelClick())
                        scope.launch {
                            // hide() and show() are suspending animations, so the click lambdas
                            // launch them in the composition's coroutine scope.
                            bottomSheetState.hide()
                        }
                    }
                )
            },
            bottomSheetState,
            true
        ) {
            ConfirmationContent(
                viewState = uiState2,
                onCalendarClick = { viewModel.navigateBack() },
                onPhoneUpdateClick = {
                    tracker?.track(ClickEvent.updatePhoneClick())
                    scope.launch {
                        bottomSheetState.show()
                    }
                },
                onConfirmClick = {
                    tracker?.track(ClickEvent.confirmationClick())
                    viewModel.navigateToConfirmation()
                }
            )

            val modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 10.dp)

            // The toast comes from uiState, the phone sheet's state, not from uiState2.
            val toast = uiState.toast

            val toastState = remember { SnackbarHostState() }
            val toastCoroutineScope = rememberCoroutineScope()

            SnackbarHost(hostState = toastState, modifier = modifier) {
                // The toast to display is read from the shared holder, not from the snackbar data
                val currentToast = ToastState.value
                if (currentToast != null) {
                    // A toast is drawn only if its ConfirmationToast case has a branch here;
                    // UpdatePhoneSuccess is shown with the title and body composables from
                    // ConfirmationComposables.
                    when (currentToast) {
                        ConfirmationToast.UpdatePhoneSuccess -> ToastWithAction(
                            title = ConfirmationComposables.titleComposable,
                            message = ConfirmationComposables.bodyComposable
                        )
                    }
                }
            }

            // The key is a boolean, so the effect fires when the state goes from no toast to a
            // toast, not when one toast replaces another. A snackbar that is already showing is
            // dismissed first so the new one is not queued behind it.
            LaunchedEffect(toast != null) {
                if (toast != null) {
                    toastState.currentSnackbarData?.dismiss()
                    viewModel.clearUpdateError()
                    toastCoroutineScope.launch {
                        toastState.showToast(toast, SnackbarDuration.Short)
                    }
                }
            }
        }
    }

    override fun getBackPressCondition(): (() -> Boolean)? {
        return backHandler
    }

    /**
     * Returns false for every pop strategy, including null.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        return false
    }

    override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)

    /**
     * Returns whatever handleBackPress reports; this is the body of the back handler stored by the
     * first composition.
     */
    private fun collapseBottomSheet(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean =
        BottomSheetBackPressHandler.handleBackPress(this, sheetState, scope)

    fun setBackHandler(handler: () -> Boolean) {
        backHandler = handler
    }

    /**
     * Built by MessageDialogBuilder with both buttons hidden and only the waiting text, using the
     * context that is passed in.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(false)
            .setTextRes(R.string.ba_waiting_body)
            .build(navigationContext)
    }

    /**
     * Dependencies are set through fields, not constructor arguments. region must be non-null here
     * even though the field is nullable.
     */
    companion object Factory {
        fun create(
            viewModel: PhoneConfirmationViewModel,
            tracker: EventHandler?,
            region: Country,
        ): BAConfirmationFragment {
            val fragment = BAConfirmationFragment()
            fragment.tracker = tracker
            fragment.viewModel = viewModel
            fragment.region = region
            return fragment
        }
    }
}
