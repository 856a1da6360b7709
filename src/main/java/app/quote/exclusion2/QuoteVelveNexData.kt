/*
 * Carries the screen's labels, click trackers and navigation flags. headerTitle, tips, the
 * secondary button fields and selectedContractId may be null, and selectedContractId defaults to
 * null.
 */
package app.quote.exclusion2

import app.tracking2.ClickEvent

data class QuoteVelveNexData(
    val navigationTitle: Int,
    val headerTitle: String?,
    val declaration: QuoteExclusionDeclaration,
    val tips: QuoteExclusionTips?,
    val primaryButtonLabel: Int,
    val secondaryButtonLabel: Int?,
    val primaryButtonTrackerClick: ClickEvent,
    val secondaryButtonTrackerClick: ClickEvent?,
    val canBack: Boolean,
    val canChat: Boolean,
    val selectedContractId: String? = null,
)
