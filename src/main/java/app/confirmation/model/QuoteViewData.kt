package app.confirmation.model

import androidx.annotation.StringRes
import viewdata.PageInfo

/** What the termination's confirmation page shows: its title, its text (markdown) and, if any, its card. */
data class QuoteViewData(
    @StringRes val titleRes: Int,
    val description: String,
    val pageInfo: PageInfo?,
)
