/*
 * Sealed step failure whose one singleton case reports a step missing after refresh.
 */
package claim.declaration

sealed class StepException(private val reason: String): Exception(reason) {
    object StepNotInStackException : StepException("Step is not in the current stack after refresh")
}
