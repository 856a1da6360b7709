/*
 * Abstract lifecycle-aware base whose subclasses act when a fragment requests permission.
 */
package app.landing.notification

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase

abstract class NotificationContextBase : LifecycleAwareBase() {
    abstract fun didRequestPermission(fragment: Fragment)
}
