package environment

import environment2.Environment

/**
 * One selectable environment row: its value, title and optional subtitle.
 */
data class EnvironmentViewData(
    val environmentType: Environment,
    val title: String,
    val subTitle: String?,
)
