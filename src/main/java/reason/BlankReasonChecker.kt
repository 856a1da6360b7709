/*
 * Treats a reason as present only if it is non-null and contains at least one non-whitespace
 * character.
 */
package reason

class BlankReasonChecker() : ReasonChecker {
    override fun hasReason(reason: String?): Boolean {
        return !reason.isNullOrBlank();
    }
}
