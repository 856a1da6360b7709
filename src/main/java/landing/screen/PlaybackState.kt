package landing.screen

import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.compose.LottieAnimatable

/**
 * State of a single page: its animation, when its first run started and the repeat mode.
 */
internal class LandingAnimationState {
    val animatable: LottieAnimatable = LottieAnimatable()
    /**
     * Compose state, so readers of startedAt recompose when it is set. Null means not started yet.
     */
    private val durationState = mutableStateOf<Long?>(null)
    var startedAt: Long?
        get() = durationState.value
        set(value) { durationState.value = value }

    val mode: Mode = Mode.Loop

    enum class Mode {
        Automatic,
        Loop
    }
}
