/*
 * Tells whether the third-party step is loading.
 */
package app.loading2

data class CDHasThirdPartyViewState(

    val isLoading: Boolean
)
