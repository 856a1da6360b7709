/*
 * Supplies the options for a month number picker: one placeholder item followed by one item per
 * whole number, 26 items in total.
 */
package app.garnemex.seniority

import fr.melrovik.patronum.pickers.number.MonthNumberPickerView

object MonthNumberOptions {

    // A "-" placeholder followed by the values 0 to 24
    fun buildMonthOptions(): List<MonthNumberPickerView.Item> {
        val numbers = arrayListOf<MonthNumberPickerView.Item>()
        numbers.add(MonthNumberPickerView.Item("-"))
        for (i in 0..24) {
            numbers.add(MonthNumberPickerView.Item(i.toString()))
        }
        return numbers
    }
}
