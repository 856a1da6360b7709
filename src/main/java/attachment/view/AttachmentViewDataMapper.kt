/*
 * Builds the attachment verification screen's view data by pairing a title from
 * UploadLabelProvider with the document item that the LanroFen mapper produces.
 */
package attachment.view

import android.content.Context
import app.document4.LanriFenVerificationViewData
import app.lanrofen.mapper.LanroFenItemMapper
import app.upload3.UploadLabelProvider
import contract.attachment.AttachmentType
import lanrofen.LanroFen

/**
 * The item mapper defaults to one built from the same context; passing another one in replaces it.
 */
class AttachmentViewDataMapper(
    private val context: Context,
    private val lanroFenViewDataMapper: LanroFenItemMapper = LanroFenItemMapper(context)
) {

    /**
     * The title comes from the attachment's label, and the document's view data comes from the reusable document.
     */
    fun createViewData(
        attachment: AttachmentType,
        lanroFen: LanroFen,
    ): LanriFenVerificationViewData {
        // A new provider is built from context.resources on every call; the mapper keeps none of
        // its own.
        val labelProvider = UploadLabelProvider(context.resources)
        return LanriFenVerificationViewData(
            title = labelProvider.describe(attachmentToUpload = attachment),
            lanroFenViewData = lanroFenViewDataMapper.toDocumentItem(lanroFen),
        )
    }
}
