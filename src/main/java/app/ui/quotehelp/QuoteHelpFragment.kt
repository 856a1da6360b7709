package app.ui.quotehelp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.EventHandler
import app.dialog4.InfoScreen
import app.navigation14.FragmentNavigationListener
import app.summary.SummaryItem
import app.tracking2.ClickEvent.AppEvents
import app.tracking2.TrackerView
import app.ui.quotehelp.beneficiarytype.BeneficiaryTypeHelp
import app.ui.quotehelp.constructiondate.ConstructionDateHelp
import app.ui.quotehelp.content.ContentHelp
import app.ui.quotehelp.details.DetailsHelp
import app.ui.quotehelp.disasterthresholds.DisasterThresholdsHelp
import app.ui.quotehelp.drivingsection.DrivingSectionHelp
import app.ui.quotehelp.feedback.FeedbackHelp
import app.ui.quotehelp.formlabels.FormLabelsHelp
import app.ui.quotehelp.general.GeneralHelp
import app.ui.quotehelp.header.HeaderHelp
import app.ui.quotehelp.licenceplate.LicensePlateHelp
import app.ui.quotehelp.licencetype.LicenceTypeHelp
import app.ui.quotehelp.manualvehicle.ManualVehicleHelp
import app.ui.quotehelp.parkingtype.ParkingTypeHelp
import app.ui.quotehelp.requireddocuments.RequiredDocumentsHelp
import app.ui.quotehelp.surveillancesystem.SurveillanceSystemHelp
import app.ui.quotehelp.textlist.TextListHelp
import ui.fragment.BaseFragment

/**
 * Shows the help content for a quote entry, with a primary and a secondary action.
 */
class QuoteHelpFragment : BaseFragment() {
    /**
     * Set only by Factory.create. A fragment built any other way leaves these null, so nothing
     * renders and clicks do nothing.
     */
    private var viewModel: FragmentNavigationListener? = null
    private var viewData: SummaryItem? = null
    private var tracker: EventHandler? = null
    private var fromView: TrackerView? = null

    /**
     * A null fromView falls back to TrackerView.empty() before it is wrapped, so tracking always
     * gets a view.
     */
    private fun resolveFromView(): TrackerView =
        TrackerView.quoteHelp(fromView ?: TrackerView.empty())

    /**
     * The event is sent before the listener acts, so it is recorded whatever the action then does.
     */
    private fun onPrimaryClick() {
        tracker?.track(AppEvents.quoteHelpPrimaryClicked(resolveFromView()))
        viewModel?.onPrimaryAction(this)
    }

    private fun onSecondaryClick() {
        tracker?.track(AppEvents.quoteHelpSecondaryClicked(resolveFromView()))
        viewModel?.onSecondaryAction(this)
    }

    @Composable
    override fun FragmentContent() {
        // The Unit key tracks the screen view once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(resolveFromView())
        }
        // Copied to a local because a mutable property cannot be smart-cast in the when below.
        val data = viewData
        // A null viewData shows no screen at all.
        if (data != null) {
            InfoScreen(
                { onPrimaryClick() },
                { onSecondaryClick() },
                data.title
            ) {
                when (data) {
                    is SummaryItem.DrivingSection -> DrivingSectionHelp()
                    is SummaryItem.RequiredDocuments -> RequiredDocumentsHelp()
                    is SummaryItem.DisasterThresholds -> DisasterThresholdsHelp(data.thresholds)
                    is SummaryItem.ParkingType -> ParkingTypeHelp(data)
                    is SummaryItem.ConstructionDate -> ConstructionDateHelp(data)
                    is SummaryItem.FormLabels -> FormLabelsHelp(data)
                    is SummaryItem.LicenceType -> LicenceTypeHelp()
                    is SummaryItem.BeneficiaryType -> BeneficiaryTypeHelp()
                    is SummaryItem.Feedback -> FeedbackHelp(data)
                    is SummaryItem.ManualVehicle -> ManualVehicleHelp()
                    is SummaryItem.SurveillanceSystem -> SurveillanceSystemHelp()
                    is SummaryItem.LicensePlate -> LicensePlateHelp()
                    is SummaryItem.TextList -> TextListHelp(data.items)
                    is SummaryItem.Details -> DetailsHelp(data.details)
                    is SummaryItem.Header -> HeaderHelp()
                    is SummaryItem.Content -> ContentHelp()
                    is SummaryItem.General -> GeneralHelp()
                }
            }
        }
    }

    companion object Factory {
        /**
         * A null tracker turns off all tracking for this fragment.
         */
        fun create(
            viewModel: FragmentNavigationListener,
            viewData: SummaryItem?,
            tracker: EventHandler?,
            fromView: TrackerView
        ): QuoteHelpFragment {
            val fragment = QuoteHelpFragment()
            fragment.viewModel = viewModel
            fragment.viewData = viewData
            fragment.tracker = tracker
            fragment.fromView = fromView
            return fragment
        }
    }
}
