/*
 * Declares the contract the dashboard screen relies on: a stream of loading states for the
 * dashboard data, plus four click handlers.
 */
package car.dashboard

import app.common.viewmodel.LifecycleAwareBase
import app.core.Result as LoadingState
import inspection.CCDashboardViewData
import kotlinx.coroutines.flow.Flow

abstract class CarDashboardBaseViewModel : LifecycleAwareBase() {
    abstract val dashboard: Flow<LoadingState<CCDashboardViewData>>

    abstract fun onHistoryClicked()

    abstract fun onInspectionClicked()

    abstract fun onExpensesClicked()

    abstract fun onBackClicked()
}
