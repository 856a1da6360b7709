/*
 * Lifecycle-aware base that makes subclasses handle four item actions.
 */
package effectdate

import app.common.viewmodel.LifecycleAwareBase

abstract class NavigableItem : LifecycleAwareBase() {
    abstract fun onPickEffectDate()
    abstract fun onDelete()
    abstract fun onEdit()
    abstract fun onViewDetails()
}
