/*
 * Receives notice when a PaymentScheduleViewModel is added or removed.
 */
package app.transfer

import paymentschedule.viewmodel.PaymentScheduleViewModel

interface SourceListener {

    fun onFromAdded(from: PaymentScheduleViewModel)

    fun onFromRemoved(from: PaymentScheduleViewModel)
}
