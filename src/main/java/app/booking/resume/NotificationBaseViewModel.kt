/*
 * Abstract view model contract: subclasses expose resume data as a flow, load it by suspending,
 * and record notification intent.
 */
package app.booking.resume

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.Flow as Flow2
import app.resume.BAResumeViewData as ResumeViewData

abstract class NotificationBaseViewModel : LifecycleAwareBase() {

    abstract val state: Flow2<ResumeViewData>

    abstract suspend fun loadData()

    abstract fun setNotificationIntended(isNotificationIntended: Boolean)

    abstract fun onCleared()
}
