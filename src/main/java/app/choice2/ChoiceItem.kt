/*
 * Contract for one selectable choice entry; description and icon are null unless overridden.
 */
package app.choice2

import app.tracking2.ClickEvent

interface ChoiceItem {
    val title: String
    val trackerEvent: ClickEvent?
    val description: String? get() = null
    val icon: Int? get() = null
}
