/*
 * Carries the presentation data for one partnership context, as PartnershipPresentationFactory
 * builds it. description, banner and helpViewData default to null, so a context can leave them
 * out.
 */
package app.partnership.presentation

import androidx.compose.ui.graphics.Color
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class PartnershipPresentationViewData(
    val backgroundColor: Color,
    val title: Int,
    val image: Int,
    val description: Int? = null,
    val benefits: List<Int>,
    val banner: Int? = null,
    val buttonLabel: Int,
    val trackerView: TrackerView,
    val trackerClick: ClickEvent,
    val helpViewData: PartnershipHelpViewData? = null,
)
