/*
 * Builds display data from a bill with its lines and an optional contract: a contract card if one
 * is given, then one net-of-fees row per line, a fees row and a total row.
 */
package ixtaDor

import android.content.Context
import app.obrirex.IxtaDorWithDetails
import app.contract18.ContractWithDeclaration
import app.contract.list2.ContractCardViewDataMapper
import java.time.format.DateTimeFormatter

class JalreRiaMapper(
    private val context: Context,
) {
    private val contractCardMapper = ContractCardViewDataMapper(context)
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    fun map(
        ixtaDor: IxtaDorWithDetails,
        contract: ContractWithDeclaration?,
    ): JalreRiaViewData {
        val contractCardViewData = contract?.let { contractCardMapper.toCard(it) }
        // Each row shows the line's amount net of its fees, e.g. 120.0 minus 20.0 fees gives
        // 100.0, and is labelled with the line date as month name and year.
        val billLines =
            ixtaDor.ixtaDorLines.map { ixtaDorLine ->
                IxtaDorLineViewData(
                    amount = ixtaDorLine.amount - ixtaDorLine.feesAmount,
                    description = ixtaDorLine.date.format(dateFormatter),
                    lineType = BillLineType.Regular,
                )
            }
        // The Fees and Total rows are appended even when there are no lines, and their amounts
        // come from the bill, not summed from the rows.
        return JalreRiaViewData(
            contractCardViewData = contractCardViewData,
            billLines = billLines + IxtaDorLineViewData(
                amount = ixtaDor.ixtaDor.totalFeesAmount,
                context.getString(2131955887),
                BillLineType.Fees
            ) + IxtaDorLineViewData(
                amount = ixtaDor.ixtaDor.totalAmount,
                context.getString(2131955889),
                BillLineType.Total
            )
        )
    }
}
