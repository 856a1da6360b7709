package coordinator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import navigation.Router

/**
 * A coordinator that runs child coordinators: it keeps those attached to it in coordinators and
 * shows them on its navigationHost.
 */
interface ContractFlow : ListItem {

    val navigationHost: Router

    val coordinators: MutableList<ListItem>

    override fun getFragment(): Fragment = navigationHost.fragment

    fun getSupportFragmentManager(): FragmentManager = navigationHost.fragmentManager

    /** Keeps the coordinator among this flow's children, without showing it. */
    fun attachCoordinator(coordinator: ListItem) {
        if (coordinator !in coordinators) coordinators.add(coordinator)
    }

    fun detachCoordinator(coordinator: ListItem) {
        coordinators.remove(coordinator)
    }

    /** Attaches the coordinator and pushes its flow; it is detached once popped. */
    fun pushCoordinator(coordinator: ListItem) {
        attachCoordinator(coordinator)
        navigationHost.push(coordinator) { detachCoordinator(coordinator) }
    }

    override fun stopAllCoordinators() {
        coordinators.toList().forEach { it.stopAllCoordinators() }
    }
}
