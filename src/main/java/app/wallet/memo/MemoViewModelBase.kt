/*
 * Declares what the memo screen relies on: a read-only state flow plus user-intent methods, built
 * on LifecycleAwareBase and implemented by MemoViewModel.
 */
package app.wallet.memo

import androidx.fragment.app.FragmentActivity
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import memo.MemoViewState

abstract class MemoViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<MemoViewState>
    abstract fun didRequestAddToExternalWallet(activity: FragmentActivity)
    abstract fun didRequestAssistance()
    abstract fun openDocument(documentUrl: String)
    abstract fun navigateBack()
    abstract fun clearErrors()
}
