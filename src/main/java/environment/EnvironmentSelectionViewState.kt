package environment

import environment2.Environment

/**
 * Selection screen state: the active environment plus the rows to display.
 */
data class EnvironmentSelectionViewState(
    val currentEnvironment: Environment,
    val choices: List<EnvironmentViewData>
)
