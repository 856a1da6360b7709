/*
 * Declares, on top of LifecycleAwareBase, the estimate actions and two state accessors: a Result
 * flow for the request and a nullable StateFlow of view data.
 */
package sysarel

import app.common.viewmodel.LifecycleAwareBase
import app.core.Result
import app.mitato.CCMitaToDateViewData
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class MitaToDateBaseViewModel: LifecycleAwareBase() {

    abstract fun clearEstimate()

    abstract fun onDateSelected(date: LocalDate)

    abstract fun requestEstimate()

    abstract fun navigateBack()

    abstract fun getRequestState(): Flow<Result<Unit>>

    abstract fun getEstimateState(): StateFlow<CCMitaToDateViewData?>
}
