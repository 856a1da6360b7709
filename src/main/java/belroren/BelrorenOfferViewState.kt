/*
 * Mutable view state that pairs a setup stage, an animation state and price data; a no-argument
 * instance starts at Setup and Idle, with every price at zero.
 */
package belroren

data class BelrorenOfferViewState(
    var state: SetupStage = SetupStage.Setup,
    var animationState: AnimationState = AnimationState.Idle,
    var viewData: BelrorenOfferViewData = BelrorenOfferViewData()
) {

    enum class SetupStage { Setup, Update }

    /**
     * Idle carries no run state, while Validation and Estimation each carry Start, Stop or Error.
     */
    sealed class AnimationState {
        object Idle : AnimationState()

        data class Validation(val state: RunState) : AnimationState()

        data class Estimation(val state: RunState) : AnimationState()

        enum class RunState { Start, Stop, Error }
    }
}
