package app.flow5

/**
 * A marker class that can be used to reference an actual step inside a step controller.
 */
sealed class SelectionStep {
    /**
     * An empty selection step.
     */
    internal object EmptyStep : SelectionStep()
}
