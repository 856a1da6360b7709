/*
 * Keeps the housing usage screen state in a StateFlow seeded with the stored type. It records the
 * chosen usage, then asks navigation for search defaults and sets the error and loading flags from
 * its callbacks.
 */
package hq.usage.viewmodel

import ixtelin.TorveLiaNavigation
import app.usage2.UsageSelection
import hq.usage.HqType
import hq.usage.HQUsageViewState as HqUsageViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults

class HousingUsageViewModel(
    private val navigation: TorveLiaNavigation?,
    private val local: UsageSelection
) : UsageViewModel() {

    private val uiState by lazy { MutableStateFlow(HqUsageViewState(hqType = local.type)) }

    override val usageState by lazy { uiState }

    override fun clearSelection() {
        // Only the error flag is reset; the loading flag and the type stay as they are.
        uiState.update { it.copy(error = false) }
    }

    override fun onDidRequestNext(usage: HqType) {
        // Loading is cleared only by the didNavigation callback. When navigation is null, it is
        // not raised.
        uiState.update { it.copy(loading = navigation != null) }
        // The usage is applied before the defaults search is launched.
        local.applyUsage(usage)
        scope.launch {
            navigation?.searchDefaults(onResult = { result ->
                uiState.update { it.copy(error = result.isFailure) }
            }, onComplete = {
                uiState.update { it.copy(loading = false) }
            })
        }
    }

}
