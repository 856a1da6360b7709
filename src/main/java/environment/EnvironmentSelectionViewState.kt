package environment

import environment2.Environment

/**
 * The selected environment plus the choices offered.
 */
internal data class EnvironmentSelectionViewState(
    val currentEnvironment: Environment,
    val choices: List<EnvironmentViewData>
)
