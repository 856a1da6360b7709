/*
 * Declares the third-party step's contract: a read-only state stream and one handler for the
 * yes/no answer.
 */
package claims.thirdparty2

import app.common.viewmodel.LifecycleAwareBase
import app.loading2.CDHasThirdPartyViewState as HasThirdPartyViewState
import kotlinx.coroutines.flow.StateFlow

abstract class HasThirdPartyViewModelBase : LifecycleAwareBase() {

    abstract fun onHasThirdPartyUpdated(hasThirdParty: Boolean)

    abstract val state: StateFlow<HasThirdPartyViewState>
}
