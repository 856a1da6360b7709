/*
 * Implements DocumentView by building a Setup-phase OfflineDocumentsViewState from ProfileSource
 * data and publishing it through LiveData to lifecycle-bound observers. Showing a document is
 * handed to the optional DocumentFiller along with this view.
 */
package app.document.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.documents2.OfflineDocument
import app.documents2.OfflineDocumentsViewState
import app.profile.delegate.ProfileSource
import document2.DocumentFiller

class DocumentViewModel(
	private val navigation: DocumentFiller?,
	private val repository: ProfileSource
) : DocumentView {

	private val liveDocument = MutableLiveData<OfflineDocumentsViewState>()
	private val lazyDocument: Lazy<OfflineDocumentsViewState> = lazy { createSetupDocument() }
	/**
	 * Reading the lazy value here means repository.getData() runs once, when the view model is
	 * built, not on first observation.
	 */
	private var currentDocument: OfflineDocumentsViewState = getDocument()

	private fun getDocument() = lazyDocument.value

	private fun createSetupDocument(): OfflineDocumentsViewState =
		OfflineDocumentsViewState(
			state = OfflineDocumentsViewState.SetupPhase.Setup,
			viewData = repository.getData()
		)

	override fun showDocument(document: OfflineDocument) {
		// Does nothing when no filler was supplied.
		navigation?.fill(document, this)
	}

	override fun observeDocument(lifecycleOwner: LifecycleOwner, observer: Observer<in OfflineDocumentsViewState>) {
		// Push the current document before observing so that the observer receives it
		if (liveDocument.value != currentDocument) {
			liveDocument.value = currentDocument
		}
		liveDocument.observe(lifecycleOwner, observer)
	}

	override fun stopObserving(lifecycleOwner: LifecycleOwner) {
		liveDocument.removeObservers(lifecycleOwner)
	}
}
