/*
 * Contract for deciding whether optional reason text counts as given.
 */
package reason

interface ReasonChecker {
    fun hasReason(reason:String?) : Boolean;
}
