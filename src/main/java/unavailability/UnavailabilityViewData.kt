package unavailability

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.tracking2.TrackerView

/**
 * tipsId, primaryButtonTextId and content are nullable; the other fields always need a value.
 */
data class UnavailabilityViewData(
    val headerIconResId: Int,
    @StringRes val headerTitleId: Int,
    @StringRes val descriptionId: Int,
    @StringRes val tipsId: Int?,
    @StringRes val primaryButtonTextId: Int?,
    val content: (@Composable () -> Unit)?,
    val trackerView: TrackerView,
)
