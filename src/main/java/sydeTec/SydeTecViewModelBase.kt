/*
 * Abstract contract for the step-flow view model: the host registers listener lambdas, forwards
 * back and close events, and reads fragments, progress and tracking info, while implementations
 * push content and progress through the registered listeners.
 */
package sydeTec

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.tracking2.TrackerView

abstract class SydeTecViewModelBase : LifecycleAwareBase() {

    abstract fun setNextListener(nextListener: () -> Unit)

    abstract fun setBackListener(backListener: () -> Unit)

    abstract fun setCloseListener(closeListener: () -> Unit)

    abstract fun setPageListener(pageListener: (Fragment) -> Unit)

    abstract fun setContentListener(contentListener: (Fragment) -> Unit)

    abstract fun setProgressListener(progressListener: (Int, Int) -> Unit)

    abstract fun onBackPressed()

    abstract fun onClose()

    abstract suspend fun getControllers(): List<Fragment>

    abstract fun getStepInfo(): TrackerView?

    abstract fun getProgressTotal(): Int

    abstract fun getProgressCurrent(): Int

}
