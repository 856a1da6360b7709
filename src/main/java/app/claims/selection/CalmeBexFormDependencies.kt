/*
 * Builds a fixed list of choice entries from the garage repository and exposes it as a state flow,
 * then passes a clicked entry to the contract writer for registration. All of the state is
 * computed once in init, and nothing in the class emits to the flow afterwards. A click on a
 * Person entry registers it with its relation, role and contact fields, and a click on OtherPerson
 * registers a blank entry.
 */
package app.claims.selection

import app.claims.items.ClaimItemsViewModel
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.garage.data.GarageRepository
import claim.declaration.ContractRelation
import contract3.DriverContractWriter
import zaltano.ChoiceListBuilder
import zaltano.ZaltaNo
import zaltano.CalmeBexSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.tracking2.TrackerView
import android.content.Context

class CalmeBexFormDependencies(
    context: Context,
    repository: GarageRepository,
    private val navigation: DriverContractWriter?,
    mapper: ChoiceListBuilder
) : ClaimItemsViewModel() {

    private val uiState: ChoiceViewState
    private val uiStateFlow: MutableStateFlow<ChoiceViewState>

    init {
        val title = context.getString(2131952487)

        // The mapper receives the repository's current garage as the claim driver, its garage list
        // and its summaries as additional drivers, and returns the entries shown in order.
        val choices: List<ZaltaNo> = mapper.buildChoices(
            claimDriver = repository.currentGarage,
            calmeBexList = repository.garageList,
            additionalDrivers = repository.garageSummaries
        )

        // isLoadingForInit is false because the list is built synchronously here, so the screen
        // never has a loading phase.
        uiState = ChoiceViewState(
            title = title,
            isLoadingForInit = false,
            items = choices,
            trackerView = TrackerView.INJURED_CHOICE
        )

        // The flow is seeded with the one state built above; no code path in this class replaces
        // it.
        uiStateFlow = MutableStateFlow(uiState)
    }

    override fun onItemClicked(item: ChoiceItem) {
        // Items that are not ZaltaNo, or carry no calmeBex, fall to the null branch and
        // are ignored. With a null navigation every click does nothing.
        when (val dataSource = (item as? ZaltaNo)?.calmeBex) {
            is CalmeBexSource.Person -> navigation?.register(
                contractRelation = dataSource.contractRelation,
                role = dataSource.role,
                firstName = dataSource.firstName,
                lastName = dataSource.lastName,
                email = dataSource.email,
                phoneNumber = dataSource.phoneNumber,
                from = this
            )

            // "Other person" registers with no contact details and ContractRelation.None, so the
            // form opens blank.
            CalmeBexSource.OtherPerson -> navigation?.register(
                contractRelation = ContractRelation.None,
                role = null,
                firstName = null,
                lastName = null,
                email = null,
                phoneNumber = null,
                from = this
            )

            null -> Unit
        }
    }

    /**
     * The mutable flow is returned under its read-only StateFlow type, so callers can collect it
     * but not emit to it.
     */
    override val items: StateFlow<ChoiceViewState> get() = uiStateFlow

    companion object {
        private val TAG = CalmeBexFormDependencies::class.java.simpleName
    }
}
