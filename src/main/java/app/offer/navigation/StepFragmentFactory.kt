/*
 * Builds the help fragment shown for a questionnaire step. createStepFragment matches the
 * TrackerKey subtype and fills the matching SummaryItem with text resolved through the stored
 * Context. It then passes that item, the step's trackerView and the tracker to createFragment.
 * createFragment wraps the optional navigation listener in a FragmentNavigationAdapter and hands
 * everything to QuoteHelpFragment.create. Keys without a branch yield null, so callers must handle
 * a missing fragment.
 */
package app.offer.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.dialog3.DialogActionListener
import display.TextContent
import app.drivinglicence.LicenceType
import app.navigation14.FragmentNavigationAdapter
import questionnaire.TrackerKey
import app.summary.SummaryItem
import app.tracking2.TrackerView
import app.ui.beneficiary.BeneficiaryType
import app.ui.quotehelp.QuoteHelpFragment

/**
 * The context is used only for string lookups, so it must be able to resolve the app's resources
 * when a step fragment is built.
 */
class StepFragmentFactory(
    private val context: Context,
) {
        /**
         * Every branch funnels through here, so any change to how the adapter or QuoteHelpFragment
         * is set up applies to all supported steps at once.
         */
        private fun createFragment(
            navigation: DialogActionListener?,
            viewData: SummaryItem,
            tracker: EventHandler?,
            fromView: TrackerView,
        ): Fragment {
            val adapter = FragmentNavigationAdapter(navigation)
            return QuoteHelpFragment.create(adapter, viewData, tracker, fromView)
        }

        /**
         * Returns null for any TrackerKey not matched below; navigation and tracker may be null
         * and are passed on unchanged.
         */
        fun createStepFragment(
            step: TrackerKey,
            navigation: DialogActionListener?,
            tracker: EventHandler?,
        ): Fragment? =
            when (step) {
                is TrackerKey.GaldeTraKey -> {
                    // Title and description are resolved to strings here, unlike the RalviZo
                    // branch, which keeps raw resource ids.
                    val viewItem =
                        SummaryItem.GaldeTra(
                            title = context.getString(2131955960),
                            description = context.getString(2131955954),
                        )
                    createFragment(navigation, viewItem, tracker, step.trackerView)
                }
                is TrackerKey.DisastersKey -> {
                    // Entries alternate Title and Description, and the fragment receives them in
                    // list order. Titles hold resource ids while descriptions are already resolved
                    // strings. The first description is formatted with the argument 8.
                    val disasters =
                        listOf<TextContent>(
                            TextContent.Description(context.getString(2131955287, 8)),
                            TextContent.Title(2131955293),
                            TextContent.Description(context.getString(2131955949)),
                            TextContent.Title(2131955292),
                            TextContent.Description(context.getString(2131955950)),
                            TextContent.Title(2131955282),
                            TextContent.Description(context.getString(2131955945)),
                            TextContent.Title(2131955281),
                            TextContent.Description(context.getString(2131955946)),
                            TextContent.Title(2131955286),
                            TextContent.Description(context.getString(2131955948)),
                            TextContent.Title(2131955298),
                            TextContent.Description(context.getString(2131955952)),
                            TextContent.Title(2131955284),
                            TextContent.Description(context.getString(2131955947)),
                            TextContent.Title(2131953100),
                            TextContent.Description(context.getString(2131955294)),
                        )
                    val viewItem =
                        SummaryItem.Disasters(
                            title = context.getString(2131955299),
                            items = disasters,
                        )
                    createFragment(navigation, viewItem, tracker, step.trackerView)
                }
                is TrackerKey.NoClaimBonusKey -> {
                    // description1 and description2 are passed as resource ids and are not
                    // resolved here; only the title goes through getString.
                    val viewItem =
                        SummaryItem.RalviZo(
                            title = context.getString(2131956015),
                            description1 = 2131956013,
                            description2 = 2131956014,
                        )
                    createFragment(navigation, viewItem, tracker, step.trackerView)
                }
                is TrackerKey.DrivingElnoLioKey -> {
                    // Always uses LicenceType.B; nothing from the step changes the licence type.
                    val viewItem = SummaryItem.DrivingElnoLio(type = LicenceType.B)
                    createFragment(navigation, viewItem, tracker, step.trackerView)
                }
                is TrackerKey.RenvoNixKey -> {
                    // Always uses BeneficiaryType.SomeoneElse, whatever the step carries.
                    val viewItem = SummaryItem.RenvoNix(type = BeneficiaryType.SomeoneElse)
                    createFragment(navigation, viewItem, tracker, step.trackerView)
                }
                else -> null
            }
    }
