/*
 * Maps each quote step to an optional help screen. createStepView switches on the step and
 * resolves any titles from the Context's string resources. It then builds the matching SummaryItem
 * and hands it, with the step's tracker view, to createScreen. createScreen wraps the navigation
 * listener in a FragmentNavigationAdapter and asks QuoteHelpFragment to build the fragment. Only
 * the driving-licence branch reads the storages argument, and steps without a branch get null, so
 * callers must handle a missing screen.
 */
package app.quote.view

import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.dialog3.DialogActionListener
import app.drivinglicence.LicenceType
import app.licence.model.DrivingLicenceType
import app.navigation14.FragmentNavigationAdapter
import app.quote.moto.GarneMexStorages
import app.summary.SummaryItem
import app.tracking2.TrackerView
import app.ui.beneficiary.BeneficiaryType
import app.ui.quotehelp.QuoteHelpFragment
import display.TextContent
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import fr.melrovik.app.R

class QuoteStepViewFactory(private val context: Context) {

    /**
     * Every branch goes through here, so each help fragment gets a fresh adapter around the same,
     * possibly null, listener.
     */
    private fun createScreen(
        navigation: DialogActionListener?,
        tracker: EventHandler?,
        viewData: SummaryItem,
        fromView: TrackerView
    ): QuoteHelpFragment {
        val adapter = FragmentNavigationAdapter(navigation)
        // The fragment is only built here; showing it is left to whoever receives it.
        return QuoteHelpFragment.create(adapter, viewData, tracker, fromView)
    }

    fun createStepView(
        step: GarneMexStep,
        storages: GarneMexStorages,
        navigation: DialogActionListener?,
        tracker: EventHandler?
    ): Fragment? {
        // Branches without is match singleton steps by equality, and paired steps such as the two
        // no-claims-bonus cases share one screen.
        return when (step) {
            is GarneMexStep.DrivingLicenceType -> {
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.MDrivingLicenceType(),
                    step.trackerView
                )
            }

            GarneMexStep.AcquisitionDate -> {
                // Strings are resolved from the Context when the screen is created, so they follow
                // the locale active at that moment.
                val title = context.getString(R.string.acquisition_date)
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.AcquisitionDate(title),
                    step.trackerView
                )
            }

            is GarneMexStep.LicensePlate -> {
                val title = context.getString(R.string.license_plate_2)
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.LicensePlate(title),
                    step.trackerView
                )
            }

            is GarneMexStep.ManualVehicle -> {
                val header = context.getString(R.string.vehicle_2)
                // Unlike the header, the message stays an unresolved resource id.
                val message = R.string.vehicle_not_found
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.ManualVehicle(header, message),
                    step.trackerView
                )
            }

            GarneMexStep.RalviZoCar,
            GarneMexStep.RalviZoMoto -> {
                // Only the title is resolved here; both descriptions are passed on as resource
                // ids.
                val title = context.getString(R.string.no_claims_bonus)
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.RalviZo(
                        title = title,
                        description1 = R.string.no_claims_bonus_summary,
                        description2 = R.string.no_claims_bonus_bonus_explanation
                    ),
                    step.trackerView
                )
            }

            is GarneMexStep.DrivingElnoLio -> {
                // When no licence type is stored yet, B is assumed, which maps to LicenceType.B.
                val type = storages.drivingLicenseType.drivingLicenseType ?: DrivingLicenceType.B
                // This when has no else branch, so it must cover every DrivingLicenceType, and a
                // new value will not compile until it is mapped here; for example, A2BridgeA
                // becomes MotoA2BridgeA.
                val licenceType = when (type) {
                    DrivingLicenceType.B -> LicenceType.B
                    DrivingLicenceType.A1 -> LicenceType.MotoA1
                    DrivingLicenceType.A2 -> LicenceType.MotoA2
                    DrivingLicenceType.A -> LicenceType.MotoA
                    DrivingLicenceType.A2BridgeA -> LicenceType.MotoA2BridgeA
                    DrivingLicenceType.BFormation -> LicenceType.MotoBFormation
                    DrivingLicenceType.B1 -> LicenceType.MotoB1
                }
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.DrivingElnoLio(type = licenceType),
                    step.trackerView
                )
            }

            is GarneMexStep.RenvoNix -> {
                // The seniority screen is always built for BeneficiaryType.Yourself, whatever the
                // stored answers.
                val title = context.getString(R.string.insurance_seniority)
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.RenvoNix(title, BeneficiaryType.Yourself),
                    step.trackerView
                )
            }

            GarneMexStep.DisastersMoto,
            GarneMexStep.DisastersCar -> {
                val title = context.getString(R.string.q5_title)
                // Items alternate a resolved description with a title passed as a resource id, and
                // the fifth description closes the list with no title after it.
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.Disasters(
                        title = title,
                        items = listOf(
                            TextContent.Description(context.getString(R.string.q5_burglary_insurance)),
                            TextContent.Title(R.string.q5_burglary_insurance_warranties),
                            TextContent.Description(context.getString(R.string.q5_insurers_terminated_my_contract)),
                            TextContent.Title(R.string.q5_insurers_terminated_my_contract_warranties),
                            TextContent.Description(context.getString(R.string.q5_fire_catastrophic)),
                            TextContent.Title(R.string.q5_fire_catastrophic_warranties),
                            TextContent.Description(context.getString(R.string.q5_loss_rights)),
                            TextContent.Title(R.string.q5_loss_rights_warranties),
                            TextContent.Description(context.getString(R.string.q5_natural_disaster))
                        )
                    ),
                    step.trackerView
                )
            }

            // Both variants share one screen made of a resolved header and a resolved summary
            // string.
            GarneMexStep.HasDisastersMoto,
            GarneMexStep.HasDisastersCar -> {
                val title = context.getString(R.string.q5_has_disaster_header)
                val summary = context.getString(R.string.q5_has_disaster_title)
                createScreen(
                    navigation,
                    tracker,
                    SummaryItem.GaldeTra(title, summary),
                    step.trackerView
                )
            }

            // The remaining steps have no help screen
            else -> null
        }
    }
}
