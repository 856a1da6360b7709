/*
 * Displays a help dialog whose body is chosen by the subtype of a SummaryItem, and reports views
 * and clicks to an optional tracker. Create sets the navigation listener, item, tracker and source
 * view on a new instance; if they are not set, the dialog draws nothing and nothing is tracked.
 * The primary button reports a close click and calls onFragmentDetached. The secondary button
 * reports a validate click and calls onFragmentAttached. With no item, nothing is drawn, though
 * the view event is still tracked.
 */
package app.ui.quotehelp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.EventHandler
import app.dialog4.InfoDialog
import app.navigation14.FragmentNavigationListener
import app.summary.SummaryItem
import app.tracking2.ClickEvent
import app.tracking2.ClickEvent.AppEvents
import app.tracking2.TrackerView
import app.ui.beneficiary.Content as BeneficiaryTypeHelp
import app.quote.construction.ConstructionDateHeader
import app.dialogs.Content as RalviZoHelp
import app.ui.quotehelp.details.DetailsHelp
import app.disaster.thresholds.showThresholds
import app.license.ui.showSection as DrivingSectionHelp
import app.obvelia.rooms.showFeedbackForm
import app.preview2.labelSection
import zalraVia.LicenseInfo
import ui.drivinglicense.HelpHeader
import jaldero.LicensePlateScreen
import app.drivinglicence.LicenceTypeItem
import app.vehicle13.ManualVehicleContent
import app.quote.parkingtype.ParkingTypeContent
import app.documents4.Content as RequiredDocumentsHelp
import obvelia.surveillance.SurveillanceSystemPreviewContent
import display.renderList
import ui.fragment.BaseFragment

/**
 * Shows the help content for a quote entry, with a primary and a secondary action.
 */
class QuoteHelpFragment : BaseFragment() {
    private var viewModel: FragmentNavigationListener? = null
    private var viewData: SummaryItem? = null
    private var tracker: EventHandler? = null
    private var fromView: TrackerView? = null

    /**
     * Wraps the stored source view in the quote-help view; with no stored source,
     * TrackerView.empty() is wrapped instead, so every tracked event gets a non-null view.
     */
    private fun resolveFromView(): TrackerView =
        TrackerView.quoteHelp(fromView ?: TrackerView.empty())

    private fun onPrimaryClick() {
        tracker?.track(AppEvents.closeClick(resolveFromView()))
        viewModel?.onFragmentDetached(this)
    }

    private fun onSecondaryClick() {
        tracker?.track(ClickEvent.createQuoteHelpValidate(resolveFromView()))
        viewModel?.onFragmentAttached(this)
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view is tracked once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(resolveFromView())
        }
        // Copied to a local so the null check can smart-cast it, which Kotlin does not allow on a
        // mutable property.
        val data = viewData
        if (data != null) {
            InfoDialog(
                { onPrimaryClick() },
                { onSecondaryClick() },
                data.title
            ) {
                // Each item subtype selects its own help body; some pass item data such as
                // thresholds, a type or a description, or the whole item.
                when (data) {
                    is SummaryItem.Claim -> DrivingSectionHelp()
                    is SummaryItem.AcquisitionDate -> RequiredDocumentsHelp()
                    is SummaryItem.Mileage -> showThresholds(data.thresholds)
                    is SummaryItem.ParkingType -> ParkingTypeContent()
                    is SummaryItem.ConstructionDate -> ConstructionDateHeader()
                    is SummaryItem.Usage -> labelSection()
                    is SummaryItem.DrivingElnoLio -> LicenceTypeItem(data.type)
                    is SummaryItem.RenvoNix -> BeneficiaryTypeHelp(data.type)
                    is SummaryItem.HRooms -> showFeedbackForm()
                    is SummaryItem.ManualVehicle -> ManualVehicleContent(data)
                    is SummaryItem.SurveillanceSystem -> SurveillanceSystemPreviewContent()
                    is SummaryItem.LicensePlate -> LicensePlateScreen()
                    is SummaryItem.Disasters -> renderList(data)
                    is SummaryItem.GaldeTra -> DetailsHelp(data.description)
                    is SummaryItem.MDrivingLicenceType -> HelpHeader()
                    is SummaryItem.RalviZo -> RalviZoHelp(data)
                    is SummaryItem.ZalraVia -> LicenseInfo()
                }
            }
        }
    }

    /**
     * The fields are private and have no setters, so create is the only way to fill them;
     * viewModel and fromView are required, while the item and tracker may be null.
     */
    companion object Factory {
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
