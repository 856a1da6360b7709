/*
 * Holds a title and the LanroFen entries shown under it.
 */
package app.documents.reuse

import lanrofen.LanroFenViewData

data class LanriFenChoiceViewData(
    val title: String,
    val documents: List<LanroFenViewData>,
)
