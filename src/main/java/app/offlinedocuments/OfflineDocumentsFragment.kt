/*
 * create supplies the view model and tracker. initViews makes this fragment the list's listener,
 * and initObservers renders each document state the view model sends. A tap goes back to the view
 * model, and observing stops when the view is destroyed.
 */
package app.offlinedocuments

import analytics.EventHandler
import app.databinding.OfflineDocumentsBinding
import app.document.presenter.DocumentView
import app.documents2.OfflineDocument
import app.tracking2.TrackerView
import fr.melrovik.app.R
import fr.melrovik.app.views.authent.offline.offlineDocuments.view.OfflineDocumentsView
import ui.fragment.BaseBindingFragment

/**
 * The documents kept on the device, listed by section while offline; a tap opens the document
 * through the view model.
 */
class OfflineDocumentsFragment : BaseBindingFragment<OfflineDocumentsBinding>(), OfflineDocumentsView.Listener {

    companion object {
        fun create(viewModel: DocumentView, tracker: EventHandler): OfflineDocumentsFragment =
            OfflineDocumentsFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }

    /**
     * These are null when the fragment is not built by create. Every use goes through ?., so it
     * then shows and tracks nothing.
     */
    private var viewModel: DocumentView? = null
    private var tracker: EventHandler? = null

    override fun getLayoutResId(): Int = R.layout.fragment_offline_documents

    override fun initViews() {
        binding.offlineDocuments.listener = this
    }

    override fun initObservers() {
        // Observation is tied to the view's lifecycle, not the fragment's, so it follows the view
        // being recreated.
        viewModel?.observeDocument(viewLifecycleOwner) { binding.offlineDocuments.renderState(it) }
    }

    /**
     * The list view is tracked each time the view starts.
     */
    override fun onViewStarted() {
        tracker?.track(TrackerView.OFFLINE_DOCUMENTS_LIST)
    }

    override fun onDocumentClick(offlineDocument: OfflineDocument, from: OfflineDocumentsView) {
        viewModel?.showDocument(offlineDocument)
    }

    override fun onDestroyView() {
        // Observing stops before super runs, with the same view lifecycle owner that was used to
        // start it.
        viewModel?.stopObserving(viewLifecycleOwner)
        super.onDestroyView()
    }
}
