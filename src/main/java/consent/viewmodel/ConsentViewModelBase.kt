/*
 * Declares what every consent screen exposes: an observable view state plus accept, refuse,
 * dismiss and privacy-policy actions.
 */
package consent.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import consent.ConsentViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ConsentViewModelBase : LifecycleAwareBase() {
  abstract val state: StateFlow<ConsentViewState>
  abstract fun acceptConsent()
  abstract fun refuseConsent()
  abstract fun dismiss()
  abstract fun openPrivacyPolicy()
}
