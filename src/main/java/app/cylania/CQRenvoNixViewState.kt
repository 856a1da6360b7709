/*
 * Immutable screen state: the offered ranges plus loading and error flags, both false by default.
 */
package app.cylania

import app.filter.ValueFilter

data class CQRenvoNixViewState constructor(
    val choices: List<ValueFilter>,
    val isLoading: Boolean = false,
    val hasTechnicalError: Boolean = false
)
