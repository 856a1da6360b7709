/*
 * Declares the contract a child edit screen binds to: an observable view state, three user actions
 * and three field setters.
 */
package beltevel

import app.common.viewmodel.LifecycleAwareBase
import belteVel.SBelteVelEditionViewData as BelteVelEditionViewData
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

abstract class BelteVelEditionBase : LifecycleAwareBase() {
	abstract val state: StateFlow<BelteVelEditionViewData>
	abstract fun onCancel()
	abstract fun onValidate()
	abstract fun onContinue()
	abstract fun setFirstName(firstName: String)
	abstract fun setLastName(lastName: String)
	abstract fun setBirthDate(date: LocalDate?)
}
