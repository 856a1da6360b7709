/*
 * Drives the category step by reading and writing the chosen category and the sedentary flag in
 * the injected storage, and mirroring them into one MutableStateFlow that the screen observes.
 * Every storage change goes through updateState, which works out the business-use question and
 * whether Next is enabled from storage alone. Category picking is handed to the navigator, whose
 * completion feeds back into onCategorySelected. Next runs the navigator's request on the IO
 * dispatcher, while a loading flag blocks repeat clicks.
 */
package app.renrilix.lormerix

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CQLormeRixCategoryViewModel(
    private val storage: LormeRixCategoryStorage,
    private val navigation: LormeRixCategoryNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LormeRixCategoryBaseViewModel() {
    /**
     * Built lazily, so the initial state reflects storage as it stands when viewState is first
     * read.
     */
    private val stateFlow by lazy { createInitialState() }
    private val viewStateFlow: StateFlow<CQLormeRixCategoryViewState> by lazy { getMutableState() }

    override val viewState: StateFlow<CQLormeRixCategoryViewState>
        get() = viewStateFlow

    private fun createInitialState(): MutableStateFlow<CQLormeRixCategoryViewState> {
        val usedForBusiness = buildUsedForBusiness()
        return MutableStateFlow(
            CQLormeRixCategoryViewState(
                value = storage.value,
                usedForBusiness = buildUsedForBusiness(),
                nextEnabled = isNextEnabled(usedForBusiness)
            )
        )
    }

    private fun getMutableState(): MutableStateFlow<CQLormeRixCategoryViewState> {
        return stateFlow
    }

    /**
     * Only these eight categories make the business-use question appear; any other value,
     * including null, yields false.
     */
    private fun isSedentaryCategory(): Boolean {
        return storage.value in listOf(
            LormeRixCategory.Craftsman,
            LormeRixCategory.Shopkeeper,
            LormeRixCategory.HeadOfCompany,
            LormeRixCategory.OtherCategoriesCivilServant,
            LormeRixCategory.CategoryACivilServant,
            LormeRixCategory.LiberalOrMedicalProfession,
            LormeRixCategory.ManagerialEmployee,
            LormeRixCategory.NonExecutiveSalariedWorker
        )
    }

    private fun onCategorySelected(newValue: LormeRixCategory) {
        storage.value = newValue
        // Clearing the answer forces the business question to be answered again for the new
        // category, which keeps Next disabled until then.
        storage.isSedentary = null
        updateState()
    }

    // The storage keeps the inverse of the business-use answer.
    private fun buildUsedForBusiness(): CQLormeRixCategoryUsedForBusinessViewState? {
        return if (isSedentaryCategory()) {
            CQLormeRixCategoryUsedForBusinessViewState(
                storage.isSedentary?.not()
            )
        } else {
            null
        }
    }

    private fun updateState() {
        getMutableState().update {
            val usedForBusiness = buildUsedForBusiness()
            it.copy(
                value = storage.value,
                usedForBusiness = usedForBusiness,
                nextEnabled = isNextEnabled(usedForBusiness)
            )
        }
    }

    /**
     * Next needs a category and, when the question is shown, an answer. For example, a sedentary
     * category with isSedentary null gives usedForBusiness.value null, so this returns false; a
     * non-sedentary category gives usedForBusiness null, so any non-null category is enough.
     */
    private fun isNextEnabled(
        usedForBusiness: CQLormeRixCategoryUsedForBusinessViewState?
    ) = storage.value != null && (usedForBusiness == null || usedForBusiness.value != null)

    override fun resetState() {
        getMutableState().update { it.copy(technicalError = false) }
    }

    override fun navigateToNext() {
        navigation?.preselectCategory(
            preselectedLormeRixCategory = storage.value,
            completion = ::onCategorySelected
        )
    }

    /**
     * Answers for non-sedentary categories are ignored, and a true answer is stored as isSedentary
     * = false.
     */
    override fun onUsedForBusinessChanged(value: Boolean) {
        if (isSedentaryCategory()) {
            storage.isSedentary = !value
            updateState()
        }
    }

    override fun onNextClicked() {
        // The loading flag blocks repeat taps, but it only becomes true when a navigator exists.
        if (!getMutableState().value.loading) {
            getMutableState().update { it.copy(loading = navigation != null) }
            scope.launch(coroutineContextProvider.dispatcherIO()) {
                // remoteResult turns a failed result into the technical-error flag, while only
                // completion clears loading.
                navigation?.requestNext(
                    remoteResult = {
                        getMutableState().update { state ->
                            state.copy(
                                technicalError = it.isFailure
                            )
                        }
                    },
                    completion = {
                        getMutableState().update { it.copy(loading = false) }
                    }
                )
            }
        }
    }
}
