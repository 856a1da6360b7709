package landing.screen

import androidx.compose.runtime.mutableStateOf

/**
 * State of a single page: its handle, an optional duration and the repeat mode.
 */
internal class PlaybackState {
    val scheduler: ButtonSpec = CoverageMapper.create()
    /**
     * Compose state, so readers of duration recompose when it is set. Null means no duration.
     */
    private val durationState = mutableStateOf<Long?>(null)
    var duration: Long?
        get() = durationState.value
        set(value) { durationState.value = value }

    val mode: RepeatMode = RepeatMode.Loop

    enum class RepeatMode {
        Automatic,
        Loop
    }
}
