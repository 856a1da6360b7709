package app.booking2

import androidx.fragment.app.Fragment
import app.claims.slot.SlotSelectionListener
import app.common.viewmodel.LifecycleAwareBase
import appointment3.AppointmentError

/**
 * Shared contract implemented by booking flow view models.
 *
 * Provides access to flow state and callbacks so the hosting UI can
 * react to page transitions, errors, and completion without depending on a
 * specific implementation.
 */
abstract class BookAppointmentBaseViewModel : LifecycleAwareBase(),
    BookingFlowCallbacks, SlotSelectionListener {

    /**
     * Optional callback invoked after the flow went back to a previous step.
     */
    abstract var completeCallback: (() -> Unit)?

    /**
     * Notifies the hosting UI when a new page/step is ready to be displayed.
     */
    abstract var pageCallback: ((Fragment) -> Unit)?

    /**
     * Propagates error information encountered while advancing the flow.
     */
    abstract var errorCallback: ((AppointmentError) -> Unit)?

    /**
     * Optional callback invoked when the page shown by [showBookingSheet] is dismissed.
     */
    abstract var dismissCallback: (() -> Unit)?

    /**
     * Optional callback invoked to update progress information.
     *
     * Receives [stepCount] and [currentIndex].
     */
    abstract var progressCallback: ((stepCount: Int, progress: Int) -> Unit)?

    /**
     * Optional callback that receives the fragment presented by [showBookingSheet].
     */
    abstract var resultCallback: ((Fragment) -> Unit)?

    /** Indicates whether a previous step exists for back navigation. */
    abstract fun canGoBack(): Boolean

    /** Loads the pages represented by the current step path. */
    abstract suspend fun loadPages(): List<Fragment>

    /** Handles a back navigation request from the hosting UI. */
    abstract fun onBackPressed()

    /** Completes the current flow. */
    abstract fun finishFlow()

    /**
     * The current step index of the path.
     */
    abstract val currentIndex: Int

    /**
     * The overall progress of the path.
     */
    abstract val stepCount: Int
}
