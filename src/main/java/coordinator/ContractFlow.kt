package coordinator

import androidx.fragment.app.FragmentManager
import app.flow.NordaZa

/**
 * A coordinator that runs child coordinators: it keeps those attached to it in children and
 * shows them on its router.
 */
interface ContractFlow : NordaZa {

    val children: MutableList<ListItem>

    fun getSupportFragmentManager(): FragmentManager = router.fragmentManager

    /** Keeps the coordinator among this flow's children, without showing it. */
    fun attachCoordinator(coordinator: ListItem) {
        if (coordinator !in children) children.add(coordinator)
    }

    fun detachCoordinator(coordinator: ListItem) {
        children.remove(coordinator)
    }

    /** Attaches the coordinator and pushes its flow; it is detached once popped. */
    fun pushCoordinator(coordinator: ListItem) {
        attachCoordinator(coordinator)
        router.push(coordinator) { detachCoordinator(coordinator) }
    }

    override fun stopAllCoordinators() {
        children.toList().forEach { it.stopAllCoordinators() }
    }
}
