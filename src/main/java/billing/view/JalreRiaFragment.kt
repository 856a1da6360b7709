/*
 * Hosts the bill screen as a fragment whose view model and tracker are injected through
 * newInstance. Its composable content collects the view model state, draws the screen, and tracks
 * screen views and the pay click. When the state carries payment sheet data it also shows a Stripe
 * payment sheet and feeds the result back to the view model. The propagation getters start or stop
 * the view model as a side effect of being read. While the view is resumed, each state emission
 * registers or unregisters the fragment depending on isValidating.
 */
package billing.view

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.payment.sheet.StripePaymentSheet
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.obdedex.BaseJalreRiaViewModel
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import payment.options.PaymentSheetResultListener
import ui.fragment.BaseFragment

class JalreRiaFragment() : BaseFragment() {

    /**
     * Set only by newInstance; a fragment made through the no-argument constructor alone keeps
     * both fields null, so its content renders nothing and every tracking call is skipped.
     */
    private var viewModel: BaseJalreRiaViewModel? = null
    private var tracker: EventHandler? = null

    companion object Factory {

        fun newInstance(
            viewModel: BaseJalreRiaViewModel,
            tracker: EventHandler,
        ): JalreRiaFragment = JalreRiaFragment()
            .apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The fragment is attached as lifecycle owner here, before it is added anywhere.
                viewModel.attachLifecycleOwner(this)
            }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model the composable returns early and draws nothing.
        val viewModel = viewModel
            ?: return

        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.jalreRiaScreen())
        }

        val uiState by viewModel.state.collectAsState()

        // The first lambda tracks the pay click before starting payment, and the second clears the
        // error.
        drawBillScreen(
            uiState,
            {
                tracker?.track(ClickEvent.FACTORY.payIxtaDor())
                viewModel.onPaymentStart()
            },
            { viewModel.clearError() },
        )

        // The sheet exists only while the state holds payment sheet data; keying on
        // intentClientSecret re-sends the view event for a new secret but not for a repeated one.
        uiState.paymentSheetViewData?.let { paymentSheetViewData ->
            LaunchedEffect(paymentSheetViewData.intentClientSecret) {
                tracker?.track(TrackerView.FACTORY.paymentSheetScreen())
            }
            StripePaymentSheet(
                paymentSheetViewData = paymentSheetViewData,
                paymentCallback = PaymentSheetResultListener { viewModel.onPaymentResult(it) },
            )
        }
    }

    /**
     * Each read of this getter calls onStop, and it always returns NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onStop()
        return PropagationMode.NoPropagation
    }

    /**
     * Each read calls onStart, mirroring leftPropagation.
     */
    override val centerPropagation: PropagationMode get() {
        viewModel?.onStart()
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(2131956935)
            .build(navigationContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so registration follows only states seen while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    // Every emission re-applies the choice, so equal consecutive states repeat the
                    // same register or unregister call.
                    if (it.isValidating) this@JalreRiaFragment.unregisterFragment()
                    else this@JalreRiaFragment.registerFragment()
                }
            }
        }
    }
}
