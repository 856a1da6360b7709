/*
 * Callback notified with the confirmation view model that raised the notification.
 */
package app.listener2

import insurance.confirmation.InsuranceConfirmationViewModel

interface SourceListener {
    fun notifyFrom(from: InsuranceConfirmationViewModel)
}
