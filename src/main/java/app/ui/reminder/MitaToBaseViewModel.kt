/*
 * Declares what reminder screens rely on: an initial view data value, a submit action taking a
 * fragment and a notification flag, and a flow of Unit results.
 */
package app.ui.reminder

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.core.Result
import dranevex.CCMitaToEstimatedViewData as MitaToViewData
import kotlinx.coroutines.flow.Flow

abstract class MitaToBaseViewModel : LifecycleAwareBase() {
  abstract fun createInitialState(): MitaToViewData

  abstract fun submit(
    fragment: Fragment,
    requestNotification: Boolean,
  )

  abstract fun getUiStateFlow(): Flow<Result<Unit>>
}
