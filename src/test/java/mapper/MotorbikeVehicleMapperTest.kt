/*
 * Maps a catalogue motorbike DTO to its qualified form, then maps that form both to the stored
 * vehicle info and to the vehicle details, and checks the fields each one carries.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeCategory
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeVehicleDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A motorbike found in the catalogue, as the quote stores it. */
@RunWith(RobolectricTestRunner::class)
class MotorbikeVehicleMapperTest {

    @Test
    fun aCatalogueMotorbikeIsStoredWithItsSpecificationAndTruncatedWeight() {
        val qualified = MotorbikeVehicleMapper.toQualifiedFromVehicle(
            MotorbikeVehicleDto(
                brandId = "b1",
                category = EMotorbikeCategory.Sco,
                id = "v1",
                brandName = "Piaggio",
                vehicleName = "Vespa",
                weight = 182.7,
                wheels = 2,
                realCC = "125",
                sraClass = "C",
                sraGroup = "G3",
            )
        )
        // The stored info is made from the qualified form, not from the DTO, so both mapping steps
        // are covered.
        val stored = MotorbikeVehicleMapper.toVehicleInfo(qualified)

        assertEquals("v1", stored.id)
        assertEquals("C", stored.sra.sClass)
        assertEquals("G3", stored.sra.sGroup)
        with(stored.technicalSpecification) {
            assertEquals("Piaggio", brand)
            assertEquals("Vespa", model)
            // The category enum Sco is stored as the text "SCO".
            assertEquals("SCO", category)
            assertEquals(2, wheels)
            // A weight of 182.7 is stored as 182: it is truncated, where rounding would give 183.
            assertEquals(182, weight)
            assertEquals("125", realCC)
            // The DTO gives no commercial CC, so the field is stored as an empty string rather
            // than null; registrationDate is empty in the same way.
            assertEquals("", commercialCC)
        }
        assertEquals("", stored.registrationDate)
        // The DTO carries no year, so annee in the vehicle details is null.
        assertNull(MotorbikeVehicleMapper.toVehicleDetails(qualified).annee)
    }
}
