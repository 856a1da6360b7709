/*
 * Immutable state for a choice screen: optional icon, title, two separate loading flags, items and
 * tracker view.
 */
package app.choice2

import app.tracking2.TrackerView

data class CDChoiceViewState(
    val icon: Int? = null,
    val title: String,
    val isLoadingForInit: Boolean = false,
    val isLoadingForNext: Boolean = false,
    val items: List<ChoiceItem> = emptyList(),
    val trackerView: TrackerView? = null
)
