package slot

import app.advisor2.AdvisorAScheduleSlotWSOutput
import app.advisor2.AdvisorAScheduleSlotsWSOutput
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto

object SlotMapper {

    /**
     * Keeps each slot's start and duration as the API gave them, in the same order.
     */
    fun toSlots(remote: List<SlotDto>): AdvisorAScheduleSlotsWSOutput =
        AdvisorAScheduleSlotsWSOutput(
            slots = remote.map { dto -> AdvisorAScheduleSlotWSOutput(dto.startDate, dto.durationMinutes) }
        )
}
