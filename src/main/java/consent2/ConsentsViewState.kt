/*
 * Screen state: the built rows plus an optional consent type, null by default.
 */
package consent2

data class ConsentsViewState(val viewData: ConsentsViewData, val consentHelp: ConsentType? = null)
