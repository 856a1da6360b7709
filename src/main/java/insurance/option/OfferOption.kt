/*
 * A toggleable offer option with mutable on state, a mutable component and a click event.
 */
package insurance.option

import app.tracking2.ClickEvent

data class OfferOption(
    val type: OptionType,
    var isOn: Boolean,
    var component: OfferOptionComponent<*>?,
    val trackerClick: ClickEvent,
)
