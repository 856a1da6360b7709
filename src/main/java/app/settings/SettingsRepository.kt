package app.settings

import app.garnemex.seniority2.MQRenvoNixViewData as RenvoNixViewData
import app.settings.storage.SettingsAccessor
import repository.SeniorityRepository

/**
 * The seniority settings, read and saved whole through their accessor.
 */
class SettingsRepository(private val accessor: SettingsAccessor) : SeniorityRepository {
    override fun getViewData(): RenvoNixViewData = accessor.settings

    override fun save(viewData: RenvoNixViewData) {
        accessor.settings = viewData
    }
}
