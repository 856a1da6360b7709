package app.birthdate4

import app.birthdate.QBirthDateViewState as BirthDateViewState
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase
import java.time.LocalDate

public abstract class BirthDateViewModelBase : LifecycleAwareBase() {
    /**
     * Internal, so state is read only within this module, while the actions stay public.
     */
    internal abstract val uiStateFlow: StateFlow<BirthDateViewState>

    /**
     * Update the selected birth date from UI input.
     */
    public abstract fun setBirthdate(birthDate: LocalDate?)

    /**
     * User tapped to continue; validate and navigate if allowed.
     */
    public abstract fun didRequestNext()

    /**
     * Reset the error flag.
     */
    public abstract fun resetLoading()

}
