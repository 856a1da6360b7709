/*
 * Builds a WDocumentUploadContext for a KBIS attachment and maps it with
 * WDocumentUploadViewStateMapper.map. When the context holds user file data, the state takes the
 * picked file's name and type from that data, together with its upload status. Without it, the
 * state has no file properties and an idle status, while the view data still takes its texts from
 * the context.
 */
package app.wallet.documentupload

import android.net.Uri
import app.document.capture.UploadPhoto
import app.filepicker.ImagePickerData
import app.filepicker.ImagePickerResult
import app.filepicker.UploadMetadata
import app.upload2.FileType
import contract.attachment.AttachmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The document upload screen shows the picked file's name and kind, or nothing before a pick. */
@RunWith(RobolectricTestRunner::class)
class WDocumentUploadViewStateMapperTest {

    /**
     * The resource ids are small, distinct numbers, so each view data field can be traced back to
     * its source.
     */
    private fun context(userFileData: UserFileData?) = WDocumentUploadContext(
        attachmentType = AttachmentType.fromValue("CONTRACT_ATTACHMENT_CAR_KBIS"),
        contractId = "c1",
        contractType = UploadPhoto.ContractInfos.ContractType2.Car,
        userFileData = userFileData,
        title = 1,
        description = 2,
        documentName = 3,
        canSkip = false,
        isHelpAvailable = false,
        skipButtonTitle = 4,
        validateButtonTitle = 5,
    )

    @Test
    fun aPickedFileShowsItsNameTypeAndUploadStatus() {
        // The MIME type is application/pdf, and the last argument is the display name.
        val picked = ImagePickerData(Uri.parse("content://kbis"), "/tmp/kbis.pdf", "application/pdf", null, "kbis.pdf")
        val metadata = UploadMetadata(false, null, null, null, null, null, "/tmp/kbis.pdf")
        val state = WDocumentUploadViewStateMapper.map(
            context(UserFileData(ImagePickerResult(picked, metadata), UploadStatus.Uploading(40)))
        )

        // A PDF pick is reported as FileType.Pdf.
        assertEquals(FileProperties("kbis.pdf", FileType.Pdf), state.fileProperties)
        // The status passes through unchanged, progress 40 included.
        assertEquals(UploadStatus.Uploading(40), state.uploadStatus)
    }

    @Test
    fun withoutAPickedFileTheScreenIsIdle() {
        val state = WDocumentUploadViewStateMapper.map(context(null))

        assertNull(state.fileProperties)
        assertEquals(UploadStatus.Idle, state.uploadStatus)
        // The title id 1 comes straight from the context.
        assertEquals(1, state.viewData.title)
    }
}
