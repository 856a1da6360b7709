/*
 * Maps the API model into domain models field by field. It copies the status counters, the yearly
 * limits and the reset date, and converts each period into a domain period of the same order and
 * count.
 */
package dalbeno

import fr.melrovik.melrovikApi.frontOffice.models.DalbenoDto
import zallalix.RequestStatus
import zallalix.DalbenoDomain
import zallalix.DalbenoPeriodDomain
import zallalix.DalbenoStatusDomain

object DalbenoDtoMapper {

    fun toDalbenoData(from: DalbenoDto): DalbenoDomain {

        return DalbenoDomain(
            status = DalbenoStatusDomain(
                numberOfDaysLeft = from.status.numberOfDaysLeft,
                numberOfPeriodsLeft = from.status.numberOfPeriodsLeft,
                maxDays = from.status.maxDays,
                maxPeriods = from.status.maxPeriods,
                resetDate = from.status.resetDate,
                periods = from.status.periods.map {
                    DalbenoPeriodDomain(
                        startDate = it.startDate,
                        endDate = it.endDate,
                        state = RequestStatus.fromKey(it.state?.value)
                    )
                }
            )
        )
    }
}
