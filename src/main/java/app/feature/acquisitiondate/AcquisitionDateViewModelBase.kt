/*
 * Declares what an acquisition-date screen relies on: a read-only state flow to observe, plus
 * actions for editing the date, submitting, going back and clearing errors.
 */
package app.feature.acquisitiondate

import app.common.viewmodel.LifecycleAwareBase
import app.quote.registration.QAcquisitionDateViewData as AcquisitionDateViewData
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

abstract class AcquisitionDateViewModelBase : LifecycleAwareBase() 
{
    abstract fun goBack()
    abstract fun updateAcquisitionDate(acquisitionDate: LocalDate?)
    abstract fun getState(): StateFlow<AcquisitionDateViewData>
    abstract fun didRequestNext()
    abstract fun clearErrors()
}
