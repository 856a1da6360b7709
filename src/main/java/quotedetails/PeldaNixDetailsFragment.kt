/*
 * Shows one quote's details as a Compose page fed by the view model's uiState, with tracking and
 * back handling. Create it through Factory.create, which sets the view model, wraps the tracker in
 * a ContractDetailsTracker and attaches the fragment as lifecycle owner. Without that, both fields
 * stay null and FragmentContent draws nothing. The collector in onViewCreated keeps quoteId in
 * step with each state's navTitle for the navigation bar.
 */
package quotedetails

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import app.R
import app.details.showScrollablePage
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.TrackerView
import app.tracking3.ContractDetailsTracker
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment
import galvavex.BaseQuotesDetailsViewModel

/**
 * [PeldaNixDetailsFragment] shows the details of a specific quote.
 */

class PeldaNixDetailsFragment : BaseFragment() {

    private var viewModel: BaseQuotesDetailsViewModel? = null
    private var presenter: ContractDetailsTracker? = null

    private var quoteId: Int? = null

    /**
     * Each read of this property calls goBack on the view model, which does nothing when it is
     * null, before returning NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.goBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Shows only the first button, and quoteId is the text resource. It stays null until the
     * collector in onViewCreated has received a state.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setColor(R.color.color_sun_yellow)
            .setTextColor(R.color.color_midnight_blue)
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(quoteId)
            .build(navigationContext)
    }

    @Composable
    override fun FragmentContent() {
        viewModel?.run {
            val quoteState by uiState.collectAsState()
            quoteState.viewData?.let { viewData ->

                LaunchedEffect(Unit) {
                    presenter?.productType = viewData.quoteProduct
                    presenter?.track(
                        TrackerView.QUOTE_DETAILS,
                        AnalyticsParam.StringParam(
                            AnalyticsParam.AnalyticsKey.State,
                            if (viewData.isValid) {
                                "valid"
                            } else {
                                "expired"
                            }
                        )
                    )
                }

                showScrollablePage(
                    viewData = viewData,
                    onFirstAction = { this.subscribe() },
                    onSecondAction = { this.requestNewQuote() })
            }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {

            // A state without view data sets quoteId back to null.
            viewModel?.uiState?.collect { state ->
                quoteId = state.viewData?.navTitle
                navigationController()?.finishAll()
            }
        }
    }

    companion object Factory {
        fun create(
            viewModel: BaseQuotesDetailsViewModel,
            tracker: EventHandler
        ): PeldaNixDetailsFragment {

            return PeldaNixDetailsFragment().apply {
                this.viewModel = viewModel
                presenter = ContractDetailsTracker(tracker)
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
