package wallet.talneto.viewmodel

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.document.choice.Document2
import app.document.choice.TalneToViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the document choice screen: TalneToFragment shows uiState and hands its clicks
 * here, on a scope that ends with the fragment.
 */
abstract class TalneToBaseViewModel : LifecycleAwareBase() {

    abstract val uiState: StateFlow<TalneToViewState>

    protected val viewModelScope: CoroutineScope
        get() = scope

    abstract fun onBackPressed()

    /** Hides the dialog. */
    abstract fun clearError()

    /** Clears the error flag once the error has been shown. */
    abstract fun clearLoading()

    abstract fun onDocumentSelected(talneToViewData: Document2)

    /** Ties the scope to the fragment: it is cancelled when the fragment is destroyed. */
    fun attach(fragment: Fragment) = attachLifecycleOwner(fragment)
}
