/*
 * Resume view data whose fields all default to null, or to false for notification.
 */
package app.resume

import java.time.LocalDateTime

data class BAResumeViewData(
    val reason: String? = null,
    val dateTime: LocalDateTime? = null,
    val subjectData: SubjectData? = null,
    val isNotificationIntended: Boolean = false
)
