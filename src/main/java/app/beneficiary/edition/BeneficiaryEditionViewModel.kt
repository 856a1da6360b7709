/*
 * Keeps the edition screen's state in a StateFlow. That state starts with a title from the mapper
 * and empty, unvalidated names, and is filled in if the repository returns a beneficiary. The name
 * setters revalidate their field and recompute canValidate from both validity flags. markDone and
 * reset switch the confirmation flag. requestConfirm saves trimmed names and then navigates back.
 * Loading and saving both run on the view model's own scope, which onCleared cancels.
 */
package app.beneficiary.edition

import beneficiaries2.BeneficiaryType
import beneficiary2.BeneficiaryEditionViewData
import beneficiary2.BeneficiaryTitleMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.validation.NameLettersValidator
import coroutines.CoroutineContextProvider
import navigation.BeneficiaryNavigation
import repository.BeneficiaryRepository

class BeneficiaryEditionViewModel(
    private val beneficiaryId: String?,
    private val beneficiaryType: BeneficiaryType,
    private val repository: BeneficiaryRepository,
    private val navigation: BeneficiaryNavigation,
    mapper: BeneficiaryTitleMapper = BeneficiaryTitleMapper,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : BeneficiaryEditionActions {

    /**
     * Owned by this view model and cancelled only in onCleared, so a pending load or save stops
     * with it.
     */
    private val scope = CoroutineScope(coroutineContextProvider.context)

    /**
     * Null names and validity flags mean nothing has been entered or loaded yet, which keeps
     * canValidate false.
     */
    private val initialState = BeneficiaryEditionViewData(
        title = mapper.getTitleRes(beneficiaryType),
        firstName = null,
        lastName = null,
        isFirstNameValid = null,
        isLastNameValid = null,
        isConfirmationRequired = false,
        canValidate = false,
    )

    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<BeneficiaryEditionViewData> = mutableState

    init {
        scope.launch {
            // The state stays at its initial values if the repository finds nothing.
            repository.getBeneficiary(beneficiaryId)?.let { beneficiary ->
                mutableState.update {
                    // Loaded names are validated the same way as typed ones, so an invalid stored
                    // name is flagged at once.
                    val isFirstNameValid = NameLettersValidator.isValidName(beneficiary.firstName)
                    val isLastNameValid = NameLettersValidator.isValidName(beneficiary.lastName)
                    it.copy(
                        firstName = beneficiary.firstName,
                        lastName = beneficiary.lastName,
                        isFirstNameValid = isFirstNameValid,
                        isLastNameValid = isLastNameValid,
                        canValidate = isFirstNameValid && isLastNameValid,
                    )
                }
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

    override fun requestConfirm() {
        // Nothing is saved unless both names are set. Trimming applies only to the saved values;
        // the state keeps the raw text.
        val firstName = state.value.firstName?.trim() ?: return
        val lastName = state.value.lastName?.trim() ?: return
        scope.launch {
            repository.updateBeneficiary(beneficiaryId, firstName, lastName, beneficiaryType)
            // Runs only after updateBeneficiary returns, so the screen closes after the save.
            navigation.onPrevious(this@BeneficiaryEditionViewModel)
        }
    }

    /**
     * Clears only the confirmation flag; entered names and their validity stay as they are.
     */
    override fun reset() {
        mutableState.update {
            it.copy(
                isConfirmationRequired = false,
            )
        }
    }

    override fun setFirstName(firstName: String) {
        mutableState.update {
            // Validation uses the untrimmed input as typed.
            val isValid = NameLettersValidator.isValidName(firstName)
            // The other flag must be exactly true. For example, a valid first name with the last
            // name still null gives canValidate false.
            it.copy(
                firstName = firstName,
                isFirstNameValid = isValid,
                canValidate = isValid && it.isLastNameValid == true,
            )
        }
    }

    /**
     * Leaves without saving; edits held in state are not written.
     */
    override fun navigateBack() {
        navigation.onPrevious(this)
    }

    override fun setLastName(lastName: String) {
        mutableState.update {
            val isValid = NameLettersValidator.isValidName(lastName)
            it.copy(
                lastName = lastName,
                isLastNameValid = isValid,
                canValidate = isValid && it.isFirstNameValid == true,
            )
        }
    }

    /**
     * Only raises the confirmation request; saving happens in requestConfirm.
     */
    override fun markDone() {
        mutableState.update {
            it.copy(
                isConfirmationRequired = true,
            )
        }
    }
}
