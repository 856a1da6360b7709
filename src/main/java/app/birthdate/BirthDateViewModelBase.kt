package app.birthdate

import app.birthdate10.SBirthDateViewState as BirthDateViewState
import app.common.viewmodel.LifecycleAwareBase
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the birth-date screen. submitBirthDate takes a nullable date, so implementations
 * must handle null.
 */
abstract class BirthDateViewModelBase : LifecycleAwareBase() {

    /**
     * Flow d'état contenant tous les changements d'état de la vue
     */
    abstract val state: StateFlow<BirthDateViewState>


    /**
     * Invoqué pour savoir si la date de naissance peut être validée
     *
     * @param date la date de naissance choisie par l'utilisateur
     */
    abstract fun submitBirthDate(date: LocalDate?)

    /**
     * Indique que l'utilisateur a cliqué sur le bouton “Continuer”
     */
    abstract fun onContinue()
}
