/*
 * Produces a partner signature as the SHA-256 hash of the partner id, the reference time formatted
 * as a UTC ISO date-time, and the MAC key. Each call builds a new digest, so nothing about hashing
 * is kept between calls.
 */
package app.signature

import app.logging.Logger
import app.text2.formatIsoDateTimeUtc
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDateTime

class PartnerSignature(
    private val idPartner: String,
    private val keyMac: String,
    private val referenceDateAndTime: LocalDateTime
) : Signable {

    /**
     * The width pads to two hex digits per byte, because BigInteger drops leading zero bytes; for
     * example, bytes 0x00 0x0A give "000A" instead of "A".
     */
    private fun ByteArray.toHexString(): String = "%0${2 * this.size}X".format(BigInteger(1, this))

    private fun createSha256Digest(): MessageDigest? {
        val digest = try {
            MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            Logger.logError(SignatureTag.tag, "Can't hash the data with SHA-256 algorithm : $e", e)
            null
        }
        digest?.reset()
        return digest
    }


    /**
     * Fields are joined in a fixed order, each ending in a semicolon, as in
     * "IdPartner=p1;HTime=<time>;key=k;"; changing the order or the separators changes every
     * signature.
     */
    private fun buildQueryString() = listOf(
            IDPARTNER to idPartner,
            HTIME to referenceDateAndTime.formatIsoDateTimeUtc(),
            KEY to keyMac
    ).joinToString("") { "${it.first}=${it.second};" }


    // SHA-256 of the partner fields as uppercase hex, or null when the algorithm is unavailable
    override fun computeSignature(): String? {
        val queryString = buildQueryString()
        return createSha256Digest()?.let {
            // toByteArray with no argument encodes as UTF-8.
            val hash = it.digest(queryString.toByteArray())
            return hash.toHexString().uppercase()
        }
    }

    private object SignatureTag {
        val tag = PartnerSignature::class.java.simpleName
    }

    private companion object {
        private const val IDPARTNER = "IdPartner"
        private const val HTIME = "HTime"
        private const val KEY = "key"
    }
}
