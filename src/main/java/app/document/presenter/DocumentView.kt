/*
 * Contract for showing an OfflineDocument and for attaching or detaching lifecycle-bound observers
 * of OfflineDocumentsViewState.
 */
package app.document.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.documents2.OfflineDocument
import app.documents2.OfflineDocumentsViewState

interface DocumentView {
    fun showDocument(document: OfflineDocument)
    fun observeDocument(lifecycleOwner: LifecycleOwner, observer: Observer<in OfflineDocumentsViewState>)
	fun stopObserving(lifecycleOwner: LifecycleOwner)
}
