/*
 * Combines the screen mode, the fetch animation state and the view data into one mutable state for
 * the detail screen.
 */
package subscription.belroren

data class BelrorenDetailViewState(
    var state: ScreenMode,
    var animationState: AnimationState,
    var viewData: BelrorenDetailViewData
) {
    enum class ScreenMode {
        Setup, Update
    }

    sealed class AnimationState {
        object Ready : AnimationState()

        data class Fetching(
            val state: AnimationCommand
        ) : AnimationState()

        enum class AnimationCommand {
            Start, Stop
        }
    }
}
