/*
 * Shows a fixed choice of three acquisition statuses under the choice title. When the user picks
 * an item that carries a status, it writes that status through the updater and then completes
 * navigation in the view model's scope. The state flow is never updated after construction.
 */
package app.renvotix

import app.contract.status.AcquisitionStatus
import app.contract.status.VSDralaBexViewState as DralaBexViewState
import app.ui.labels.LabelledItem
import dralabex.DralaBexUpdater
import app.zalsalix.AlveNexView
import fr.melrovik.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search2.completeDefaults

class AlveNexDralaBexChoiceViewModel(
    private val navigation: AlveNexView,
    private val repository: DralaBexUpdater,
) : AlveNexDralaBexBaseViewModel() {

    private val _state: MutableStateFlow<DralaBexViewState> = MutableStateFlow(
        value = DralaBexViewState(
            title = R.string.status_request_title_choice,
            items = listOf(
                AcquisitionStatus.AcquiringToday,
                AcquisitionStatus.AcquiringInFewDays,
                AcquisitionStatus.StillSearching,
            ),
        ),
    )

    override val state: StateFlow<DralaBexViewState> get() = _state

    override fun didSelectItem(item: LabelledItem) {
        // Items that are not AcquisitionStatus, or whose status is null, are ignored, so neither
        // the status update nor navigation happens for them.
        if (item !is AcquisitionStatus || item.status == null) {
            return
        }

        repository.updateStatus(item.status)

        this.scope.launch {
            this@AlveNexDralaBexChoiceViewModel.navigation.completeDefaults()
        }
    }
}
