package documents.screen

import analytics.EventHandler
import android.content.Context
import app.contracts.entity.ContractDocumentType
import app.documents.viewer.DocumentViewerInjector
import app.documents.viewer2.DocumentViewerFragment
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.lanrofen.listener.ReusableFileListener

/**
 * Opens a contract document from its url in the document viewer; the viewer's callbacks go to
 * navigation.
 */
class DocumentScreenFactory {

    fun create(
        context: Context,
        documentType: ContractDocumentType,
        url: String,
        navigation: ReusableFileListener,
        tracker: EventHandler,
    ): DocumentViewerFragment = DocumentViewerInjector().createScreen(
        source = DocumentSource.Resolve(url),
        toolbarData = ToolbarData(),
        navigation = navigation,
        tracker = tracker,
    )
}
