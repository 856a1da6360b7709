package coordinator

import fragment.FragmentHolder

/**
 * A coordinator: one flow of screens, started by its parent, which shows the fragment it gives
 * (getFragment) and stops it with the others when the app leaves the screen.
 */
interface ListItem : FragmentHolder {

    fun start()

    /** Stops the flows that this one runs; a flow that runs none has nothing to stop. */
    fun stopAllCoordinators() {}
}
