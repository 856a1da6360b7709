/*
 * Outcome of a promo code check: the remote result and error codes, plus the local error if any.
 */
package app.promocode

data class PromoCodeResult(
    val remoteResultCode : String,
    val remoteErrorCode : String?,
    val error : PromoCodeError?
) {
    override fun toString(): String =
        "SPromoCode(remoteResultCode=$remoteResultCode, remoteErrorCode=$remoteErrorCode, error=$error)"
}
