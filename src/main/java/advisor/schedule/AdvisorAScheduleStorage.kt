/*
 * Step result whose dateTime reads and writes slot; completeness is just the read-only flag.
 */
package advisor.schedule

import java.time.LocalDateTime

data class AdvisorAScheduleStorage(
    private var slot: LocalDateTime? = null,
    private val isReadonly: Boolean = false,
) : AdvisorScheduleData {
    override var dateTime: LocalDateTime? by ::slot

    override fun isComplete(): Boolean = isReadonly
}
