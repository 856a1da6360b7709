/*
 * Builds an UploadPhoto for the front or back of a mobile device document from an optional image
 * picker result. The public create chooses a private builder by DocumentSide. The two builders
 * differ only in attachment type and filename, and each fills contract info, image info and
 * metadata. A null result still yields a photo, with an empty path, no bitmap, the JPEG MIME type
 * and null metadata.
 */
package app.document.capture

import app.filepicker.ImagePickerResult
import app.filepicker.UploadMetadata
import app.housing2.CertificateRequestType
import app.housing2.SubscriptionType
import app.validation.UploadConfig
import attachment.picker.AttachmentPicker
import contract.attachment.AttachmentType

object DocumentPictureFactory {
    private fun buildBackPicture(contractId: String, result: ImagePickerResult?): UploadPhoto {
        val pickerData = result?.imagePickerData

        val contractInfos = UploadPhoto.ContractInfos(
            contractId,
            UploadPhoto.ContractInfos.ContractType2.Mobile,
            AttachmentType.TelDeviceBack
        )

        // Missing picker data falls back to an empty path, a null bitmap and the JPEG MIME type,
        // while latitude, longitude and status are always empty strings.
        val imageInfos = UploadPhoto.ImageInfos(
            filename = "Back mobile picture",
            filePath = pickerData?.imagePath ?: "",
            image = pickerData?.imageBitmap,
            mimeType = pickerData?.mimeType ?: UploadConfig.MimeTypes.jpegMimeType,
            latitude = "",
            longitude = "",
            status = ""

        )

        // Stays null when the result or its metadata is null; otherwise the copy fixes origin,
        // picker type and reason to Subscription, Camera and New whatever the picker reported.
        val metadata = result?.metadata?.copy(
            origin = SubscriptionType.Subscription,
            pickerType = AttachmentPicker.PickerType.Camera,
            reason = CertificateRequestType.New
        )

        return UploadPhoto(
            contractInfos = contractInfos,
            imageInfos = imageInfos,
            metadata = metadata
        )
    }

    /**
     * Mirrors buildBackPicture except for the TelDeviceFront attachment type and the front
     * filename, so keep the two in step when changing either.
     */
    private fun buildFrontPicture(contractId: String, result: ImagePickerResult?): UploadPhoto {
        val pickerData = result?.imagePickerData

        val contractInfos = UploadPhoto.ContractInfos(
            contractId,
            UploadPhoto.ContractInfos.ContractType2.Mobile,
            AttachmentType.TelDeviceFront
        )

        val imageInfos = UploadPhoto.ImageInfos(
            filename = "Front mobile picture",
            filePath = pickerData?.imagePath ?: "",
            image = pickerData?.imageBitmap,
            mimeType = pickerData?.mimeType ?: UploadConfig.MimeTypes.jpegMimeType,
            latitude = "",
            longitude = "",
            status = ""

        )

        val metadata = result?.metadata?.copy(
            origin = SubscriptionType.Subscription,
            pickerType = AttachmentPicker.PickerType.Camera,
            reason = CertificateRequestType.New
        )

        return UploadPhoto(
            contractInfos = contractInfos,
            imageInfos = imageInfos,
            metadata = metadata
        )
    }

    /**
     * Dispatches on the side alone; the contract id and picker result pass through unchanged.
     */
    fun create(type: DocumentSide, contractId: String, image: ImagePickerResult?): UploadPhoto {
        return when(type) {
            DocumentSide.Front -> buildFrontPicture(contractId, image)
            DocumentSide.Back -> buildBackPicture(contractId, image)
        }
    }
}
