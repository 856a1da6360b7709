/*
 * Drives the animal type step: the screen's tap calls selectType, which either flags a possible
 * duplicate in state or moves straight on. A duplicate is an open claim whose nature equals the
 * one NatureMapper derives from storages, and its parsed incident date goes into
 * dateOfPotentialDuplicate. When the user goes on anyway, requestNext clears that date and reuses
 * the remembered selection. Moving on writes the type to storage, clears the owner for wild
 * animals and saves the step while isLoading is true.
 */
package animal.declaration

import app.text2.parseIsoLocalDateOrNull
import mitatra.DeclarationStep
import app.claim.entity.ClaimEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.claims.icons.NatureMapper
import claim.model.DamageCause
import owner.domain.OwnerHolder
import claim.declaration2.MitaTraStorages
import app.common.viewmodel.LifecycleAwareBase

class AnimalTypeViewModel(
    private val navigation: DeclarationStep?,
    private val openedClaims: List<ClaimEntity>,
    private val storages: MitaTraStorages,
    private val storage: AnimalTypeStore,
    private val ownerStorage: OwnerHolder,
) : LifecycleAwareBase() {

    private val mutableState by lazy {
        MutableStateFlow(
            AnimalTypeViewState(
                typeList = AnimalType.entries,
                dateOfPotentialDuplicate = null,
                isLoading = false,
            )
        )
    }

    val state: StateFlow<AnimalTypeViewState> by lazy { mutableState }

    fun goBack() {
        navigation?.close()
    }

    /**
     * Set by selectType and read later by requestNext, so requestNext must follow a selectType
     * call or it stores null.
     */
    private var selectedType: AnimalType? = null
    private var selectedClaim: DamageCause? = null

    // An open claim of the same nature shows its date as a possible duplicate instead of moving on.
    fun selectType(type: AnimalType) {
        selectedType = type
        selectedClaim = NatureMapper.natureFromStorages(storages)
        val incidentDate = selectedClaim?.let { contract ->
            openedClaims.firstOrNull { it.nature == contract }?.incidentDate?.parseIsoLocalDateOrNull()
        }
        if (incidentDate != null) {
            mutableState.update { it.copy(dateOfPotentialDuplicate = incidentDate) }
        } else {
            proceedToNext()
        }
    }

    private fun proceedToNext() {
        storage.setValue(selectedType)
        if (selectedType == AnimalType.Wild) {
            ownerStorage.value = null
        }
        mutableState.update { it.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun requestNext() {
        mutableState.update { it.copy(dateOfPotentialDuplicate = null) }
        proceedToNext()
    }
}
