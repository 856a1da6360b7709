/*
 * Describes the context of one upload and flattens it into string tags for analytics.
 */
package app.filepicker

import app.document.upload.DocumentUploadInstructionType
import app.housing2.CertificateRequestType
import app.housing2.SubscriptionType
import attachment.picker.AttachmentPicker
import contract.attachment.AttachmentType
import java.io.File

data class UploadMetadata(
    val isForeignDrivingLicense: Boolean,
    val attachment: AttachmentType?,
    val origin: SubscriptionType?,
    val reason: CertificateRequestType?,
    val instructionType: DocumentUploadInstructionType?,
    val pickerType: AttachmentPicker.PickerType?,
    val imagePath: String?,
) {
    /**
     * Maps each request type to its tracking label, e.g. ReplaceRejected gives "replaceRejected";
     * a null reason stays null.
     */
    private fun reasonToString(reason: CertificateRequestType?): String? {
        return when (reason) {
            CertificateRequestType.New -> "first"
            CertificateRequestType.Additional -> "additional"
            CertificateRequestType.ReplaceTemporaryValidated ->
                "replaceTemporaryValidated"
            CertificateRequestType.ReplaceRejected ->
                "replaceRejected"
            CertificateRequestType.Replace -> "replace"
            null -> null
        }
    }

    /**
     * Integer division truncates, so a 1,500-byte file reports "1" and anything under 1,024 bytes
     * reports "0"; File.length returns 0 for a missing path.
     */
    private fun fileSizeKb(imagePath: String?): String? {
        return if (imagePath == null) null
        else (File(imagePath).length() / 1024).toInt().toString()
    }

    /**
     * listOfNotNull drops only the license tag when it is false; the other tags are always present
     * and show "null" after the colon when their field is null, e.g. "from:null".
     */
    fun toAnalyticsParams(): List<String> {
        return listOfNotNull(
            if (isForeignDrivingLicense) "foreign_driving_license" else null,
            "android:5.9.4",
            "from:${origin?.value}",
            "attachment:${attachment?.code}",
            "instruction:${instructionType?.trackingValue}",
            "reason:${reasonToString(reason)}",
            "mode:${pickerType?.name?.lowercase()}",
            "weight:${fileSizeKb(imagePath)}"
        )
    }
}
