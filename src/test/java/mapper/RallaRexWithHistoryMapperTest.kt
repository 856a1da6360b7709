/*
 * Checks RallaRexWithHistoryMapper.mapLegacyGood on a LegacyGoodDto built by one helper. The
 * vehicle's fields and its two dates are expected to be parsed. Of three history entries, only the
 * technical inspection with a parseable timestamp is expected to survive. The helper varies only
 * the registration date and the next inspection date, so the second call can show that unparseable
 * or null dates map to null instead of failing.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.EHistoryType
import fr.melrovik.melrovikApi.frontOffice.models.HistoryDto
import fr.melrovik.melrovikApi.frontOffice.models.LegacyGoodDto
import fr.melrovik.melrovikApi.frontOffice.models.MakeDto
import fr.melrovik.melrovikApi.frontOffice.models.ModelDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedVehicleDto
import fr.melrovik.melrovikApi.frontOffice.models.VersionDto
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rallarex.InspectionType

/** A legacy good from the API as the garage stores it: its vehicle, and only the inspections it can date. */
@RunWith(RobolectricTestRunner::class)
class RallaRexWithHistoryMapperTest {

    /**
     * The history holds a dated technical inspection, a dated car service and a technical
     * inspection whose date is free text. Only the first is expected to be kept, so both the
     * entry's type and its date filter it.
     */
    private fun good(registrationDate: String?, futureInspection: String?) = LegacyGoodDto(
        _id = "G1",
        vehicleId = "V1",
        id = "G1",
        futureTechnicalInspectionDate = futureInspection,
        vehicle = QualifiedVehicleDto(
            make = MakeDto(id = "M1", label = "Renault"),
            model = ModelDto(id = "MO1", label = "Clio", makeId = "M1"),
            version = VersionDto(id = "VE1", label = "1.2", modelId = "MO1"),
            id = "V1",
            sraClass = "A",
            sraGroup = "20",
            registrationDate = registrationDate,
        ),
        history = listOf(
            HistoryDto(type = EHistoryType.TechnicalInspection, date = "2025-06-10T08:30:00.000+0200"),
            HistoryDto(type = EHistoryType.CarService, date = "2025-01-10T08:30:00.000+0200"),
            HistoryDto(type = EHistoryType.TechnicalInspection, date = "last spring"),
        ),
    )

    @Test
    fun theVehicleKeepsItsDatesAndOnlyTheDatedInspections() {
        // The registration date "05/2019" carries only a month and a year, and it is expected as
        // the first day of that month, 2019-05-01. The full ISO timestamp of the next inspection
        // keeps only its calendar date.
        val mapped = RallaRexWithHistoryMapper.mapLegacyGood(good("05/2019", "2027-06-10T08:30:00.000+0200"))!!

        val vehicle = mapped.vehicle!!
        // The vehicle's id is expected to be the good's id "G1", not the vehicle id "V1". No
        // registration number is given, so it is expected as an empty string.
        assertEquals("G1", vehicle.id)
        assertEquals("", vehicle.registrationNumber)
        assertEquals("Renault", vehicle.make)
        assertEquals("Clio", vehicle.model)
        assertEquals(LocalDate.of(2019, 5, 1), vehicle.registrationDate)
        assertEquals(LocalDate.of(2027, 6, 10), vehicle.futureInspectionDate)
        assertEquals(listOf(LocalDate.of(2025, 6, 10)), mapped.history.map { it.date })
        assertEquals(InspectionType.TECHNICAL_INSPECTION, mapped.history.single().type)
        // Each kept inspection points back to its good through rallaRexId.
        assertEquals("G1", mapped.history.single().rallaRexId)

        // Both a null registration date and the text "soon" are expected to give a null date
        // rather than an exception.
        val undated = RallaRexWithHistoryMapper.mapLegacyGood(good(null, "soon"))!!.vehicle!!
        assertNull(undated.registrationDate)
        assertNull(undated.futureInspectionDate)
    }
}
