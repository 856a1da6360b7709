package app.quote.exclusion2

import app.tracking2.ClickEvent
import fr.melrovik.app.R

/**
 *
 * The content of a page about an exclusion
 *
 * @property navigationTitle : the page navigation title linked to this exclusion topic
 * @property headerTitle : an optional title for this page
 * @property declaration : the request made to the user relative to this exclusion
 * @property tips : optional tips for this exclusion
 * @property primaryButtonLabel : the main button label
 * @property secondaryButtonLabel : an optional secondary button label
 * @property primaryButtonTrackerClick : the primary button tracker
 * @property secondaryButtonTrackerClick : the secondary button tracker
 */
data class QuoteExclusionContext(
    val navigationTitle: Int,
    val headerTitle: String? = null,
    val declaration: QuoteExclusionDeclaration,
    val tips: QuoteExclusionTips? = null,
    val primaryButtonLabel: Int = R.string.common_continue_button_title,
    val secondaryButtonLabel: Int? = null,
    val primaryButtonTrackerClick: ClickEvent = ClickEvent.quoteExclusionPrimaryClick(),
    val secondaryButtonTrackerClick: ClickEvent? = null
)
