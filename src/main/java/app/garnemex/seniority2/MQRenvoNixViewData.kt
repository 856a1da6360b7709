package app.garnemex.seniority2

import fr.melrovik.patronum.pickers.number.MonthNumberPickerView

/**
 * View part of an insurance seniority page item.
 * @param title Title of the item
 * @param description Description of the item
 * @param mode Which of the seniority to ask for. [SeniorityMode.Moto] to get moto only, [SeniorityMode.All] for car and moto
 * @param list Items of the month pickers
 * @param selectedMotoMonth The [list] index corresponding to the selected moto seniority
 * @param selectedCarMonth The [list] index corresponding to the selected car seniority
 */
data class MQRenvoNixViewData(
    val title: Int,
    val description: Int,
    var mode: SeniorityMode,
    var list: List<MonthNumberPickerView.Item>,
    var selectedMotoMonth: Int?,
    var selectedCarMonth: Int?
) {
    /**
     * Moto asks only for the moto seniority; All asks for car and moto, each stored as an index
     * into list.
     */
    enum class SeniorityMode {
        Moto, All
    }
}
