/*
 * Shows the payment-choice screen in Compose from a view model's state flow and sends user actions
 * back to that view model, logging analytics events along the way. The view model, tracker and
 * monitor are set only through newInstance, which also attaches the fragment as the view model's
 * lifecycle owner. A fragment built any other way draws nothing. While the view is resumed, the
 * same state flow drives registration: the fragment unregisters itself while loading and registers
 * again once loading ends. When the state carries payment-sheet data, a Stripe payment sheet is
 * shown and its result goes back to the view model.
 */
package paymentchoice.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.StringParam
import app.housing2.PaymentFrequency
import app.items.ItemListener
import payment.PaymentMode
import app.payment.choice.PaymentContent
import app.payment.sheet.StripePaymentSheet
import app.paymentchoice.viewmodel.PaymentChoiceViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import kotlinx.coroutines.launch
import payment.options.PaymentSheetResultListener
import ui.fragment.BaseFragment

class PaymentChoiceFragment internal constructor() : BaseFragment() {

    private var viewModel: PaymentChoiceViewModelBase? = null
    private var tracker: EventHandler? = null
    private var monitor: ItemListener? = null

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the displayed event fires once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.LicensePlateEventsItem.PAYMENT_CHOICE_DISPLAYED)
        }
        // With no view model nothing is drawn, but the displayed event above is still tracked.
        val vm = viewModel ?: return

        val state = vm.state.collectAsState()
        val viewState = state.value
        PaymentContent(
            viewState = viewState,
            onClickPaymentMode = { viewModel?.selectPaymentMode(it) },
            onClickNext = ::submitPaymentChoice,
            onClickAddPromoCode = ::onBackClicked,
            onClickRemovePromoCode = ::onCloseClicked,
            onErrorDisplayed = vm::hideLoading
        )
        val paymentSheetViewData = state.value.paymentSheetViewData

        if (paymentSheetViewData != null) {
            // Keyed on the intent client secret, so the sheet-displayed event is logged once per
            // payment intent. A later state with a new secret logs it again.
            LaunchedEffect(paymentSheetViewData.intentClientSecret) {
                tracker?.track(TrackerView.LicensePlateEventsItem.PAYMENT_SHEET_DISPLAYED)
            }
            StripePaymentSheet(
                paymentSheetViewData,
                PaymentSheetResultListener { vm.onPaymentSheetResult(it) }
            )
        }
    }

    private fun onCloseClicked() {
        tracker?.track(ClickEvent.PAYMENT_CHOICE_CLOSE)
        viewModel?.clearError()
    }

    private fun onBackClicked() {
        tracker?.track(ClickEvent.PAYMENT_CHOICE_BACK)
        viewModel?.observeCode()
    }

    private fun submitPaymentChoice() {
        // Any selection other than Monthly or Yearly, including null, throws IllegalStateException
        // from error. In that case neither the tracking call nor onContinue runs.
        val param = when (viewModel?.selectedPaymentMode) {
            PaymentMode.Monthly -> StringParam(
                key = AnalyticsParam.AnalyticsKey.Choice,
                value = PaymentFrequency.MonthlyFrequency.value
            )
            PaymentMode.Yearly -> StringParam(
                key = AnalyticsParam.AnalyticsKey.Choice,
                value = PaymentFrequency.YearlyFrequency.value
            )
            else -> error("tag is not implemented for this payment mode = ${viewModel?.selectedPaymentMode} !")
        }

        // The click event is tagged with the chosen frequency value, and the same param is passed
        // along as extra data.
        tracker?.track(ClickEvent.PAYMENT_CHOICE_CONTINUE.withValue(param.value), param)
        viewModel?.onContinue()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on resume.
            // Registration then follows the latest state each time the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    if (it.isLoading) {
                        unregisterFragment(this@PaymentChoiceFragment)
                    } else {
                        registerFragment(this@PaymentChoiceFragment)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = PaymentChoiceFragment::class.java.simpleName

        fun newInstance(
            viewModel: PaymentChoiceViewModelBase,
            tracker: EventHandler,
            monitor: ItemListener
        ): PaymentChoiceFragment = PaymentChoiceFragment().also {
            it.viewModel = viewModel
            it.tracker = tracker
            it.monitor = monitor
            // This ties the view model to this exact fragment instance before the fragment is
            // shown.
            viewModel.attachLifecycleOwner(it)
        }
    }
}
