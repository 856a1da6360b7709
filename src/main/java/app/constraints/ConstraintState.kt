package app.constraints

/**
 * Whether a set of constraints is met, or not met together with a reason.
 */
sealed class ConstraintState {

    /**
     * Singleton, so it can be compared by identity.
     */
    object ConstraintsMet : ConstraintState()

    /**
     * reason holds an Int code for why the constraints failed.
     */
    data class ConstraintsNotMet(val reason: Int) : ConstraintState()
}
