/*
 * Builds a document viewer screen for an assistance agreement. The toolbar title is the product
 * label string that matches the agreement's contract type. The close button follows the caller's
 * flag, and the document is loaded from the agreement's URL through the viewer injector.
 */
package app.documents.factory

import android.content.Context
import analytics.EventHandler
import app.assistance11.AssistanceAgreement
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import app.documents.viewer2.DocumentViewerFragment
import product.ProductType
import app.lanrofen.listener.ReusableFileListener
import fr.melrovik.app.commons.contract.ContractType

class ContractDocumentFactory {
    fun create(
        context: Context,
        agreement: AssistanceAgreement,
        showCloseButton: Boolean,
        documentViewerNavigation: ReusableFileListener,
        tracker: EventHandler,
    ): DocumentViewerFragment {
        val toolbarData = ToolbarData(
            title = context.getString(
                when (agreement.contractType) {
                    ContractType.Car -> ProductType.Car.labelRes
                    ContractType.Motorbike -> ProductType.Moto.labelRes
                    ContractType.Mrh, ContractType.Pno -> ProductType.Housing.labelRes
                    ContractType.Mobile -> ProductType.Mobile.labelRes
                },
            ),
            hasQuitButton = showCloseButton,
        )

        return DocumentViewerInjector().createScreen(
            source = DocumentSource.Resolve(agreement.url),
            toolbarData = toolbarData,
            navigation = documentViewerNavigation,
            tracker = tracker,
        )
    }
}
