/*
 * Invitation data that pairs a QR code string with its share URL.
 */
package contract.share

data class PrivaLinInvitation(
    val qrCode: String,
    val shareUrl: String,
)
