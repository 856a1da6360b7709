package app.offer.variability

import androidx.annotation.StringRes
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R

/**
 * Which variabilities of the offer the help screen explains: its texts, the view it tracks when
 * shown and the click it tracks when closed.
 */
enum class VariabilityContext(
    @StringRes val title: Int,
    @StringRes val zone: Int,
    @StringRes val backgroundImageId: Int,
    val trackerView: TrackerView,
    val clickEvent: ClickEvent
) {
    Deductible(
        R.string.offer_variability_help_deductibles_title,
        R.string.offer_variability_help_deductibles_subtitle,
        R.string.offer_variability_help_deductibles_description,
        TrackerView.FACTORY.variabilitiesHelpDeductibles(),
        ClickEvent.VARIABILITIES_HELP_DEDUCTIBLES_CLOSE
    ),
    Coverage(
        R.string.offer_variability_help_coverages_title,
        R.string.offer_variability_help_coverages_subtitle,
        R.string.offer_variability_help_coverages_description,
        TrackerView.FACTORY.variabilitiesHelpCoverages(),
        ClickEvent.VARIABILITIES_HELP_COVERAGES_CLOSE
    )
}
