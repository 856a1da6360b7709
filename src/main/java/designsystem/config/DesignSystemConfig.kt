package designsystem.config

/**
 * setTestId defaults to false, so DesignSystemConfig() leaves it off.
 */
data class DesignSystemConfig(
    val setTestId: Boolean = false,
)
