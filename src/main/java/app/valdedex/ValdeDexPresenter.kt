/*
 * Defines what a screen uses to watch document acceptance state and errors, start loading,
 * dismiss, and stop watching for a lifecycle owner.
 */
package app.valdedex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.loading.ResultCallback
import document.acceptance.DocumentAcceptanceViewState

interface ValdeDexPresenter {
    fun observeState(owner: LifecycleOwner, observer: Observer<in DocumentAcceptanceViewState>)
    fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>)
    fun execute()
    fun dismiss(completion: ResultCallback<Unit>?)
    fun detach(owner: LifecycleOwner)
}
