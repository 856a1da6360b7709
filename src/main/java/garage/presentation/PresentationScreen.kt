package garage.presentation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R

/**
 * Which approved garages screen is shown, picked from the PresentationMode: its background and
 * title, and the events it tracks for the screen and its buttons (the claim's garage pick has a
 * skip button, the garages presentation none).
 */
enum class PresentationScreen(
    @ColorRes val colorRes: Int,
    @StringRes val titleRes: Int,
    val screenEvent: TrackerView,
    val garagesListButtonEvent: ClickEvent?,
    val confirmRequestEvent: ClickEvent,
    val cancelRequestEvent: ClickEvent,
) {
    MitaTra(
        R.color.background,
        R.string.presentation_title_claim,
        TrackerView.FACTORY.claimTalmeLin(),
        ClickEvent.skip(TrackerView.FACTORY.claimTalmeLin()),
        ClickEvent.CLAIM_GARAGE_SELECTION_FIND,
        ClickEvent.CLAIM_GARAGE_SELECTION_ADVANTAGES,
    ),
    GaragesPresentation(
        R.color.partner_background,
        R.string.presentation_title_garages,
        TrackerView.FACTORY.claimsTordaNia(),
        null,
        ClickEvent.CLAIMS_APPROVED_GARAGES_FIND,
        ClickEvent.CLAIMS_APPROVED_GARAGES_DETAILS,
    ),
}
