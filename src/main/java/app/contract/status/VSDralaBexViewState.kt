/*
 * Screen state pairing a string-resource title with the labelled items to list.
 */
package app.contract.status

import androidx.annotation.StringRes
import app.ui.labels.LabelledItem

data class VSDralaBexViewState(
    @param:StringRes val title: Int,
    val items: List<LabelledItem>,
)
