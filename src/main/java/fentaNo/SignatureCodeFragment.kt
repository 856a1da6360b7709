/*
 * Drives a code-entry step with a validation page and a modal bottom sheet for changing the phone
 * number. On first composition it tracks the view, asks the view model to send a code and installs
 * a back-press callback. Dependencies arrive through create() after construction, so every field
 * is nullable and FragmentContent renders nothing until a view model is set. Two view-model flows
 * feed both the Compose UI and a lifecycle-bound collector started in onViewCreated: stateFlow
 * toggles fragment registration on its loading flag, and uiState can trigger an error dialog or
 * close the sheet. User actions in the sheet and page are tracked and forwarded to the view model.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package fentaNo

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import compose.showModalBottomSheet as LeoBottomSheetLayout
import dialog.MessageDialogBuilder
import app.di4.ErrorDialogs
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import fr.melrovik.app.R
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.model.SSignatureCodeToast
import ui.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.phone2.PhoneRegionProvider
import app.userupdate.compose.PhoneNumberField
import region.Country
import signatureCode.SSignatureCodeViewState as SignatureCodeViewState
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.viewModel.SSignatureCodeViewModel as SignatureCodeViewModel
import stepgroups.StepGroupsViewState
import subscription.step.StepListener
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.userupdate.UserUpdatePhoneViewState

class SignatureCodeFragment :
   BaseFragment(),
   BackPressable,
   BackPressedListener {

   /**
    * These are set only through create(). A plain constructor call leaves them null, and the
    * null-safe calls below then do nothing.
    */
   private var navigation: StepListener? = null
   private var tracker: EventHandler? = null
   private var viewModel: SignatureCodeViewModel? = null
   private var region: Country? = null
   /**
    * This stays null until the first composition's launched effect installs it, so
    * getBackPressCondition returns null before the UI has been composed.
    */
   private var backCallback: (() -> Boolean)? = null
   private var errorDialogs: ErrorDialogs? = null
   private var stepGroupsViewState: StepGroupsViewState? = null

   companion object {
      /**
       * apply assigns the collaborators on the new instance right after construction and before it
       * is returned to the caller.
       */
      fun create(
         tracker: EventHandler,
         viewModel: SignatureCodeViewModel,
         navigation: StepListener,
         stepGroupsViewState: StepGroupsViewState?,
         region: Country,
      ): SignatureCodeFragment = SignatureCodeFragment().apply {
         this.tracker = tracker
         this.viewModel = viewModel
         this.navigation = navigation
         this.stepGroupsViewState = stepGroupsViewState
         this.region = region
      }
   }

   /**
    * Delegates to BottomSheetBackPressHandler with this fragment and the sheet's state and scope.
    * The returned Boolean is what the installed back callback reports.
    */
   fun handleBackPress(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean {
      return BottomSheetBackPressHandler.handleBackPress(this, sheetState, scope)
   }

   /**
    * Shows a generic error through errorDialogs only when a navigation controller is available.
    * Its completion runs resetPhoneFromDialog, so the view model clears its phone error.
    */
   private fun showCodeDialog() {
      navigationController()?.let { navigationController ->
         errorDialogs?.show(
            requireContext(),
            ErrorDialogs.ErrorCase.GenericError(completion = ::resetPhoneFromDialog),
            navigationController,
         )
      }
   }

   private fun resetPhoneFromDialog() {
      viewModel?.clearPhoneError()
   }

   /**
    * Exposes the callback installed at first composition.
    */
   override fun getBackPressCondition(): (() -> Boolean)? = backCallback

   /**
    * Always returns false, so this listener never consumes the back event itself. Back handling
    * goes through getBackPressCondition and isEnabled instead.
    */
   override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean = false

   /**
    * The navigation bar style is a message dialog built against the navigation context, using the
    * invalid-email text with both buttons hidden.
    */
   override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
      MessageDialogBuilder()
         .setTextRes(R.string.smerra_code_email_invalid)
         .setShowSecondButton(false)
         .setShowFirstButton(false)
         .build(navigationContext)

   /**
    * Renders nothing while viewModel is null. Otherwise it builds a sheet state that starts hidden
    * and skips the half-expanded stop, so the sheet is either fully shown or hidden.
    */
   @Composable
   override fun FragmentContent() {
      viewModel?.let { vm ->

         val scope = rememberCoroutineScope()
         val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
         )

         // Keyed on Unit, so tracking, sendCode and installing the back callback happen once per
         // entry into the composition, not on each recomposition. The callback captures this
         // composition's sheetState and scope.
         LaunchedEffect(Unit) {
            tracker?.track(TrackerView.smerraEnterCode)
            vm.sendCode()

            setBackCallback {
               handleBackPress(sheetState, scope)
            }
         }

         // Reading isVisible here keys the effect below on visibility. It restarts on each show or
         // hide and tracks the help view only when the sheet becomes visible.
         val isSheetVisible = sheetState.isVisible
         LaunchedEffect(isSheetVisible) {
            if (isSheetVisible) {
               tracker?.track(TrackerView.smerraHelp)
            }
         }

         // Both flows are collected as Compose state, so each new view state recomposes the sheet
         // and page with it.
         val screenState by vm.stateFlow.collectAsState()

         val phoneState by vm.uiState.collectAsState()

         // This effect restarts only when hideBottomSheet changes value. When the flag turns true,
         // back-press handling runs and then resetPhoneState is called. A flag that simply stayed
         // true would not restart the effect again.
         LaunchedEffect(phoneState.hideBottomSheet) {
            if (phoneState.hideBottomSheet) {
               handleBackPress(sheetState, scope)
               vm.resetPhoneState()
            }
         }

         // The sheet holds the phone-update field and the main content holds the validation page.
         // Both share the same scope and sheetState, so either one can show or hide the sheet.
         LeoBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
               BottomSheetContent(
                  fragment = this@SignatureCodeFragment,
                  viewModel = vm,
                  scope = scope,
                  sheetState = sheetState,
                  phoneState = phoneState,
               ).renderBottomSheet()
            },
            content = {
               ToastContent(
                  viewModel = vm,
                  scope = scope,
                  sheetState = sheetState,
                  viewState = screenState,
                  phoneState = phoneState,
               ).renderToastContent()
            },
         )
      }
   }

   override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
   ) {
      super.onViewCreated(view, savedInstanceState)

      // Collection starts once the view reaches CREATED and is cancelled when the view lifecycle
      // is destroyed, so it never outlives the view.
      viewLifecycleOwner.lifecycleScope.launch {
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ObserveStateCoroutine(this@SignatureCodeFragment).run()
         }
      }
   }

   /**
    * Runs the two collectors as sibling coroutines. coroutineScope suspends until both end, and a
    * failure in one cancels the other.
    */
   private inner class ObserveStateCoroutine(private val fragment: SignatureCodeFragment) {

      suspend fun run() = coroutineScope {
         launch {
            CollectScreenState(fragment).run()
         }

         launch {
            CollectSuccessEvents(fragment).run()
         }
      }

      private inner class CollectScreenState(private val fragment: SignatureCodeFragment) {
         suspend fun run() {
            // Returns without collecting when no view model is set, which ends this child
            // coroutine at once.
            val flow = fragment.viewModel?.stateFlow ?: return
            flow.collect(ScreenStateCollector(fragment))
         }

         private inner class ScreenStateCollector(private val fragment: SignatureCodeFragment) :
            FlowCollector<SignatureCodeViewState> {
            override suspend fun emit(value: SignatureCodeViewState) {
               handleState(value)
            }

            private suspend fun handleState(
               state: SignatureCodeViewState,
            ) {
               // A loading state unregisters the fragment and any other state registers it. Every
               // emission reapplies registration, even when loading has not changed.
               if (state.loading) {
                  unregisterFragment(fragment)
               } else {
                  registerFragment(fragment)
               }
            }

         }
      }

      private inner class CollectSuccessEvents(private val fragment: SignatureCodeFragment) {
         suspend fun run() {
            val flow = fragment.viewModel?.uiState ?: return
            flow.collect(SuccessEventCollector(fragment))
         }

         private inner class SuccessEventCollector(private val fragment: SignatureCodeFragment) :
            FlowCollector<UserUpdatePhoneViewState> {
            override suspend fun emit(value: UserUpdatePhoneViewState) {
               onSuccess(value)
            }

            /**
             * Acts only when isLoading is true, calling showCodeDialog for each such emission.
             * Every other state is ignored.
             */
            private fun onSuccess(state: UserUpdatePhoneViewState) {
               if (state.isLoading) {
                  fragment.showCodeDialog()
               }
            }
         }
      }
   }

   /**
    * Renders the sheet body. It receives phoneState from FragmentContent, so each recomposition
    * builds a new instance carrying the current state.
    */
   private inner class BottomSheetContent(
      private val fragment: SignatureCodeFragment,
      private val viewModel: SignatureCodeViewModel,
      private val scope: CoroutineScope,
      private val sheetState: ModalBottomSheetState,
      private val phoneState: UserUpdatePhoneViewState,
   ) {

      @Composable
      fun renderBottomSheet() {
         // The mask is computed from region at first composition and kept by remember, so a later
         // change to region does not update it.
         val phoneMask by remember { mutableStateOf(PhoneRegionProvider.maskFor(fragment.region)) }
         PhoneNumberField(
            viewState = phoneState,
            labelRes = R.string.smerra_enter_phone_update,
            phoneMaskFormat = phoneMask,
            onPhoneNumberChange = { newPhone: String -> onPhoneNumberChanged(viewModel, newPhone) },
            onFocusChanged = { isFocused: Boolean -> onFlagToggled(viewModel, isFocused) },
            onClickValidate = { onSubmitClicked(fragment, viewModel) },
            onClickCancel = { onHelpClicked(fragment, scope, sheetState) },
         )
      }

      private fun onPhoneNumberChanged(viewModel: SignatureCodeViewModel, newPhone: String) {
         viewModel.onPhoneChanged(newPhone)
      }

      private fun onFlagToggled(viewModel: SignatureCodeViewModel, isFocused: Boolean) {
         viewModel.onFocusChanged(isFocused)
      }

      private fun onSubmitClicked(fragment: SignatureCodeFragment, viewModel: SignatureCodeViewModel) {
         fragment.tracker?.track(ClickEvent.phoneUpdateSubmit)
         viewModel.onValidatePhoneUpdate()
      }

      /**
       * The phone field's cancel action tracks a help click and hides the sheet. It uses the
       * composition's scope because hide suspends while the sheet animates.
       */
      private fun onHelpClicked(fragment: SignatureCodeFragment, scope: CoroutineScope, sheetState: ModalBottomSheetState) {
         fragment.tracker?.track(ClickEvent.phoneUpdateHelp)
         scope.launch { sheetState.hide() }
      }
   }

   /**
    * Renders the validation page from the screen state, wiring each page callback to a tracker
    * event, a view-model call, or both.
    */
   private inner class ToastContent(
      private val viewModel: SignatureCodeViewModel,
      private val scope: CoroutineScope,
      private val sheetState: ModalBottomSheetState,
      private val viewState: SignatureCodeViewState,
      private val phoneState: UserUpdatePhoneViewState,
   ) {
      @Composable
      fun renderToastContent() {
         // The loading, error, enabled and info flags come straight from the screen state.
         // contract passes the step groups state given to create(), which may be null.
         validationPage(
            phoneNumber = viewState.phone,
            code = viewState.code,
            onCodeChange = { newCode -> onCodeChanged(viewModel, newCode) },
            onUpdatePhoneClick = { onResendClicked(scope, sheetState) },
            onValidateClick = { onCodeFilled(viewModel, viewState) },
            onResendCodeClick = { onLinkClicked(viewModel) },
            onBack = { onDismissed(viewModel) },
            // Falls back to the phone update toast when the screen has none of its own
            toast = viewState.toast ?: phoneState.toast as? SSignatureCodeToast,
            isError = viewState.codeError,
            isValidateLoading = viewState.loading,
            isValidatedEnabled = viewState.validateEnabled,
            showInfo = viewState.isSmerra,
            contract = stepGroupsViewState,
         )
      }

      private fun onCodeChanged(viewModel: SignatureCodeViewModel, newCode: String) {
         viewModel.onValidationCodeChange(newCode)
      }

      /**
       * The update-phone action tracks a resend click and opens the sheet. Showing suspends, so it
       * runs in the composition's scope.
       */
      private fun onResendClicked(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
         tracker?.track(ClickEvent.resendCode)
         scope.launch { sheetState.show() }
      }

      /**
       * Revalidates the code already held in the view state, passing force = true rather than
       * waiting for a new change.
       */
      private fun onCodeFilled(viewModel: SignatureCodeViewModel, viewState: SignatureCodeViewState) {
         viewModel.onValidationCodeChange(viewState.code, force = true)
      }

      /**
       * The resend-code action tracks a retry and asks the view model to send the code again.
       */
      private fun onLinkClicked(viewModel: SignatureCodeViewModel) {
         tracker?.track(ClickEvent.tryAgain)
         viewModel.resendCode()
      }

      /**
       * Going back from the page only clears the view model's error; it does not navigate.
       */
      private fun onDismissed(viewModel: SignatureCodeViewModel) {
         viewModel.clearError()
      }
   }

   /**
    * Called from the first composition's launched effect. Each call replaces any earlier callback.
    */
   fun setBackCallback(callback: () -> Boolean) {
      backCallback = callback
   }

   /**
    * BottomSheetBackPressHandler decides, for this fragment, whether this back-press handling is
    * active.
    */
   override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)
}
