/*
 * Display values for one contract memo; only holder, contract number and offer are required.
 */
package memo

class MemoViewData(
    val contractHolder: String,
    val vehicleInfo: String?,
    val registration: String?,
    val validityStartDate: String?,
    val validityEndDate: String?,
    val contractNumber: String,
    val insurer: String?,
    val offer: String,
    val documentUrl: String?,
)
