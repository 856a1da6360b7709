/*
 * Drives the claim nature step. A chosen nature is mapped to a damage cause and checked against
 * already opened claims; a match with a readable incident date pauses on a duplicate warning until
 * onNext. Moving on stores the nature and a guaranty flag, then saves step state through
 * navigation and clears loading.
 */
package app.claims.nature

import app.claim.entity.ClaimEntity
import app.claims.callbacks2.ClaimRouteListener
import app.claims.icons.NatureMapper
import app.claims.viewdata.ContractInfo
import coroutines.CoroutineContextProvider
import app.nature2.ClaimNature
import app.nature2.CDNatureViewState as NatureViewState
import app.text2.parseIsoLocalDateOrNull
import claim.declaration2.MitaTraStorages
import claim.model.DamageCause
import claims.nature.CDNatureRemoteDataSource as NatureCoverageRemoteDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import naturestorage.NatureStorageState

class ClaimNatureViewModel(
    private val navigation: ClaimRouteListener?,
    private val natureRemoteDataSource: NatureCoverageRemoteDataSource,
    private val natures: List<ClaimNature>,
    private val contractType: ContractInfo,
    private val storages: MitaTraStorages,
    private val storage: NatureStorageState,
    private val openedClaims: List<ClaimEntity>,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : ClaimNatureBaseViewModel() {

    /**
     * While null, requestNext returns at once, so onNext before any selection does nothing.
     */
    private var selectedNatureType: ClaimNature? = null

    /**
     * Null when the mapper finds no cause; requestNext then stores only the nature and writes no
     * guaranty flag.
     */
    private var selectedNature: DamageCause? = null

    private val stateLazy: Lazy<NatureViewState> = lazy { createInitialState() }

    override val state: StateFlow<NatureViewState> get() = stateFlow

    /**
     * The flow is seeded from the lazy initial state on first access; later updates land only in
     * the flow, so currentState keeps returning that initial snapshot.
     */
    private val stateFlowLazy: Lazy<MutableStateFlow<NatureViewState>> = lazy { createStateFlowFromState() }

    private val stateFlow: MutableStateFlow<NatureViewState> by stateFlowLazy

    private fun currentState(): NatureViewState {
        return stateLazy.value
    }

    private fun createInitialState(): NatureViewState {
        return NatureViewState(
            isLoading = false,
            natureList = natures,
            contractType = contractType,
            dateOfPotentialDuplicate = null
        )
    }

    private fun createStateFlowFromState(): MutableStateFlow<NatureViewState> {
        return MutableStateFlow(currentState())
    }

    private fun requestNext() {
        val natureType = selectedNatureType ?: return
        val selectedDamaged = selectedNature
        // Loading is raised before either branch and cleared in both after saveStepState runs.
        stateFlow.update { it.copy(isLoading = true) }

        if (selectedDamaged != null) {
            // Run all async storage operations on IO dispatcher
            scope.launch(coroutineDispatchers.io()) {
                storage.setNature(natureType)
                
                // Only Broken Glass asks the remote source whether the contract covers it
                if (selectedDamaged == DamageCause.BrokenGlass) {
                    // A failed request is treated as covered
                    val hasGuaranty = natureRemoteDataSource.isContractCoveringClaimNature(
                        contractId = contractType.contractId,
                        nature = selectedDamaged
                    ).getOrDefault(true)
                    
                    storage.setHasGuarantyForNature(hasGuaranty)
                } else {
                    storage.setHasGuarantyForNature(true)
                }
                
                // Switch to Main for UI updates and navigation
                scope.launch(coroutineDispatchers.main()) {
                    navigation?.saveStepState()
                    stateFlow.update { it.copy(isLoading = false) }
                }
            }
        } else {
             // This call runs on the caller's thread, not the IO dispatcher.
             storage.setNature(natureType)
             scope.launch {
                 navigation?.saveStepState()
                 stateFlow.update { it.copy(isLoading = false) }
             }
        }
    }

    /**
     * Does nothing when no navigation listener was given.
     */
    override fun onClear2() {
        navigation?.close()
    }

    override fun onNext() {
        // Clears the duplicate warning before moving on
        stateFlow.update { it.copy(dateOfPotentialDuplicate = null) }
        // After a duplicate warning, this continues with the nature already selected.
        requestNext()
    }

    override fun onNatureSelected(nature: ClaimNature) {
        selectedNatureType = nature
        // Combines the picked nature with the accident, animal and theft-and-vandalism types
        // already held in storages.
        selectedNature = NatureMapper.natureFromDomains(
            claimNatureDomain = nature,
            accidentDomain = storages.accidentType.value,
            animalDomain = storages.animalType.getValue(),
            theftAndVandalismDomain = storages.theftAndVandalismType.value,
        )
        
        val duplicateDate = if (selectedNature != null) {
            // Only the first open claim with the same cause counts; if its date does not parse, no
            // warning is shown and the step proceeds.
            val existingClaim = openedClaims.find { it.nature == selectedNature }
            existingClaim?.incidentDate?.parseIsoLocalDateOrNull()
        } else {
            null
        }

        // For example, an open claim of the same cause with a parseable incident date sets the
        // warning, and requestNext waits for onNext.
        if (duplicateDate != null) {
            stateFlow.update { it.copy(dateOfPotentialDuplicate = duplicateDate) }
        } else {
            requestNext()
        }
    }
}
