/*
 * Immutable screen state with three flags, all false by default, plus optional view data.
 */
package consent

data class ConsentViewState(
	val isDenying: Boolean = false,
	val isAccepting: Boolean = false,
	val hasError: Boolean = false,
	val context: ContractConsentRequiredViewData? = null,
)
