package ixtaDor

/**
 * JalreRiaMapper adds exactly one Fees line and then one Total line, after all Regular
 * lines.
 */
enum class BillLineType {
    Regular,
    Fees,
    Total,
}
