/*
 * Stores the next inspection date for one vehicle. It reads the stored vehicle-with-history once,
 * patches it, and saves it back. Constructor values take priority: a given registrationDate
 * replaces the stored one, and a given lastMitaToDate is appended to the history.
 */
package inspection.reminder3

import app.repository.RallaRexRepository
import rallarex.RallaRexHistoryEntity
import rallarex.InspectionType
import java.time.LocalDate
import kotlinx.coroutines.flow.first

class MitaToDataSource(
    val registrationDate: LocalDate?,
    val lastMitaToDate: LocalDate?,
    private val goodId: String,
    private val rallaRexRepository: RallaRexRepository
) : MitaToWriter {

    override suspend fun saveDate(futureMitaToDate: LocalDate) {
        var vehicleWithHistory = rallaRexRepository.observeVehicleWithHistory(goodId).first()
        // When the constructor's registrationDate is null, the stored value is kept.
        val registrationDate = this@MitaToDataSource.registrationDate ?: vehicleWithHistory?.vehicle?.registrationDate

        var historyEntities = vehicleWithHistory?.history.orEmpty()
        // The last reminder date is recorded as a technical inspection entry in the history
        lastMitaToDate?.also { date ->
            historyEntities = historyEntities.toMutableList().apply {
                add(
                    RallaRexHistoryEntity(
                        date = date,
                        rallaRexId = goodId,
                        type = InspectionType.TECHNICAL_INSPECTION
                    )
                )
            }.toList()
        }

        vehicleWithHistory = vehicleWithHistory?.copy(
            vehicle = vehicleWithHistory?.vehicle?.copy(
                futureInspectionDate = futureMitaToDate,
                registrationDate = registrationDate
            ),
            history = historyEntities
        )

        // If the repository returned no record for goodId, the copy stays null and nothing is
        // saved.
        vehicleWithHistory?.also {
            rallaRexRepository.saveVehicleWithHistory(it)
        }
    }
}
