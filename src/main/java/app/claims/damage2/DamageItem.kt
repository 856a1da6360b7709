/*
 * Adapts a damage option to ChoiceItem by exposing text as the title and the given click as the
 * tracker event, while value holds its DamageNature.
 */
package app.claims.damage2

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class DamageItem(
    override val icon: Int,
    val text: String,
    override val description: String,
    private val trackerClick: ClickEvent,
    val value: DamageNature
) :
    ChoiceItem {
    override val title: String
        get() = text
    override val trackerEvent: ClickEvent
        get() = trackerClick
}
