/*
 * Keeps the birth date form state in one MutableStateFlow, seeded lazily from the repository's
 * stored birth date and handed to the UI as the same flow. Every date change goes through
 * updateBirthDate, which stores the date and marks the state valid exactly when the date is
 * non-null. didRequestNext saves the date on the io dispatcher, then on main resolves an exclusion
 * and asks the navigator to continue. The navigator's callbacks record failure and clear loading.
 */
package app.birthdate4

import app.birthdate.QBirthDateViewState as BirthDateViewState
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search2.SearchNavigator
import app.birthdate8.BirthDateSource
import app.birthdate11.BirthDateResolver
import java.time.LocalDate

/**
 * Implementation of [BirthDateViewModelBase].
 *
 * Holds the current form state and validates input before navigation.
 */
internal class BirthDateViewModel(
    private val navigation: SearchNavigator?,
    private val repository: BirthDateSource,
    private val exclusionResolver: BirthDateResolver?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : BirthDateViewModelBase() {
    /**
     * These lazies chain: reading the UI flow creates the mutable flow, which builds the initial
     * state, so all three share one state instance.
     */
    private val lazyState = lazy { createInitialState() }
    private val mutableState = lazy { createStateFlow() }
    private val uiState = lazy { createUiStateFlow() }

    /**
     * Runs after the property initializers, so the lazies exist; it recomputes isValid for the
     * seeded date, since createInitialState always starts with false.
     */
    init {
        // Keep state consistent with initial inputs.
        updateBirthDate(this.mutableStateFlow.value.viewData.birthDate)
    }

    override val uiStateFlow: StateFlow<BirthDateViewState>
        get() = this.uiState.value

    private fun hasBirthDate(it: LocalDate?): Boolean = it != null

    override fun setBirthdate(birthDate: LocalDate?) {
        updateBirthDate(birthDate)
    }

    override fun didRequestNext() {
        // Proceed only with a valid state and a chosen birth date.
        val stateFlow = this.mutableStateFlow
        val birthDate = stateFlow.value.viewData.birthDate
        // A null date or invalid state returns without touching loading or launching work.
        if (!stateFlow.value.isValid || birthDate == null) {
            return
        }

        // Loading is set only when a navigator exists, because only its completion callback clears
        // it again.
        stateFlow.update { it.copy(loading = navigation != null) }
        scope.launch(coroutineDispatchers.io) {
            // Persist before navigation.
            repository.setBirthDate(birthDate)
            // The exclusion lookup and the navigation request run on the main dispatcher, after
            // the save has finished.
            withContext(coroutineDispatchers.main) {
                val exclusionHolder = exclusionResolver?.resolve(
                    birthDate = birthDate
                )

                navigation?.requestNext(
                    localExclusion = exclusionHolder,
                    remoteResult = { result ->
                        // Record whether the request failed.
                        mutableStateFlow.update {
                            it.copy(
                                error = result.isFailure
                            )
                        }
                    },
                    completion = {
                        mutableStateFlow.update {
                            it.copy(
                                loading = false
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Only the error flag changes; loading keeps whatever value didRequestNext and the completion
     * callback left.
     */
    override fun resetLoading() {
        // Clear the error flag.
        this.mutableStateFlow.update { it.copy(error = false) }
    }

    private fun updateBirthDate(birthDate: LocalDate?) {
        val isValid = hasBirthDate(birthDate)
        this.mutableStateFlow.update {
            it.copy(
                viewData = it.viewData.copy(
                    birthDate = birthDate
                ),
                isValid = isValid
            )
        }
    }

    private fun createInitialState(): BirthDateViewState {
        // Seed from repository.
        return BirthDateViewState(
            viewData = this.repository.birthDateState,
            isValid = false
        )
    }

    private val state: BirthDateViewState
        get() = this.lazyState.value

    private val mutableStateFlow: MutableStateFlow<BirthDateViewState>
        get() = this.mutableState.value

    private fun createStateFlow(): MutableStateFlow<BirthDateViewState> = MutableStateFlow(this.state)

    private fun createUiStateFlow(): MutableStateFlow<BirthDateViewState> = this.mutableStateFlow
}
