/*
 * Contract for a document viewer's presenter: lifecycle calls, download and share actions on the
 * shown document, detaching navigation, and observation of view state and errors that is bound to
 * each lifecycle owner.
 */
package documents.viewer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.documentviewer.DocumentViewerViewState

interface DocumentPresenter {
    fun download(context: Context)
    fun share(context: Context)
    fun start()
    fun stop()
    fun unbindNavigation()

    fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>)
    fun observeState(owner: LifecycleOwner, observer: Observer<in DocumentViewerViewState>)
    fun removeObservers(owner: LifecycleOwner)
}
