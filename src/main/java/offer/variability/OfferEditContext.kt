package offer.variability

import androidx.annotation.StringRes
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R

/**
 * Which variabilities of the offer the edit screen changes: its title, the view it tracks when
 * shown and the click it tracks when the edit is validated.
 */
enum class OfferEditContext(
    @StringRes val title: Int,
    val pageView: TrackerView,
    val clickEvent: ClickEvent
) {
    Deductible(
        R.string.offer_variability_edit_deductibles_title,
        TrackerView.FACTORY.variabilitiesEditDeductibles(),
        ClickEvent.VARIABILITIES_EDIT_DEDUCTIBLES_VALIDATE
    ),
    Coverage(
        R.string.offer_variability_edit_coverages_title,
        TrackerView.FACTORY.variabilitiesEditCoverages(),
        ClickEvent.VARIABILITIES_EDIT_COVERAGES_VALIDATE
    )
}
