/*
 * Handles the additional driver type step. The state lists every AdqType, and the shown code never
 * changes it.
 */
package drabebex.type

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.offers.type.OfferTypeHolder
import quote.adq.AdqType
import quote.adq.ADQTypeViewState as AdqTypeViewState
import search2.SearchNavigator
import search2.completeDefaults

/**
 * Handle the additional driver type choice step
 */
class DrabeBexTypeViewModel(
    private val navigation: SearchNavigator?,
    private val storage: OfferTypeHolder
): TypeViewModelBase() {
    private val mutableState = MutableStateFlow(AdqTypeViewState(AdqType.entries))
    override val state: StateFlow<AdqTypeViewState> = mutableState

    override fun onTypeSelected(type: AdqType) {
        // The type is stored before navigation is launched. This means the storage already holds
        // the choice when completeDefaults runs.
        storage.setType(type)
        scope.launch {
            navigation?.completeDefaults()
        }
    }
}
