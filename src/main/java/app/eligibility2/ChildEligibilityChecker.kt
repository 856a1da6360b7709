package app.eligibility2

import app.validation.NameLettersValidator
import child.ChildData
import ui.children.SBelteVelViewStateChildValue as ChildDetails
import java.time.LocalDate

/**
 * Accepts a child whose first and last names are valid and whose birthdate lies within the
 * accepted age range relative to [referenceDate].
 */
class ChildEligibilityChecker(
    private val referenceDate: LocalDate = LocalDate.now()
) : ChildFilter {

    override fun accepts(child: ChildDetails): Boolean =
        isValidName(child.firstName)
            && isValidName(child.lastName)
            && isBirthdateInRange(child.birthdate)

    fun acceptsApplicant(child: ChildData): Boolean =
        isValidName(child.firstName)
            && isValidName(child.lastName)
            && isBirthdateInRange(child.birthdate)

    fun isValidName(name: String?): Boolean =
        name != null && NameLettersValidator.isValidName(name)

    /**
     * The default reference date is taken when the checker is built, so a long-lived instance
     * keeps that day.
     */
    fun isBirthdateInRange(birthdate: LocalDate?): Boolean {
        // A missing birthdate is never accepted.
        if (birthdate == null) return false

        /*
         * Accepted range, both ends inclusive: from the day after the date 26 years before
         * the reference date up to the date 2 years before it.
         */
        val tooOld = birthdate.isBefore(referenceDate.minusYears(26).plusDays(1))
        // A child born exactly 2 years before the reference date is accepted; one born exactly 26
        // years before is not.
        val tooYoung = birthdate.isAfter(referenceDate.minusYears(2))

        return !tooOld && !tooYoung
    }
}
