package app.steps.callback

/**
 * A step flow that its host starts once its screens are wired.
 */
interface StepCallback {
    fun start()
}
