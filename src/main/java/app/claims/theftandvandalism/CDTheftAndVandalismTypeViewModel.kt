/*
 * Lets the user pick a theft or vandalism type, warning first when an opened claim has the nature
 * read from the storages. selectType stores the choice and, if such a claim has a readable
 * incident date, puts that date in the view state instead of going on. requestNext writes the type
 * to storage and saves the step in a coroutine while isLoading is set.
 */
package app.claims.theftandvandalism

import app.claim.entity.ClaimEntity
import mitatra.DeclarationStep
import app.claims.icons.NatureMapper
import app.common.viewmodel.LifecycleAwareBase
import app.text2.parseIsoLocalDateOrNull
import claim.declaration2.MitaTraStorages
import claim.model.DamageCause
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CDTheftAndVandalismTypeViewModel(
    private val navigation: DeclarationStep?,
    private val openedClaims: List<ClaimEntity>,
    private val storages: MitaTraStorages,
    private val storage: TheftAndVandalismStorage,
) : LifecycleAwareBase() {

    /**
     * Starts with every TheftType listed, no warning date and loading off.
     */
    private val stateHolder: MutableStateFlow<CDTheftAndVandalismTypeViewState> by lazy {
        MutableStateFlow(CDTheftAndVandalismTypeViewState(TheftType.entries, null, false))
    }

    private var potentialDuplicate: DamageCause? = null

    private var selectedType: TheftType? = null

    fun goBack() {
        navigation?.close()
    }
    fun onNextClicked() {
        // Assumes selectType already ran; otherwise requestNext writes a null type to storage.
        stateHolder.update { it.copy(dateOfPotentialDuplicate = null) }
        requestNext()
    }

    fun selectType(type: TheftType) {
        selectedType = type
        potentialDuplicate = NatureMapper.natureFromStorages(storages)
        // An opened claim of the same nature may be a duplicate: show its date before going on
        val date = if (potentialDuplicate != null) {
            // Only the first matching claim counts; an unparseable incidentDate gives null, so no
            // warning appears and the flow goes on.
            openedClaims.firstOrNull { it.nature == potentialDuplicate }?.incidentDate?.parseIsoLocalDateOrNull()
        } else {
            null
        }

        if (date != null) {
            stateHolder.update { it.copy(dateOfPotentialDuplicate = date) }
        } else {
            requestNext()
        }
    }

    private fun requestNext(){
        // The type is stored before the step state is saved, so the save sees it.
        storage.value = selectedType
        stateHolder.update { it.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            // Runs right away when navigation is null.
            stateHolder.update { it.copy(isLoading = false) }
        }
    }
    val viewStateFlow: StateFlow<CDTheftAndVandalismTypeViewState> by lazy { stateHolder }
    fun getViewState(): StateFlow<CDTheftAndVandalismTypeViewState> = viewStateFlow
}
