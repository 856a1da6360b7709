/*
 * Holds the child edit form in a MutableStateFlow and revalidates each field as it is set,
 * recomputing whether the form can be submitted. Subclasses read and write mutableState directly,
 * while callers see it only as a read-only StateFlow.
 */
package beltevel

import app.eligibility2.ChildEligibilityChecker
import belteVel.SBelteVelEditionContext as BelteVelEditionContext
import belteVel.SBelteVelEditionViewData as BelteVelEditionViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDate

abstract class AbstractBelteVelEditionViewModel(
	belteVelEditionContext: BelteVelEditionContext,
	private val validator: ChildEligibilityChecker
) : BelteVelEditionBase() {

	/**
	 * The birth date bounds are fixed once, from today's date at construction. The earliest
	 * allowed date is the day after today minus 26 years, and the latest is today minus 2 years.
	 * Validity flags start null, meaning not checked yet.
	 */
	private val initialState = belteVelEditionContext.run {
		BelteVelEditionViewData(
			firstName = null,
			lastName = null,
			birthDate = null,
			minBirthDate = LocalDate.now().minusYears(26).plusDays(1),
			maxBirthDate = LocalDate.now().minusYears(2),
			isFirstNameValid = null,
			isLastNameValid = null,
			isBirthDateValid = null,
			canValidate = false,
			canCancel = false,
			trackerView = trackerView,
			validateTrackerClick = validateTrackerClick,
			cancelTrackerClick = cancelTrackerClick,
			closeTrackerClick = closeTrackerClick
		)
	}

	protected val mutableState: MutableStateFlow<BelteVelEditionViewData> =
		MutableStateFlow(initialState)
	override val state: StateFlow<BelteVelEditionViewData> get() = mutableState

	/**
	 * canValidate needs the other two flags to be exactly true, so a null (unchecked) flag blocks
	 * submission just as false does; the same rule holds in the two setters below.
	 */
	override fun setFirstName(firstName: String) = mutableState.update {
		val isFirstNameValid = validator.isValidName(firstName)
		it.copy(
			firstName = firstName,
			isFirstNameValid = isFirstNameValid,
			canValidate = isFirstNameValid && it.isLastNameValid == true && it.isBirthDateValid == true
		)
	}

	override fun setLastName(lastName: String) = mutableState.update {
		val isLastNameValid = validator.isValidName(lastName)
		it.copy(
			lastName = lastName,
			isLastNameValid = isLastNameValid,
			canValidate = isLastNameValid && it.isFirstNameValid == true && it.isBirthDateValid == true
		)
	}

	override fun setBirthDate(date: LocalDate?) = mutableState.update {
		val isBirthDateValid = validator.isBirthdateInRange(date)
		it.copy(
			birthDate = date,
			isBirthDateValid = isBirthDateValid,
			canValidate = it.isFirstNameValid == true && it.isLastNameValid == true && isBirthDateValid
		)
	}
}
