/*
 * Enumerates voucher statuses from Missing through Waiting to Validated, plus Unknown.
 */
package claim.model

enum class VoucherStatus {
    Missing,
    Waiting,
    Validated,
    Unknown,
}
