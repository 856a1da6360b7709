/*
 * Groups what a photo upload needs: contract identification, image details and optional metadata,
 * each as a nested data class. The contract type enum pairs each case with a fixed string value,
 * and its lookup turns such a string back into its case.
 */
package app.document.capture

import android.graphics.Bitmap
import app.filepicker.UploadMetadata
import contract.attachment.AttachmentType

data class UploadPhoto(
    val contractInfos: ContractInfos,
    val imageInfos: ImageInfos,
    val metadata: UploadMetadata?
) {
    data class ContractInfos(
        val contractId: String,
        val contractType: ContractType2,
        val attachmentType: AttachmentType
    ) {
        enum class ContractType2(val value: String) {
            Car("CONTRACT_TYPE_CAR_ESTIMATE"),
            Pno("CONTRACT_TYPE_PNO_ESTIMATE"),
            Mrh("CONTRACT_TYPE_MRH_ESTIMATE"),
            Mobile("CONTRACT_TYPE_TEL_ESTIMATE"),
            Moto("CONTRACT_TYPE_MBK_ESTIMATE");

            companion object ContractTypeLookup {
                /**
                 * The lookup scans the cases in order for an exact value match, so
                 * "CONTRACT_TYPE_MBK_ESTIMATE" gives Moto; a null or unknown productType throws
                 * IllegalStateException.
                 */
                fun findByProductType(productType: String?): ContractType2 {
                    return values().firstOrNull {
                        it.value == productType
                    } ?: throw IllegalStateException("Failed to find the right enum type with the value = $productType !")
                }
            }
        }
    }

    data class ImageInfos(
        val filename: String,
        val filePath: String,
        val image: Bitmap? = null,
        val mimeType: String?,
        val latitude: String = "",
        val longitude: String = "",
        val status: String = ""
    )

    data class UploadMethod(
        val guid: String,
        val url: String
    ) {
        /**
         * Replaces the generated data class text, printing guid and url under the label Method.
         */
        override fun toString(): String {
            return "Method(guid=$guid, url=$url)"
        }
    }
}
