/*
 * Holds the state of the claim description step. The initial state comes from the mapper, built
 * from the contract type and the description already in the repository. The view reads it through
 * uiState, a read-only view of the same flow. Typing only changes the in-memory state. Requesting
 * next writes the text to the repository and shows loading until the step is saved.
 */
package claims.description

import app.claim.contract2.ClaimStepContract
import app.description.CDDescriptionViewData as DescriptionViewData
import app.description.DescriptionViewDataFactory
import app.nature2.ClaimNature
import app.ui.description.Describable
import fr.melrovik.app.commons.contract.ContractType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import naturestorage.NatureStorageState

/**
 * ViewModel of the claim declaration description step.
 *
 * @param natureStorage Used to retrieve nature id in order to know if user declares theft.
 */
class CDDescriptionViewModel(
    private val contractType: ContractType,
    mapper: DescriptionViewDataFactory,
    private val navigation: ClaimStepContract?,
    private val repository: Describable,
    natureStorage: NatureStorageState? = null,
): DescriptionViewModelBase() {
    /**
     *  Read-only state of view.
     */
    private val state = mapper
        .create(contractType, repository.getDescription())
        .let {
            // The reminder is set only for a Car contract whose nature is CarTheftAndVandalism.
            // With a null natureStorage it is always false.
            it.copy(
                declareTheftToPoliceReminder =
                    contractType == ContractType.Car &&
                    natureStorage?.nature == ClaimNature.CarTheftAndVandalism
            )
        }

    private val mutableState = MutableStateFlow(state)

    override val uiState: StateFlow<DescriptionViewData> = mutableState // Public immutable property.

    override fun updateDescription(newValue: String) {
        mutableState.update { it.copy(description = newValue) }
    }

    override fun didRequestNext() {
        // The repository is written only here, not on each keystroke.
        repository.setDescription(uiState.value.description)
        mutableState.update { it.copy(isLoading = true) }
        // isLoading stays true until saveStepState returns. With a null navigation, it is reset as
        // soon as the coroutine runs.
        scope.launch {
            navigation?.saveStepState()
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
