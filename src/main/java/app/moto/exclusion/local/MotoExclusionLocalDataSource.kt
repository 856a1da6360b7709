package app.moto.exclusion.local

import app.target.TargetHolder

/**
 * Reads the moto simulation kept for the session: the exclusions are checked against it.
 */
class MotoExclusionLocalDataSource(private val holder: TargetHolder) {

    /** Null while no simulation has been created. */
    val simulationId: String? get() = holder.target?.details?.id
}
