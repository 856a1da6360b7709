/*
 * Immutable screen state holding an entered code, its deal status and flags for loading and
 * continuing; every field defaults to null or false.
 */
package app.deals.codeentry

import deals.code.DealStatus

data class GalvoRixViewState(
    val code: String? = null,
    val canContinue: Boolean = false,
    val isLoading: Boolean = false,
    val codeValidity: DealStatus? = null
)
