package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * [MutableLiveData] that delivers each non-null value to the observer once:
 * after delivery the value is reset to null inside [SingleLiveEvent.observe].
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Only non-null values reach the observer, so a null set by a caller is never delivered.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (value != null) {
                observer.onChanged(value)
                // Setting null dispatches again to observers; the null check above drops that
                // second emission.
                this.value = null
            }
        }
    }
}
