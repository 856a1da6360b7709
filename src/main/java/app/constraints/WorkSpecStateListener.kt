package app.constraints

import androidx.work.impl.model.WorkSpec

/**
 * Listens for changes in the state of [WorkSpec].
 */
interface WorkSpecStateListener {

    /**
     * Reports the latest constraint state for the given workSpec.
     */
    fun onWorkSpecStateChanged(workSpec: WorkSpec, state: ConstraintState)
}
