package navigation.routing

import app.steps3.StepListener

/**
 * Notifies [navigation] when a step is started and when it is finished.
 */
class ScreenRouter(private val navigation: StepListener) {

    companion object {
        private val TAG = ScreenRouter::class.java.simpleName
    }

    /**
     * The router passes itself so the listener can tell which router the call came from.
     */
    fun startStep() {
        navigation.onStepStarted(this)
    }

    fun finishStep() {
        navigation.onStepFinished(this)
    }
}
