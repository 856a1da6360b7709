package app.locale.compat

/**
 * The no-claim screen's state: loading until its content is known.
 */
data class AlarmType(
    val isLoading: Boolean = true,
    val state: ContentState? = null,
)
