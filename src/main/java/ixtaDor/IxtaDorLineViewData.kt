/*
 * One displayed amount with its label and its Regular, Fees or Total kind.
 */
package ixtaDor

data class IxtaDorLineViewData(
    val amount: Double,
    val description: String,
    val lineType: BillLineType,
)
