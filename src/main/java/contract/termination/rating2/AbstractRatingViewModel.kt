/*
 * Declares the calls a rating screen makes (confirm, show or dismiss the dialog, edit comment and
 * rating, clear errors) and the read-only state flow it observes.
 */
package contract.termination.rating2

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import rating.state.RatingViewState

abstract class AbstractRatingViewModel : LifecycleAwareBase() {
    abstract fun didConfirm()

    abstract fun dismissDialog()

    abstract fun showDialog()

    abstract fun onCommentChanged(comment: String)

    abstract fun onRatingChanged(rating: Int)

    abstract fun getState(): StateFlow<RatingViewState>

    abstract fun resetState()
}
