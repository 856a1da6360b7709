/*
 * Memo screen state; the defaults describe an idle screen with no data or error.
 */
package memo

data class MemoViewState(
    val isLoading: Boolean = false,
    val memoViewData: MemoViewData? = null,
    val isExternalWalletAvailable: Boolean = false,
    val isLoadingExternalWalletData: Boolean = false,
    val hasError: Boolean = false,
)
