/*
 * Drives the accident-type step. On selection it looks among the opened claims for one whose
 * nature matches the declaration, and either exposes that claim's incident date so the screen can
 * warn of a duplicate, or stores the type and asks navigation to save the step. onNext clears the
 * warning and saves regardless.
 */
package app.accident

import app.claim.entity.ClaimEntity
import app.claims.icons.NatureMapper
import app.common.viewmodel.LifecycleAwareBase
import app.text2.parseIsoLocalDateOrNull
import claim.declaration2.MitaTraStorages
import claim.model.DamageCause
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CDAccidentViewModel(
    private val navigation: DeclarationStep?,
    private val openedClaims: List<ClaimEntity>,
    private val storages: MitaTraStorages,
    private val storage: AccidentStorage
) : LifecycleAwareBase() {

    private var selectedType: AccidentType? = null
    private var selectedClaimId: DamageCause? = null

    private fun createInitialState() = MutableStateFlow(
        CDAccidentViewState(
            AccidentType.entries,
            null,
            false
        )
    )

    private fun getState() = currentStateHolder.value

    private val currentStateHolder = lazy { createInitialState() }
    /**
     * This returns the same flow as currentStateHolder, so observers of getViewState see every
     * internal update.
     */
    private val viewStateHolder = lazy { createStateHolder() }

    private fun createStateHolder(): MutableStateFlow<CDAccidentViewState> =
        getState()

    private fun requestNext() {
        storage.value = selectedType
        // isLoading goes back to false after saveStepState; with no navigation it resets at once.
        getState().update { it.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            getState().update { it.copy(isLoading = false) }
        }
    }

    fun getViewState(): StateFlow<CDAccidentViewState> = viewStateHolder.value

    fun navigateBack() {
        navigation?.close()
    }


    fun onNext() {
        getState().update { it.copy(dateOfPotentialDuplicate = null) }
        requestNext()
    }

    fun onTypeSelected(t: AccidentType) {
        selectedType = t
        selectedClaimId = NatureMapper.natureFromStorages(storages)
        // The date comes from the first opened claim of matching nature, and it is null when no
        // nature is found or no claim matches, which leads straight to saving.
        val date = selectedClaimId?.let { claimId ->
            openedClaims.firstOrNull { it.nature == claimId }?.incidentDate?.parseIsoLocalDateOrNull()
        }
        if (date != null) {
            getState().update { it.copy(dateOfPotentialDuplicate = date) }
        } else {
            requestNext()
        }
    }
}
