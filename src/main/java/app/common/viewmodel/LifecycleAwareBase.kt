/*
 * Ties RxJava subscriptions and a coroutine scope to an Android lifecycle owner.
 * attachLifecycleOwner registers the object as an observer. On ON_DESTROY, onClear cancels the
 * scope, clears the disposables, stops observing and then calls the onDetach hook.
 */
package app.common.viewmodel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class LifecycleAwareBase : LifecycleObserver {

    companion object {
        private val TAG: String = LifecycleAwareBase::class.java.simpleName
    }

    val disposables = CompositeDisposable()

    var lifecycleOwner: LifecycleOwner? = null
        private set

    private var currentScope: CoroutineScope? = null

    /**
     * Builds the scope lazily on the main dispatcher with a SupervisorJob, so one failing child
     * does not cancel the others; after onClear sets it to null, the next read creates a fresh
     * scope.
     */
    val scope: CoroutineScope
        get() {
            if (currentScope == null) {
                currentScope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main + SupervisorJob())
            }
            return currentScope!!
        }

    /**
     * Callback when detached from the wrapped lifecycle, once it is destroyed.
     */
    open fun onDetach() {

    }

    fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Only the first owner is kept, and later calls are ignored, even after destroy, because
        // lifecycleOwner is never reset.
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner
            this.lifecycleOwner!!.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onClear() {
        try {
            // Cancel ongoing jobs
            currentScope?.cancel()
            currentScope = null
        } catch (lse: IllegalStateException) {
            Logger.logThrowable(TAG, lse)
        }

        // clear() disposes the current subscriptions but leaves the container usable for new ones.
        disposables.clear()
        unobserveLifecycle()
        // Runs last, once jobs and subscriptions are already stopped.
        onDetach()
    }

    private fun unobserveLifecycle() {
        if (lifecycleOwner != null) {
            lifecycleOwner!!.lifecycle.removeObserver(this)
        }
    }

}
