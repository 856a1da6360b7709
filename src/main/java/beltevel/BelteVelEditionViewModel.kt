/*
 * Edits an existing child. On creation it loads the stored child on the IO dispatcher and, if
 * found, fills the form and its validity flags. onValidate saves the trimmed values and then hands
 * control back through the confirmation listener.
 */
package beltevel

import app.child.ChildRepository
import coroutines.CoroutineContextProvider
import app.confirmation.ConfirmationListener
import app.eligibility2.ChildEligibilityChecker
import belteVel.SBelteVelEditionContext as BelteVelEditionContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BelteVelEditionViewModel(
	private val childId: Int,
	belteVelEditionContext: BelteVelEditionContext,
	private val repository: ChildRepository,
	validator: ChildEligibilityChecker,
	private val navigation: ConfirmationListener,
	private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : AbstractBelteVelEditionViewModel(belteVelEditionContext, validator) {

	init {
		scope.launch(coroutineDispatcher.io) {
			// When the child is missing, the initial empty state stays. A null field leaves its
			// validity flag null, canValidate comes from the checker's whole-applicant test, and
			// cancelling is only allowed once a non-blank first name is stored.
			repository.getChild(childId)?.run {
				mutableState.update { state ->
					state.copy(
						firstName = this.firstName,
						lastName = this.lastName,
						birthDate = this.birthdate,
						isFirstNameValid = this.firstName?.let { validator.isValidName(it) },
						isLastNameValid = this.lastName?.let { validator.isValidName(it) },
						isBirthDateValid = this.birthdate?.let { validator.isBirthdateInRange(it) },
						canValidate = validator.acceptsApplicant(this),
						canCancel = !this.firstName.isNullOrBlank()
					)
				}
			}
		}
	}

	override fun onCancel() = navigation.onConfirm(this)
	override fun onValidate() {
		// Any missing field ends the call with no save and no navigation.
		val firstName = state.value.firstName?.trim() ?: return
		val lastName = state.value.lastName?.trim() ?: return
		val birthDate = state.value.birthDate ?: return
		scope.launch {
			repository.updateChild(childId, firstName, lastName, birthDate)
			navigation.onCancel(this@BelteVelEditionViewModel)
		}
	}

	override fun onContinue() = navigation.onConfirm(this)
}
