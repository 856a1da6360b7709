package app.documents.listeners

import attachment.BaseAttachmentPresenter
import lanrofen.LanroFen

/**
 * Interface for listening to document state changes
 */
interface DocumentListener {
  /**
   * Called when a document is opened by a presenter
   *
   * @param from The presenter that opened the document
   */
  fun onDocumentOpened(from: BaseAttachmentPresenter)

  /**
   * Called when a document is dismissed/closed by a presenter
   *
   * @param from The presenter that dismissed the document
   */
  fun onDocumentDismissed(from: BaseAttachmentPresenter)

  /**
   * Called when a document is replaced in a presenter
   *
   * @param lanroFen The document that was set
   * @param from The presenter where the document was set
   */
  fun onDocumentReplaced(lanroFen: LanroFen, from: BaseAttachmentPresenter)
}
