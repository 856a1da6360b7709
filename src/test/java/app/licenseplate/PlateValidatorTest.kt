/*
 * Runs input through PlateValidator for cars and motos, which returns Valid with the plate in its
 * standard form, InProgress for a prefix that can still become a plate, or Invalid. Whole plates
 * are then classified with LicencePlateClassifier against a date.
 */
package app.licenseplate

import insurance.summary.DocumentStatus
import insurance.summary.LicencePlateClassifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The licence-plate rules (plate/ rule sets through PlateMatcher), as the app's PlateValidator joins them. */
@RunWith(RobolectricTestRunner::class)
class PlateValidatorTest {

    @Test
    fun carPlatesOfEachStyleFitOthersDoNot() {
        val car = PlateValidator(PlateValidator.VehicleType.Car)
        // Lower case and missing or other separators are accepted; "ab123cd" and the moto's "AB
        // 123 CD" both come back as "AB-123-CD".
        assertEquals(PlateResult.Valid("AB-123-CD"), car.validate("ab123cd"))
        assertEquals(PlateResult.Valid("123 ABC 45"), car.validate("123-abc-45"))
        // "AB-12" is still a prefix of a plate. "AB-12-C" is a finished shape a car does not take,
        // so it is Invalid, while the moto validator returns it as "AB 12 C".
        assertEquals(PlateResult.InProgress, car.validate("AB-12"))
        assertEquals(PlateResult.Invalid, car.validate("ABCD"))
        assertEquals(PlateResult.Invalid, car.validate("AB-12-C"))
        // validateInvalid answers Invalid for the same "AB-12" that validate calls InProgress.
        assertEquals(PlateValidator.ValidationResult.Invalid, car.validateInvalid("AB-12"))
    }

    @Test
    fun motoAlsoTakesTheShortOldPlates() {
        val moto = PlateValidator(PlateValidator.VehicleType.Moto)
        assertEquals(PlateResult.Valid("AB 12 C"), moto.validate("ab-12-c"))
        assertEquals(PlateResult.Valid("AB-123-CD"), moto.validate("AB 123 CD"))
    }

    @Test
    fun classifierTellsMissingTemporaryAndOldPlates() {
        // The result also depends on the date: the same "123 ABC 45" is OLD with the later date
        // and OTHER with the earlier one.
        val recent = LocalDate.of(2015, 6, 1)
        assertEquals(DocumentStatus.MISSING, LicencePlateClassifier.classify("AA-111-AA", recent))
        assertEquals(DocumentStatus.TEMPORARY, LicencePlateClassifier.classify("WW-123-AB", recent))
        assertEquals(DocumentStatus.OLD, LicencePlateClassifier.classify("123 ABC 45", recent))
        assertEquals(DocumentStatus.OTHER, LicencePlateClassifier.classify("123 ABC 45", LocalDate.of(2009, 1, 1)))
    }
}
