/*
 * Builds a document-upload template screen. A template factory made from the context's resources,
 * together with the template step and the optional page listener, forms the presenter. That
 * presenter, the navigation options and the event handler are passed to the fragment's
 * newInstance. The object holds no state, and each call builds a new factory and presenter.
 */
package app.navigation11

import android.content.Context
import analytics.EventHandler
import app.attachment.spec.ContextualStep
import app.documentlist.DocumentUploadTemplateFragment
import documentupload.template.DocumentUploadTemplatePresenter
import app.upload5.UploadTemplateFactory
import browser.PageListener

object NavigationFactory {
    fun createNavigation(
        template: ContextualStep.TemplateStep,
        tracker: EventHandler,
        navigationOptions: DocumentUploadTemplateFragment.NavigationOptions,
        context: Context,
        navigation: PageListener?,
    ): DocumentUploadTemplateFragment {
        val templateFactory = UploadTemplateFactory(context.resources)
        val presenter = DocumentUploadTemplatePresenter(template, templateFactory, navigation)
        return DocumentUploadTemplateFragment.newInstance(presenter, navigationOptions, tracker)
    }
}
