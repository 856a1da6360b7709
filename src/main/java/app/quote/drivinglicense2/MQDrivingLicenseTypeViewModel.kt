/*
 * Backs the driving licence type screen and reads its view data from storage once, on first
 * access. A chosen type is stored and the navigator advances; a null choice advances with a
 * licence-type exclusion instead. With a null navigator, navigation does nothing.
 */
package app.quote.drivinglicense2

import app.exclusion.ProcessingExclusion
import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData
import drivinglicense.LicenseTypeStorage
import insurance.exclusion.ExclusionDetail
import kotlinx.coroutines.launch
import search2.SearchNavigator

class MQDrivingLicenseTypeViewModel(
    private val navigator: SearchNavigator?,
    private val repository: LicenseTypeStorage,
) : BaseViewModel() {
    /**
     * Kept as a Lazy, so storage is only queried when viewData is first read.
     */
    private val viewDataLaziness = lazy { createViewData() }

    override val viewData: DrivingLicenseTypeViewData by viewDataLaziness

    override fun onChoiceSelected(choice: DrivingLicenceType?) {
        if (choice != null) selectDrivingLicenceType(choice = choice)
        else showExclusion()
    }

    private fun selectDrivingLicenceType(choice: DrivingLicenceType) {
        // Stored synchronously, before the launched navigation runs.
        repository.setDrivingLicenseType(drivingLicenseType = choice)

        scope.launch {
            navigator?.requestNext()
        }
    }

    private fun showExclusion() {
        scope.launch {
            navigator?.requestNext(
                localExclusion = ExclusionDetail.DrivingLicenceType(ProcessingExclusion.DefaultExclusion),
                completion = {}
            )
        }
    }

    private fun createViewData(): DrivingLicenseTypeViewData = repository.getDrivingLicense()

    override fun goBack() {
        navigator?.onFinished()
    }
}
