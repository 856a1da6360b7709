/*
 * Screen state whose defaults mean idle, valid, no data and no dialog.
 */
package syvefen

data class SyveFenViewState(
    val isConfirming: Boolean = false,
    val hasValidationError: Boolean = false,
    val viewData: SyveFenViewData? = null,
    val dialog: DeletionDialog? = null
)
