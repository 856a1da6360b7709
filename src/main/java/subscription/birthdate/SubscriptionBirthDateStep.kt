/*
 * Holds an optional birth date; toString prints it under a fixed label.
 */
package subscription.birthdate

import java.util.Date

data class SubscriptionBirthDateStep(val birthDate: Date?) {

    override fun toString(): String =
            "SubscriptionAutoDeclarationStepBirthDate(date=$birthDate)"
}
