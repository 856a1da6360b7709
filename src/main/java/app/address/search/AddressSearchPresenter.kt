/*
 * Drives an address-search screen through one MutableStateFlow of view data, seeded from the
 * initial address and the contract's addresses. Search results and chosen proposals replace the
 * address held there, and updateNextAction then recomputes the offered action with
 * AddressValidator. handleAction either raises a dialog flag, which resetAction lowers, or opens
 * the current address. Every navigation call falls back to Unit, so each one does nothing when no
 * navigator was supplied.
 */
package app.address.search

import address2.ContractAddresses
import analytics.EventHandler
import app.address.form.AddressPrediction
import app.address.mapping.AddressMapper
import app.claim.navigation.ClaimFlowNavigator
import coroutines.CoroutineContextProvider
import app.contract12.ContractProvider
import app.garage.location2.DalroLioAction
import app.garage.location2.GSDalroLioViewData as DalroLioViewData
import app.garage.location2.GSGarageSearchLocationProposalViewData as GarageSearchLocationProposalViewData
import app.housing2.AnalyticsParam
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tree.TreeItem as Listable
import data.address.AddressSearchFactory
import data.address.SearchProperties
import app.address.form.Address as Address2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import validation.AddressValidator

class AddressSearchPresenter(
    initialAddress: Address2?,
    private val showChooseLaterAction: Boolean = false,
    private val navigation: ClaimFlowNavigator?,
    repository: ContractProvider,
    private val addressRepository: AddressSearchFactory,
    private val tracker: EventHandler? = null,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : AddressSearchBase() {
    /**
     * A valid initial address offers Continue; otherwise ChooseLater is offered only when
     * showChooseLaterAction is true, and no action at all otherwise. updateNextAction repeats this
     * rule, so both places must change together.
     */
    private val mutableState: MutableStateFlow<DalroLioViewData> =
        MutableStateFlow(
            DalroLioViewData(
                AddressMapper.fromGsAddress(initialAddress),
                ContractAddresses.addressesOf(repository.getContract()),
                when (AddressValidator.isValid(initialAddress)) {
                    true -> DalroLioAction.Continue
                    false -> if (showChooseLaterAction) DalroLioAction.ChooseLater else null
                }
            )
        )

    /**
     * This is the same object as mutableState, exposed with its mutable type, so writes through
     * either name reach one flow.
     */
    override val state: MutableStateFlow<DalroLioViewData> = mutableState

    private fun updateNextAction() {
        state.update {
            it.copy(
                action = when (AddressValidator.isValid(getCurrentAddress())) {
                    true -> DalroLioAction.Continue
                    false -> if (showChooseLaterAction) DalroLioAction.ChooseLater else null
                }
            )
        }
    }

    /**
     * Maps the displayed address back to a model that may be null; the Continue branch then opens
     * nothing.
     */
    private fun getCurrentAddress() = AddressMapper.toGsAddress(state.value.addressViewData)

    override fun goBack() = navigation?.openContactForm(this) ?: Unit

    /**
     * The search is prefilled with the current address text, or empty when null, and each result
     * is delivered to onSearchResult.
     */
    override fun searchAddress(searchViewContext: SearchViewContext) =
        navigation?.performSearch(
            data = state.value.addressViewData.address.value.orEmpty(),
            searchRepo = addressRepository.createSearchSession(::onSearchResult, coroutineContextProvider),
            searchViewContext = searchViewContext
        ) ?: Unit

    override fun handleAction(
        action: DalroLioAction
    ) {
        when (action) {
            DalroLioAction.ChooseLater ->
                mutableState.update { it.copy(showNonPartnerConsequencesDialog = true) }

            DalroLioAction.Continue -> getCurrentAddress()?.let { navigation?.openAddress(it, this) }
        }
    }

    /**
     * called when user clicked on an option in proposal list, prefill stored fields and update the action button accordingly
     */
    override fun selectProposal(proposal: GarageSearchLocationProposalViewData) {
        state.update { it.copy(addressViewData = AddressMapper.fromProposal(proposal)) }
        // This must follow the update above, because updateNextAction reads the address from
        // state.
        updateNextAction()
    }

    /**
     * triggers callbacks from search and fill state accordingly
     */
    internal fun onSearchResult(
        listable: Listable<*>,
        searchProperties: SearchProperties
    ) {
        // Items that are not predictions are dropped without refreshing the action.
        val addressPrediction = listable as? AddressPrediction ?: return
        // A free-text prediction yields no address, so the previous address stays in state, but
        // the action is still recomputed below.
        val addressState = when (addressPrediction) {
            is AddressPrediction.SearchResultPrediction -> AddressMapper.fromPrediction(addressPrediction)
            is AddressPrediction.FreeTextPrediction -> null
        }
        addressState?.let {
            // The tracked value joins zip code and city with a space, so 75001 and Paris give
            // "75001 Paris".
            tracker?.track(
                ClickEvent.create(),
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, "${it.zipCode} ${it.city}")
            )
            state.update { viewData -> viewData.copy(addressViewData = it) }
        }
        updateNextAction()
    }

    override fun openAddressForm() = navigation?.openClaimDocuments(this) ?: Unit

    override fun openManualEntry() = navigation?.openClaimHome(this) ?: Unit

    override fun resetAction() = mutableState.update { it.copy(showNonPartnerConsequencesDialog = false) }

}
