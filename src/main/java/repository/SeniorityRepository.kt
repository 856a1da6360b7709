package repository

import app.garnemex.seniority2.MQRenvoNixViewData

/**
 * Reads the seniority screen's data from the stored answers and saves the chosen months back.
 */
interface SeniorityRepository {
    fun getViewData(): MQRenvoNixViewData

    fun save(viewData: MQRenvoNixViewData)
}
