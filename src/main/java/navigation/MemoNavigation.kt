package navigation

import app.assistance7.AssistanceAvailability
import app.wallet.memo.MemoViewModelBase

/**
 * The flow behind the contract memo screen: what its view model asks of it, each call passing the
 * view model it came from.
 */
interface MemoNavigation {

    /** Opens the assistance of the contract, as available for it. */
    fun openAssistance(availability: AssistanceAvailability, from: MemoViewModelBase)

    fun openDocument(documentUrl: String, from: MemoViewModelBase)

    fun navigateBack(from: MemoViewModelBase)
}
