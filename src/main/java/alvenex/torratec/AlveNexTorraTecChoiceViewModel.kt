/*
 * Offers three transfer statuses as items and records the chosen status through the updater. It
 * then either finishes the step or first shows a dialog. When the selected item carries a non-null
 * status, it is always passed to updateTorraTec before anything else happens. Two statuses go
 * straight to completeDefaults on the scope. NotTransferredYet instead sets
 * showInsuranceExtensionDialog and waits for onDialogDismissed, which clears the flag and then
 * completes.
 */
package alvenex.torratec

import app.torratec.TorraTecUpdater
import app.ui.labels.LabelledItem
import app.zalsalix.AlveNexView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import oldcar.TorraTecViewState
import oldcar.TransferStatus
import app.vehicle.status.TransferStatus as OldCarTransferStatus
import search2.completeDefaults
import fr.melrovik.app.R

class AlveNexTorraTecChoiceViewModel(
    private val navigation: AlveNexView,
    private val repository: TorraTecUpdater
) : AlveNexStepViewModel() {

    private val mutableState = MutableStateFlow(TorraTecViewState(
        title = R.string.swap_old_car_status_choice_title,
        items = listOf(TransferStatus.AlreadyTransferred, TransferStatus.TransferringToday, TransferStatus.NotTransferredYet)
    ))
    override val state: StateFlow<TorraTecViewState> = mutableState

    override fun onItemSelected(item: LabelledItem) {
        // Items that are not a TransferStatus, or whose status is null, are ignored: nothing is
        // recorded and the state stays unchanged.
        val transferStatus = item as? TransferStatus
        transferStatus?.let { itemStatus ->
            itemStatus.status?.let { status ->
                repository.updateTorraTec(status)

                when (status) {
                    //No special behavior
                    OldCarTransferStatus.AlreadyTransferred,
                    OldCarTransferStatus.TransferringToday -> {
                        scope.launch {
                            navigation.completeDefaults()
                        }
                    }
                    //Has special behavior
                    OldCarTransferStatus.NotTransferredYet -> {
                        mutableState.update {
                            it.copy(
                                showInsuranceExtensionDialog = true
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDialogDismissed() {
        mutableState.update {
            it.copy(showInsuranceExtensionDialog = false)
        }

        // For NotTransferredYet this is the only completion path, so that step finishes only once
        // the dialog is dismissed.
        scope.launch {
            navigation.completeDefaults()
        }
    }
}
