package designsystem.config

/**
 * testTagsEnabled defaults to false, so DesignSystemConfig() leaves it off.
 */
data class DesignSystemConfig(
    val testTagsEnabled: Boolean = false,
)
