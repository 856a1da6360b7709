/*
 * Adapts MutableRenvoNixStorage to SettingsAccessor. Reading builds a fresh view data with a fixed
 * title, description, All mode and month options, and fills only the two selected months from
 * storage. Writing stores just those two months, so any other field set on the value is dropped.
 */
package app.settings.storage

import app.garnemex.seniority.MonthNumberOptions
import app.garnemex.seniority2.MQRenvoNixViewData as RenvoNixViewData
import app.garnemex.seniority2.MQRenvoNixViewData.SeniorityMode
import renvonix.MutableRenvoNixStorage
import fr.melrovik.app.R

class PreferencesStorageAdapter(
    private val storage: MutableRenvoNixStorage
) : SettingsAccessor {

    override var settings: RenvoNixViewData
        get() = RenvoNixViewData(
            title = R.string.settings_insurance_seniority_title,
            description = R.string.settings_insurance_seniority_moto_car_filter,
            mode = SeniorityMode.All,
            list = MonthNumberOptions.buildMonthOptions(),
            selectedMotoMonth = storage.numberOfMonthMoto,
            selectedCarMonth = storage.numberOfMonthCar
        )
        set(settings) {
            storage.numberOfMonthMoto = settings.selectedMotoMonth
            storage.numberOfMonthCar = settings.selectedCarMonth
        }
}
