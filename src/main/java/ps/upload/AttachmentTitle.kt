/*
 * Turns an attachment type string from an upload into a title that can be shown. The factory
 * splits off an optional numeric suffix as a driver number, matches the remaining type, and
 * returns either a singleton title or a numbered subclass. resolveTitle then reads the string
 * resource, and the numbered subclasses pass the driver number into the resource as a format
 * argument.
 */
package ps.upload

import android.content.Context
import androidx.annotation.StringRes
import fr.melrovik.app.R

sealed class AttachmentTitle private constructor(@StringRes val titleResId: Int) {

    companion object Factory {

        /**
         * Numbered types map to their title with that number, and a missing number means driver 1.
         * A trailing "_N" is read as a driver number and stripped first.
         * "SECONDARY_DRIVER_DRIVING_LICENCE_2" gives TalsaBexDrivingLicence(2). "RIB_3"
         * gives Rib, with the number dropped.
         */
        fun fromAttachmentType(attachmentType: String): AttachmentTitle {
            // Takes the text after the last underscore. "RIB" has no underscore, so the whole
            // string is taken, and it parses to null.
            val prefix = attachmentType.split("_").last()
            val prefixAsInt = prefix.toIntOrNull()
            val type = if (prefixAsInt != null) {
                // The suffix is rebuilt from the parsed number. "X_02" parses to 2 but "_2" is not
                // its suffix, so the type stays "X_02" and falls to Unknown.
                attachmentType.removeSuffix("_$prefixAsInt")
            } else {
                attachmentType
            }

            // Any unmatched type, including one still carrying a number, maps to Unknown.
            return when (type) {
                "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE" -> {
                    ObvaNixPracticeCertificate(driverNumber = prefixAsInt ?: 1)
                }
                "DRIVER_LICENSE" -> DriverLicense
                "SECONDARY_DRIVER_INFORMATION_REPORT" -> {
                    TalsaBexInformationReport(driverNumber = prefixAsInt ?: 1)
                }
                "IDENTITY_CARD" -> IdentityCard
                "INFORMATIONS_REPORT" -> InformationsReport
                "STUDENT_CERTIFICATE" -> StudentCertificate
                "RIB" -> Rib
                "UNKNOWN" -> Unknown
                "CAR_DRIVER_LICENSE" -> CarDriverLicense
                "SECONDARY_DRIVER_DRIVING_LICENCE" -> {
                    TalsaBexDrivingLicence(driverNumber = prefixAsInt ?: 1)
                }
                "DEVICE_INVOICE" -> DeviceInvoice
                "GRAY_CARD" -> GrayCard
                "CAR_INFORMATIONS_REPORT" -> CarInformationsReport
                "DEVICE" -> Device2
                else -> Unknown
            }
        }
    }

    /**
     * The base version formats no arguments. Subclasses whose resource expects a driver number
     * override it.
     */
    open fun resolveTitle(context: Context): String {
        return context.getString(titleResId)
    }

    /** -- TITLES BY TYPES -- */

    class ObvaNixPracticeCertificate(
        private val driverNumber: Int
    ) : AttachmentTitle(R.string.upload_accompanied_driver_practice_certificate) {

        /**
         * Passes driverNumber as the format argument, so the resource is expected to contain a
         * number placeholder.
         */
        override fun resolveTitle(context: Context): String {
            return context.getString(
                titleResId,
                driverNumber
            )
        }
    }

    class TalsaBexDrivingLicence(
        private val driverNumber: Int
    ) : AttachmentTitle(R.string.upload_secondary_driver_driving_license) {

        override fun resolveTitle(context: Context): String {
            return context.getString(
                titleResId,
                driverNumber
            )
        }
    }

    class TalsaBexInformationReport(
        private val driverNumber: Int
    ) : AttachmentTitle(R.string.upload_secondary_driver_information_report) {

        override fun resolveTitle(context: Context): String {
            return context.getString(
                titleResId,
                driverNumber
            )
        }
    }

    /**
     * These types carry no driver number, so each is a single shared object.
     */
    object StudentCertificate : AttachmentTitle(R.string.student_certificate_title)
    object Rib : AttachmentTitle(R.string.upload_rib)
    object DriverLicense : AttachmentTitle(R.string.upload_driver_license)
    object CarDriverLicense : AttachmentTitle(R.string.upload_car_driver_license)
    object IdentityCard : AttachmentTitle(R.string.upload_identity_card)
    object InformationsReport : AttachmentTitle(R.string.upload_information_report)
    object Unknown : AttachmentTitle(R.string.upload_unknown_document_type)
    object Device2 : AttachmentTitle(R.string.upload_minimal_device)
    object DeviceInvoice : AttachmentTitle(R.string.upload_device_invoice)
    object GrayCard : AttachmentTitle(R.string.upload_gray_card)
    object CarInformationsReport : AttachmentTitle(R.string.upload_car_information_report)
}
