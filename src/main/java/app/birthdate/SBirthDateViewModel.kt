package app.birthdate

import app.birthdate10.SBirthDateViewState as BirthDateViewState
import app.birthdate2.BirthDateSource
import app.helpers.toDate
import app.helpers.toJavaLocalDate as toLocalDate
import app.profile.birthdate.BirthDateHandler
import app.search5.SearchViewCallbacks
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal data class SBirthDateViewModel(
    private val navigation: SearchViewCallbacks,
    private val repository: BirthDateSource,
    private val validator: BirthDateHandler
) : BirthDateViewModelBase() {

    /**
     * État initial de la vue
     */
    private val initialState : BirthDateViewState by lazy {
        // Built lazily, so the repository is first read when state is first accessed. nextEnabled
        // then reflects the stored date.
        val date = repository.birthDate.toLocalDate()
        BirthDateViewState(
            birthDate = date,
            minDate = repository.minDate.toLocalDate(),
            maxDate = repository.maxDate.toLocalDate(),
            nextEnabled = isBirthDateValid(date)
        )
    }

    /**
     * Flow mutable contenant tous les changements d'état de la vue
     */
    private val mutableState : MutableStateFlow<BirthDateViewState> by lazy { MutableStateFlow(initialState) }

    /**
     * Flow d'état contenant tous les changements d'état de la vue
     */
    override val state : MutableStateFlow<BirthDateViewState> by lazy { mutableState }

    /**
     * Indique si la date de naissance choisie par l'utilisateur est valide
     *
     * @param date la date de naissance choisie par l'utilisateur
     *
     * @return true si la date de naissance est valide, false sinon
     */
    private fun isBirthDateValid(date: LocalDate?): Boolean {
        // A null date is never valid. Otherwise validity is the success of the validator's result.
        return date?.let {
            (validator.handleBirthDate(date.toDate()) as? Result<*>)?.isSuccess == true
        } ?: false
    }

    /**
     * Invoqué pour savoir si la date de naissance peut être validée
     *
     * @param date la date de naissance sélectionnée
     */
    override fun submitBirthDate(date: LocalDate?) {
        // A null date leaves the stored date unchanged, yet still sets nextEnabled to false below.
        date?.let {
            repository.birthDate = date.toDate()
        }
        // Only nextEnabled changes here. The date, minDate and maxDate of the current state are
        // kept as they are.
        mutableState.update { currentState ->
            currentState.copy(nextEnabled = isBirthDateValid(date))
        }
    }

    /**
     * Indique que l'utilisateur a cliqué sur le bouton “Continuer”
     */
    override fun onContinue() {
        repository.reset()
        navigation.reset()
    }
}
