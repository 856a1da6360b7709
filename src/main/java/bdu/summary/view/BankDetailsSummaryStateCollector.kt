package bdu.summary.view

import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import bdu.summary.BDUSummaryViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each emitted summary state. A loading state unregisters the fragment and any other state
 * registers it again, while an error state also asks the fragment to show its error dialog.
 */
internal class BankDetailsSummaryStateCollector(
    private val fragment: BankDetailsSummaryFragment
) : FlowCollector<BDUSummaryViewState> {

    override suspend fun emit(value: BDUSummaryViewState) {
        if (value.isLoading) fragment.unregisterFragment() else fragment.registerFragment()
        if (value.hasError) {
            fragment.requestConfirmDialog()
        }
    }
}
