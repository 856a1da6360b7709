package choicemodel

import androidx.annotation.StringRes
import app.ui.content2.DisplayItem

/**
 * What the quote choice screen shows: its title, an optional description under it and the
 * choices it lists.
 */
data class QuoteChoiceModel(
    @StringRes val title: Int,
    @StringRes val descriptionRes: Int?,
    val choices: List<DisplayItem>,
)
