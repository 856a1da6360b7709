/*
 * Turns calculator domain entries into view data, one row counter per entry, keeping each type,
 * its number and the list order.
 */
package app.presentation.wiring

import app.rooms.SelleVoCalculatorDomain as RoomsCalculatorDomain
import rooms.calculator2.CalculatorViewData
import rooms.calculator2.RowCounterViewData

object ViewDataMapper {
    fun toViewData(values: List<RoomsCalculatorDomain>): CalculatorViewData =
        CalculatorViewData(
            values.map { RowCounterViewData(it.type, it.number) }
        )
}
