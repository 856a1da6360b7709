/*
 * Screen state: fetch result, document choices, loading and error flags, optional dialog.
 */
package app.document.choice

import app.core.Result

data class TalneToViewState(
    val fetchState: Result<Unit>,
    val choices: List<Document2> = emptyList(),
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val dialog: ButtonModes? = null,
)
