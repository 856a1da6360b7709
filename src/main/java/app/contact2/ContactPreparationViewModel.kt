/*
 * Builds the state of the contact preparation screen from a contract and its declaration, and
 * passes back navigation to an optional navigator. The state is built lazily on the first read of
 * viewState. It combines the mapped contract, its document titles and a label from
 * ContractListBuilder with the isReport flag.
 */
package app.contact2

import android.content.Context
import app.common.viewmodel.LifecycleAwareBase
import app.contract.presentation.ContractListBuilder
import app.contract.presentation.DeclarationMapper
import app.contract18.ContractWithDeclaration
import app.injury.documents.ContractDocuments
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ContactPreparationViewModel(
    private val context: Context,
    private val contractWithDeclaration: ContractWithDeclaration,
    private val isReport: Boolean,
    private val navigation: ContactPreparationNavigator?,
) : LifecycleAwareBase() {

    private val contactState by lazy { buildContactState() }
    /**
     * Exposes the mutable flow as read-only. Reading it for the first time runs buildContactState.
     */
    val viewState: StateFlow<ContactPreparationViewState> by lazy { contactState }

    private fun buildContactState(): MutableStateFlow<ContactPreparationViewState> {
        val profile = DeclarationMapper.mapContract(contractWithDeclaration)
        val documents = ContractDocuments().documentTitles(contractWithDeclaration.contract)
        val offerName = ContractListBuilder(context).getContractLabel(contractWithDeclaration)
        return MutableStateFlow(
            ContactPreparationViewState(
                contract = profile,
                offerName = offerName,
                isReport = isReport,
                documents = documents
            )
        )
    }

    fun navigateBack() {
        // Does nothing when no navigator was supplied.
        navigation?.onContactPreparationDone(this)
    }
}
