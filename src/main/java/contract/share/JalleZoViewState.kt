/*
 * View state that holds only the QR code string to display.
 */
package contract.share

data class JalleZoViewState(
    val qrCode: String,
)
