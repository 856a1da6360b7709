/*
 * Defines the abstract surface the formula-choice screen drives: user actions, start and stop
 * hooks, and a read-only state stream, built on a lifecycle-aware base.
 */
package app.lanrera.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import formula.choice.FormulaChoiceViewState
import kotlinx.coroutines.flow.StateFlow

abstract class LanreRaViewModelContract : LifecycleAwareBase() {
    abstract fun setExpanded(expanded: Boolean, code: String)
    abstract fun updateFormula(formula: String)
    abstract fun openUrl(url: String)
    abstract fun onStart()
    abstract fun onStop()
    abstract fun clearError()
    abstract val state: StateFlow<FormulaChoiceViewState>
}
