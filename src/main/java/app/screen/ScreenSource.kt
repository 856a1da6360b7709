package app.screen

import app.documents.upload.DocumentUploadTemplateItemViewData
import app.documents.upload.DocumentUploadTemplateViewData

/**
 * A document template screen's presenter: the screen's actions (edit, delete, open the document,
 * pick a template item) and the view data it shows. The page listener hears which source acted.
 */
interface ScreenSource {

    fun onDelete()

    fun onEdit()

    fun onItemSelected(template: DocumentUploadTemplateItemViewData)

    fun onOpenDocument()

    fun getViewData(): DocumentUploadTemplateViewData
}
