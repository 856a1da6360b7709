/*
 * Maps a birth date to an ExclusionHolder, which may be null.
 */
package app.birthdate11

import app.exclusion4.ExclusionHolder
import java.time.LocalDate

interface BirthDateResolver {
    fun resolve(birthDate: LocalDate): ExclusionHolder?
}
