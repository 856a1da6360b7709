/*
 * Builds the screen for choosing a reusable document. A presenter holds the attachment type, the
 * reusable documents, a context-bound view-data mapper and the document listener. It becomes the
 * view model of a new LanriFenChoiceFragment, which also gets the tracker.
 */
package verification.factory

import analytics.EventHandler
import android.content.Context
import app.attachment.mapper.AttachmentViewDataMapper
import app.documents.listeners.DocumentListener
import lanrifen.choice.LanriFenChoiceFragment as LanriFenChoiceFragment
import attachment.ReusableAttachmentPresenter
import contract.attachment.AttachmentType
import lanrofen.LanroFen

object VerificationRequestFactory {

    fun create(
        attachment: AttachmentType,
        reusableDocuments: List<LanroFen>,
        navigation: DocumentListener,
        context: Context,
        tracker: EventHandler,
    ): LanriFenChoiceFragment {
        // Navigation here goes to the DocumentListener passed in, not to a VerificationNavigation.
        val presenter = ReusableAttachmentPresenter(
            attachment = attachment,
            reusableDocuments = reusableDocuments,
            mapper = AttachmentViewDataMapper(context = context),
            navigation = navigation,
        )

        return LanriFenChoiceFragment.newInstance(
            viewModel = presenter,
            tracker = tracker,
        )
    }
}
