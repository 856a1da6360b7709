/*
 * Provides a standalone owner of a lifecycle and a saved-state registry, both created with this
 * object as their owner. Callers drive it by hand, forwarding lifecycle events and restoring a
 * saved Bundle through the two methods.
 */
package app.map

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

internal class LifecycleSavedStateOwner : SavedStateRegistryOwner {
    private var lifecycleRegistry = LifecycleRegistry(this)
    private var savedStateController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        this.lifecycleRegistry.handleLifecycleEvent(event)
    }

    /**
     * The controller expects this call before the lifecycle reaches CREATED, so call it before
     * forwarding ON_CREATE.
     */
    fun performRestore(savedState: Bundle?) {
        this.savedStateController.performRestore(savedState)
    }
}
