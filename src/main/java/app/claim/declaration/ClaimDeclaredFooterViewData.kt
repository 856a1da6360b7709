/*
 * Describes a footer: a required primary action with its click event, plus optional secondary
 * action parts.
 */
package app.claim.declaration

import app.tracking2.ClickEvent

data class ClaimDeclaredFooterViewData(
    val primaryActionText: Int,
    val primaryTrackerClick: ClickEvent,
    val secondaryActionImage: Int? = null,
    val secondaryActionText: Int? = null,
    val secondaryTrackerClick: ClickEvent? = null
)
