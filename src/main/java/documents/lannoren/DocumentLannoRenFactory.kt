/*
 * Builds a DocumentLannoRenFragment around a new DocumentUploadAttachmentPresenter. The presenter
 * gets the instruction type, the attachment type, a view-data mapper built from the context's
 * resources and the optional navigation listener. The fragment then receives that presenter along
 * with the navigation options and tracker.
 */
package documents.lannoren

import analytics.EventHandler
import android.content.Context
import app.document.upload.DocumentUploadInstructionType
import app.documentupload4.DocumentUploadAttachmentPresenter
import app.picker.AttachmentListener
import contract.attachment.AttachmentType
import documentupload.instructions.DocumentLannoRenFragment
import mapper.DocumentUploadAttachmentViewDataMapper

object DocumentLannoRenFactory {
    /**
     * Each call creates its own mapper and presenter; context is used only for its resources, and
     * a null navigation is passed on as is.
     */
    fun create(
            documentUploadInstructionType: DocumentUploadInstructionType,
            attachmentType: AttachmentType,
            tracker: EventHandler,
            context: Context,
            navigationOptions: DocumentLannoRenFragment.NavigationOptions,
            navigation: AttachmentListener?
    ): DocumentLannoRenFragment =
            DocumentUploadAttachmentPresenter(
                    documentUploadInstructionType,
                    attachmentType,
                    DocumentUploadAttachmentViewDataMapper(context.resources),
                    navigation
            ).let { DocumentLannoRenFragment.create(it, navigationOptions, tracker) }
}
