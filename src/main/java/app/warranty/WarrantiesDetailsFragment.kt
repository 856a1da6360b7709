/*
 * Shows the warranty details screen by rendering WarrantyPage from the view model's state, and
 * sends user actions back to the view model while logging clicks through the tracker. Both
 * dependencies are set by newInstance after construction. A null viewModel leaves the content
 * empty, and a null tracker simply skips tracking. The left navigation bar path and system back
 * both call viewModel.onBack. Expanding or collapsing a warranty is only tracked and never reaches
 * the view model.
 */
package app.warranty

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import warranty.details.Warranty
import warranty.details.WarrantiesDetailsViewState
import viewmodel.WarrantiesDetailsViewModel

class WarrantiesDetailsFragment : BaseFragment(), BackPressedListener {
    private var viewModel: WarrantiesDetailsViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // The Unit key makes the screen view fire once each time this content enters composition,
        // not on every recomposition; it runs even when the early return below follows.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.screenView())
        }
        // Copying to a local allows a smart cast; with a null view model nothing is rendered and
        // no state is collected.
        val model = viewModel
        if (model == null) {
            return
        }
        // collectAsState subscribes to the view model's state, so every new state emission
        // recomposes the page with it.
        val warrantyState = readWarrantyState(model.state.collectAsState())
        WarrantyPage(
            viewState = warrantyState,
            onRetry = { onRetryClicked(model) },
            onDocumentClick = { text -> onSearchTextChanged(model, text) },
            onExpandedChange = { warrantyType, expand ->
                onWarrantySelected(warrantyType, expand)
            },
            onSecondaryAction = { onCloseClicked(model) }
        )
    }

    /**
     * Every read of this getter calls viewModel.onBack as a side effect before returning
     * NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode
        get() {
            viewModel?.onBack()
            return PropagationPolicy.PropagationMode.NoPropagation
        }

    /**
     * The view model is notified and false is returned in every case, whatever the pop strategy.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onBack()
        return false
    }

    /**
     * The bar shows only its first button, with its title taken from a string resource.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.warranties_details_navigation_bar_title)
            .build(navigationContext)
    }

    private fun readWarrantyState(state: State<WarrantiesDetailsViewState>): WarrantiesDetailsViewState {
        return state.value
    }

    private fun onRetryClicked(viewModel: WarrantiesDetailsViewModel) {
        viewModel.retry()
    }

    /**
     * Each document click both records a search click and forwards the text to viewModel.search.
     */
    private fun onSearchTextChanged(viewModel: WarrantiesDetailsViewModel, text: String) {
        tracker?.track(ClickEvent.searchClicked())
        viewModel.search(text)
    }

    private fun onWarrantySelected(warrantyType: Warranty, expand: Boolean) {
        trackWarrantyExpansion(warrantyType, expand)
    }

    private fun onCloseClicked(viewModel: WarrantiesDetailsViewModel) {
        tracker?.track(ClickEvent.closeClicked())
        viewModel.close()
    }

    // Tracks a warranty being expanded or collapsed, keyed by its analytics name
    private fun trackWarrantyExpansion(warrantyType: Warranty, expand: Boolean) {
        // Expanding sends DropDown and collapsing sends Upward, with a fixed name per warranty;
        // for example, expanding Theft sends DropDown with "THEFT". The when has no else, so it
        // only compiles while every Warranty case has a mapping.
        tracker?.track(
            ClickEvent.warrantyToggled()
                .withClickType(if (expand) ClickEvent.ClickType.DropDown else ClickEvent.ClickType.Upward)
                .withValue(
                    when (warrantyType) {
                        Warranty.CivilLiability -> "CIVIL_LIABILITY"
                        Warranty.LegalDefense -> "LEGAL_DEFENSE"
                        Warranty.DriverProtection -> "DRIVER_PROTECTION"
                        Warranty.Assistance -> "ASSISTANCE"
                        Warranty.GlassBreakage -> "GLASS_BREAKAGE"
                        Warranty.FireAndExplosion -> "FIRE_AND_EXPLOSION"
                        Warranty.Theft -> "THEFT"
                        Warranty.AllAccidentDamage -> "ALL_ACCIDENT_DAMAGE"
                        Warranty.EnhancedCompensation -> "ENHANCED_COMPENSATION"
                        Warranty.NaturalAndTechnologicalDisasters -> "NATURAL_AND_TECHNOLOGICAL_DISASTERS"
                        Warranty.PersonalEffects -> "PERSONAL_EFFECTS"
                        Warranty.Terrorism -> "TERRORISM"
                        Warranty.ClimaticEvents -> "CLIMATIC_EVENTS"
                    }
                )
        )
    }

    companion object {
        /**
         * Fields are assigned after construction; a fragment made by the bare constructor keeps
         * both null and renders nothing.
         */
        fun newInstance(viewModel: WarrantiesDetailsViewModel, tracker: EventHandler): WarrantiesDetailsFragment {
            return WarrantiesDetailsFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
