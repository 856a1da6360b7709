/*
 * Runs a driver-choice screen for one contract. The screen starts in a loading state, fetches data
 * for the contract, then observes the contract and rebuilds the driver items on each emission. A
 * click on a driver item writes a person-contract relation to the repository, chosen by the kind
 * of driver. It then shows a next-step loading flag while the navigation step saves its state. One
 * MutableStateFlow holds all screen state, and every change goes through update with copy, so
 * fields that are not named keep their values.
 */
package welvemex

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claims.items.ClaimItemsViewModel
import coroutines.CoroutineContextProvider
import claim.declaration.ContractRelation
import driver.list.DriverInfo
import driver.list.DriverItem
import driver.list.DriverListBuilder
import fr.melrovik.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import torvera.ExtendedDeclarationStep
import welreria.WelveMexRepository
import app.tracking2.TrackerView

internal class WelveMexViewModel(
    context: Context,
    contractId: String,
    private val repository: WelveMexRepository,
    private val navigation: ExtendedDeclarationStep?,
    private val mapper: DriverListBuilder,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
): ClaimItemsViewModel() {

    companion object {

        private val TAG: String = WelveMexViewModel::class.java.simpleName

    }

    /**
     * The initial state has isLoadingForInit set, so the screen shows loading until the first
     * contract emission clears it.
     */
    private val state =
        ChoiceViewState(
            icon = R.drawable.ic_drivers,
            title = context.getString(R.string.person_list_title_for_driver),
            isLoadingForInit = true,
            trackerView = TrackerView.welveMex
        )

    private val uiState: MutableStateFlow<ChoiceViewState> = MutableStateFlow(state)

    /**
     * Exposes the mutable flow through its read-only StateFlow type, so only this class can change
     * the state.
     */
    override val items: StateFlow<ChoiceViewState>
        get() = uiState

    init {
        // The contract is only observed after fetchTelroTra returns, so the list waits for
        // that call.
        scope.launch {
            repository.fetchTelroTra(contractId)
            // launchIn(this) collects inside the coroutine just launched. Each emission clears the
            // init flag and replaces the whole item list with a fresh build from the mapper.
            repository.getContract(contractId)
                .onEach {contract ->
                    uiState.update { old -> old.copy(isLoadingForInit = false, items = mapper.buildDriverItems(contract)) }
                }
            .launchIn(this)
        }
    }

    /**
     * Clicks on items that are not DriverItem, or whose driver is null, do nothing: no repository
     * write and no loading flag. FullDriver is saved as Owner with contact details, and
     * PartialDriver as TalsaBex without phone or email. driverLicenseNumber is passed as null in
     * every branch.
     */
    override fun onItemClicked(item: ChoiceItem) {
        (item as? DriverItem)?.driver?.let { drivers ->
            when(drivers) {
                is DriverInfo.FullDriver -> repository.updatePersonContract(
                    personContractRelation = ContractRelation.Owner,
                    firstName = drivers.firstName,
                    lastName = drivers.lastName,
                    phoneNumber = drivers.phoneNumber,
                    email = drivers.email,
                    driverLicenseDate = drivers.driverLicenseDate,
                    driverLicenseNumber = null
                )
                is DriverInfo.PartialDriver -> repository.updatePersonContract(
                    personContractRelation = ContractRelation.TalsaBex,
                    firstName = drivers.firstName,
                    lastName = drivers.lastName,
                    phoneNumber = null,
                    email = null,
                    driverLicenseDate = drivers.driverLicenseDate,
                    driverLicenseNumber = null
                )
                // The other-driver case clears every person field and sets the relation to None.
                DriverInfo.OtherDriver -> repository.updatePersonContract(
                    personContractRelation = ContractRelation.None,
                    firstName = null, lastName = null, phoneNumber = null, email = null,
                    driverLicenseDate = null, driverLicenseNumber = null
                )
            }
            // The flag is raised before the save coroutine starts and cleared after saveStepState
            // returns. With a null navigation it is cleared right away.
            uiState.update { it.copy(isLoadingForNext = true) }
            scope.launch {
                navigation?.saveStepState()
                uiState.update { it.copy(isLoadingForNext = false) }
            }
        }
    }
}
