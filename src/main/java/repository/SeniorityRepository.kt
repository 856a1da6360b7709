package repository

import app.garnemex.seniority2.MQRenvoNixViewData as RenvoNixViewData

/**
 * Reads and saves the insurance seniority screen's data.
 */
interface SeniorityRepository {
    fun getViewData(): RenvoNixViewData
    fun save(viewData: RenvoNixViewData)
}
