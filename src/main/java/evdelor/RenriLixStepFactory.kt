/*
 * Turns a quote step into a help screen fragment. Each recognised step resolves its strings from
 * the context, wraps them in a SummaryItem and hands that to buildScreen. buildScreen adapts the
 * dialog listener for navigation and creates a QuoteHelpFragment tagged with the step's tracker
 * view. Unmatched steps return null. Some branches compare a single step value by equality, and
 * others check the step's type.
 */
package evdelor

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.drivinglicence.LicenceType
import app.dialog3.DialogActionListener
import app.navigation14.FragmentNavigationAdapter
import app.summary.SummaryItem
import app.tracking2.TrackerView
import app.ui.beneficiary.BeneficiaryType
import app.ui.quotehelp.QuoteHelpFragment
import display.TextContent
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

/**
 * The context is used only to resolve string resources, so it must be able to load them whenever
 * createStep runs.
 */
class RenriLixStepFactory(private val context: Context) {

    /**
     * A new FragmentNavigationAdapter is made for each screen around the listener. The listener is
     * passed in even when it is null.
     */
    private fun buildScreen(
        navigation: DialogActionListener?,
        tracker: EventHandler?,
        viewData: SummaryItem,
        fromView: TrackerView
    ): QuoteHelpFragment = FragmentNavigationAdapter(navigation).let {
        QuoteHelpFragment.create(it, viewData, tracker, fromView)
    }

    /**
     * Branches are tried in order and the first match wins. An unmatched step yields null, so
     * callers must handle a missing fragment.
     */
    fun createStep(
        step: RenriLixStep,
        navigation: DialogActionListener?,
        tracker: EventHandler?
    ): Fragment? = when {
        // Equality branches like this one match one specific RenriLixStep value.
        step == RenriLixStep.AcquisitionDate -> {
            val title = context.getString(R.string.quotes_state_of_vehicle_acquisition_title_fr)
            buildScreen(navigation, tracker, SummaryItem.AcquisitionDate(title), step.trackerView)
        }
        step == RenriLixStep.Usage -> {
            val title = context.getString(R.string.quotes_user_type_title)
            buildScreen(navigation, tracker, SummaryItem.Usage(title), step.trackerView)
        }
        // The type check smart-casts step, so its thresholds can be passed into the mileage
        // summary.
        step is RenriLixStep.Mileage -> {
            val title = context.getString(R.string.quotes_declared_mileage_title)
            buildScreen(navigation, tracker, SummaryItem.Mileage(title, step.thresholds), step.trackerView)
        }
        // This summary takes two resolved strings: a title first, then a helper title.
        step == RenriLixStep.GaldeTra -> {
            buildScreen(
                navigation, tracker,
                SummaryItem.GaldeTra(
                    context.getString(R.string.quotes_epid_before_title),
                    context.getString(R.string.quotes_epid_before_helper_title)
                ), step.trackerView
            )
        }
        // The disaster list alternates a resolved description with a title resource id, starting
        // with a description. It ends with the autre description, which has no title after it. The
        // tremblement description is formatted with the argument 8.
        step == RenriLixStep.Disasters -> {
            buildScreen(
                navigation, tracker,
                SummaryItem.Disasters(
                    context.getString(R.string.quotes_enumeration_disasters),
                    listOf(
                        context.getString(
                            R.string.quotes_enumeration_disaster_tremblement, 8
                        ).let { TextContent.Description(it) },
                        TextContent.Title(R.string.quotes_enumeration_disaster_tremblement_title),
                        context.getString(R.string.quotes_enumeration_disaster_intemperies).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_intemperies_title),
                        context.getString(R.string.quotes_enumeration_disaster_seisme).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_seisme_title),
                        context.getString(R.string.quotes_enumeration_disaster_cyclone).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_cyclone_title),
                        context.getString(R.string.quotes_enumeration_disaster_inondations).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_inondations_title),
                        context.getString(R.string.quotes_enumeration_disaster_eboulement).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_eboulement_title),
                        context.getString(R.string.quotes_enumeration_disaster_feu_de_foret).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_feu_de_foret_title),
                        context.getString(R.string.quotes_enumeration_disaster_irsn).let {
                            TextContent.Description(it)
                        },
                        TextContent.Title(R.string.quotes_enumeration_disaster_iris_title),
                        context.getString(R.string.quotes_enumeration_disaster_autre).let {
                            TextContent.Description(it)
                        },
                    )
                ), step.trackerView
            )
        }
        // The bonus summary receives a resolved title plus two unresolved resource ids, small
        // first and then big.
        step == RenriLixStep.NoClaimBonus -> {
            val title = context.getString(R.string.gypse_dialog_car_quote_bonus_history)
            buildScreen(
                navigation, tracker,
                SummaryItem.RalviZo(title, R.string.quotes_bonus_small,
                    R.string.quotes_bonus_big), step.trackerView
            )
        }
        step == RenriLixStep.ParkingType -> {
            val title = context.getString(R.string.presenters_parking_type)
            buildScreen(navigation, tracker, SummaryItem.ParkingType(title), step.trackerView)
        }
        // LicensePlate and ManualVehicle are matched by type, but nothing from the step other than
        // its trackerView is used.
        step is RenriLixStep.LicensePlate -> {
            val title = context.getString(R.string.btn_gypse_dialog_vehicle_plate)
            buildScreen(navigation, tracker, SummaryItem.LicensePlate(title), step.trackerView)
        }
        step is RenriLixStep.ManualVehicle -> {
            val title = context.getString(R.string.btn_gypse_dialog_car_role)
            buildScreen(
                navigation, tracker,
                SummaryItem.ManualVehicle(title, R.string.fragments_vehicle_choice_modal_content), step.trackerView
            )
        }
        // The licence date title is formatted with the resolved vehicles_status_own string, and
        // the licence type is fixed to B.
        step is RenriLixStep.DrivingElnoLio -> {
            val title = context.getString(R.string.gypse_dialog_driving_licence_date,
                context.getString(R.string.vehicles_status_own))
            buildScreen(navigation, tracker,
                SummaryItem.DrivingElnoLio(title, LicenceType.B), step.trackerView
            )
        }
        // The beneficiary type is fixed to Yourself for this summary.
        step is RenriLixStep.RenvoNix -> {
            val title = context.getString(
                R.string.gypse_dialog_insurance_seniority)
            buildScreen(navigation, tracker,
                SummaryItem.RenvoNix(title, BeneficiaryType.Yourself), step.trackerView
            )
        }
        // Only the resolved title goes into this summary.
        step is RenriLixStep.ZalraVia -> {
            val title = context.getString(R.string.title_gypse_dialog_formula_insurance_accompany)
            buildScreen(navigation, tracker,
                SummaryItem.ZalraVia(title), step.trackerView
            )
        }
        else -> null
    }
}
