package memberdetail.viewmodel

import androidx.lifecycle.ViewModel
import app.memberdetail.MemberDetailViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of a household member's detail screen: its state, and what the screen asks of it.
 */
abstract class MemberDetailSpec : ViewModel() {

    abstract val state: StateFlow<MemberDetailViewState>

    abstract fun onResume()

    /** Asks for an invitation of the member to the contract. */
    abstract fun onInvitationClick(contractId: String)

    abstract fun onScreenClosed()

    abstract fun clearDialogs()
}
