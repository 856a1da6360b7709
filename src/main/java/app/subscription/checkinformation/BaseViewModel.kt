/*
 * Abstract base for this package's view models; it adds nothing to LifecycleAwareBase.
 */
package app.subscription.checkinformation

import app.common.viewmodel.LifecycleAwareBase

abstract class BaseViewModel : LifecycleAwareBase()
