/*
 * Declares what a licence-type screen model must provide: view data, handling of a possibly null
 * choice, and backward navigation.
 */
package app.quote.drivinglicense2

import app.common.viewmodel.LifecycleAwareBase
import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData

abstract class BaseViewModel: LifecycleAwareBase() {
    abstract val viewData: DrivingLicenseTypeViewData
    abstract fun onChoiceSelected(choice: DrivingLicenceType?)
    abstract fun goBack()
}
