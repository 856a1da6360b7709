/*
 * Maps a licence plate to a DocumentStatus by trying regex patterns in a fixed order, where the
 * first hit wins and find() may match anywhere in the plate.
 */
package insurance.summary

import app.validation.Patterns
import java.time.LocalDate
import java.util.regex.Pattern

object LicencePlateClassifier {

    fun classify(licensePlate: String?, acquisitionDate: LocalDate): DocumentStatus =
        when {
            licensePlate == null -> DocumentStatus.OTHER

            Pattern.compile(Patterns.missingPlatePattern)
                .matcher(licensePlate)
                .find() ->
                DocumentStatus.MISSING

            Pattern.compile(Patterns.temporaryPlatePattern)
                .matcher(licensePlate)
                .find() ->
                DocumentStatus.TEMPORARY

            // An old-format plate gives OLD only when acquired on or after 2010-01-01; with an
            // acquisition date of 2009-12-31 or earlier it falls through to OTHER.
            Pattern.compile(Patterns.oldPlatePattern)
                .matcher(licensePlate)
                .find() && acquisitionDate.isAfter(LocalDate.of(2009, 12, 31)) ->
                DocumentStatus.OLD

            else -> DocumentStatus.OTHER
        }
}
