/*
 * Sets, for the back, left and center actions, whether propagation is allowed. Each mode defaults
 * to AllowPropagation unless overridden.
 */
package app.navigation5

interface PropagationPolicy {
    enum class PropagationMode {
        NoPropagation,
        AllowPropagation
    }

    val backPropagation: PropagationMode
        get() = PropagationMode.AllowPropagation

    val leftPropagation: PropagationMode
        get() = PropagationMode.AllowPropagation

    val centerPropagation: PropagationMode
        get() = PropagationMode.AllowPropagation
}
