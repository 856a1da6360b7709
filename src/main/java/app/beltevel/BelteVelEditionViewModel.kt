/*
 * Edits personal details and reports the outcome to a listener. Cancel and continue both dismiss,
 * while validate confirms the entered details.
 */
package app.beltevel

import account.personalinfo.PersonalInfoListener
import app.eligibility2.ChildEligibilityChecker
import belteVel.SBelteVelEditionContext as BelteVelEditionContext
import beltevel.AbstractBelteVelEditionViewModel

class BelteVelEditionViewModel(
    belteVelEditionContext: BelteVelEditionContext,
    validator: ChildEligibilityChecker,
    private val navigation: PersonalInfoListener
) : AbstractBelteVelEditionViewModel(
    belteVelEditionContext = belteVelEditionContext,
    validator = validator
) {
    override fun onCancel() {
        navigation.onDismissed(this)
    }

    override fun onValidate() {
        // Nothing is sent if the first name, last name or birth date is null, so the screen stays
        // open; trimming keeps blanks, so "  " passes as an empty name.
        state.value.firstName?.trim()?.let { firstName ->
            state.value.lastName?.trim()?.let { lastName ->
                state.value.birthDate?.let { birthDate ->
                    navigation.onPersonalInfoConfirmed(firstName, lastName, birthDate, this)
                }
            }
        }
    }


    override fun onContinue() {
        navigation.onDismissed(this)
    }
}
