/*
 * Forwards the actions of a document upload template screen to an optional page listener, always
 * passing itself as the source, and builds its view data from the template step's type through the
 * factory. When navigation is null, every action does nothing.
 */
package documentupload.template

import app.attachment.spec.ContextualStep
import app.documentupload4.DocumentUploadAttachmentPresenter
import app.screen.ScreenSource
import app.documents.upload.DocumentUploadTemplateViewData as DocumentUploadTemplate
import app.documents.upload.DocumentUploadTemplateItemViewData as DocumentUploadTemplateItem
import app.upload5.UploadTemplateFactory
import browser.PageListener

class DocumentUploadTemplatePresenter(
    private val template: ContextualStep.TemplateStep,
    private val documentUploadTemplateViewDataMapper: UploadTemplateFactory,
    private val navigation: PageListener?
) : ScreenSource {

    override fun onDelete() {
        navigation?.onPageFinished(this)
    }

    override fun onEdit() {
        navigation?.onPageStarted(this)
    }

    /**
     * The parameter shadows the template property, so template.url and template.label here read
     * the selected item.
     */
    override fun onItemSelected(template: DocumentUploadTemplateItem) {
        navigation?.onLoadUrl(this, template.url, template.label)
    }

    override fun onOpenDocument() {
        // Moves to the step that the wrapped template step names as its next step.
        navigation?.onStep(template.nextStep, this)
    }

    override fun getViewData(): DocumentUploadTemplate =
        documentUploadTemplateViewDataMapper.createTemplate(template.type)

    companion object {

        private val TAG = DocumentUploadAttachmentPresenter::class.java.simpleName
    }
}
