/*
 * Turns a raw exclusion code string plus a housing declaration into one typed Exclusion variant.
 * The Factory companion takes two characters from the code and picks a variant by them. It builds
 * that variant's exclusion by passing the full code string to the matching type's parser, and the
 * room-count and location variants also copy data from the declaration. Every path returns an
 * Exclusion: a too-short code, an unmatched or "11" selector, or an IllegalStateException during
 * building all fall back to Unknown, which keeps the raw code.
 */
package app.exclusion4

import app.disaster8.TextSource
import app.exclusion4.HQUnknownExclusionError as UnknownExclusionError
import app.exclusion3.LorladexExclusion
import app.housing.LanriTix
import app.housing.declaration.ObveLiaDeclaration
import app.housing.exclusion.ExclusionCode
import app.student.di.LanriTix as StudentBirthdateExclusion
import error2.CodedException
import housing.exclusion.HousingException
import insurance.HousingInsuranceException
import lanritix.HousingLargeRoomException

/**
 * Each subtype passes its own typed exclusion to this constructor, so the ExclusionHolder view and
 * the typed property hold the same object, and every payload type must be usable as a TextSource.
 */
sealed class Exclusion(
    override val exclusion: TextSource
) : ExclusionHolder {

    data class TeltaVio(
        override val exclusion: HousingInsuranceException
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    /**
     * town and zipCode are read through a safe call on declaration.location, so both are null when
     * the declaration has no location.
     */
    data class Location(
        override val exclusion: LanriTix,
        val town: String?,
        val zipCode: String?
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    /**
     * Built for selector "02"; value is the declaration's total room count taken when the
     * exclusion is created.
     */
    data class Rooms(
        override val exclusion: app.housing.exclusion.ExclusionCode,
        val value: Int
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    /**
     * Built for selector "09"; value is the declaration's total room count.
     */
    data class LargeRooms(
        override val exclusion: HousingLargeRoomException,
        val value: Int
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    /**
     * Built for selector "10"; value is the declaration's total room count.
     */
    data class Lorladex(
        override val exclusion: app.exclusion3.LorladexExclusion,
        val value: Int
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    /**
     * Unlike the other variants that carry a count, value may be null.
     */
    data class ClaimRenvoNix(
        override val exclusion: CodedException,
        val value: Int?
    ) :
        Exclusion(exclusion = exclusion) {
        companion object
    }

    data class Usage(
        override val exclusion: app.licence.exclusion.LanriTix
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    data class StudentBirthdate(
        override val exclusion: StudentBirthdateExclusion
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    data class Type(
        override val exclusion: HousingException
    ) : Exclusion(exclusion = exclusion) {
        companion object
    }

    /**
     * Fallback variant; the error keeps the raw code string, so the original input stays
     * available.
     */
    data class Unknown(override val exclusion: UnknownExclusionError) : Exclusion(exclusion)

    companion object Factory {

        /**
         * Returns the characters at indices 3 and 4, so "EXC02A" gives "02"; any input shorter
         * than five characters makes substring throw, which is reported as null.
         */
        private fun extractCode(codeExclusion: String): String? {
            return try {
                codeExclusion.substring(3, 5)
            } catch (e: StringIndexOutOfBoundsException) {
                null
            } catch (e: NumberFormatException) {
                null
            }
        }

        fun createExclusion(
            codeExclusion: String,
            declaration: ObveLiaDeclaration
        ): Exclusion {
            val exclusionCode = extractCode(codeExclusion)
            // The two characters at positions 3..4 select the exclusion kind; anything unmatched becomes Unknown
            return if (exclusionCode != null) {
                // Only IllegalStateException is absorbed here; other exceptions from the parsers
                // or from the declaration reach the caller.
                try {
                    // Selectors are compared as exact strings, so "2" or " 2" never matches "02".
                    when (exclusionCode) {
                        "01" -> Exclusion.Type(
                            exclusion = HousingException.fromExclusionCode(
                                codeExclusion
                            )
                        )

                        "02" -> Exclusion.Rooms(
                            exclusion = ExclusionCode.from(
                                codeExclusion
                            ),
                            value = declaration.getTotalRooms()
                        )

                        "03" -> Exclusion.Location(
                            exclusion = LanriTix.fromCode(
                                codeExclusion
                            ),
                            town = declaration.location?.city,
                            zipCode = declaration.location?.zipCode,
                        )

                        "04" -> Exclusion.TeltaVio(
                            exclusion = HousingInsuranceException.fromCode(
                                codeExclusion
                            )
                        )

                        "08" -> Exclusion.Usage(
                            exclusion = app.licence.exclusion.LanriTix.fromCode(
                                codeExclusion
                            )
                        )

                        "09" -> Exclusion.LargeRooms(
                            exclusion = HousingLargeRoomException.fromExclusionCode(
                                codeExclusion
                            ),
                            value = declaration.getTotalRooms()
                        )

                        "10" -> Exclusion.Lorladex(
                            exclusion = LorladexExclusion.forCode(
                                codeExclusion
                            ),
                            value = declaration.getTotalRooms()
                        )

                        // Code 11 has no typed exclusion
                        "11" -> null

                        "13" -> Exclusion.StudentBirthdate(
                            exclusion = StudentBirthdateExclusion.fromCode(
                                codeExclusion
                            )
                        )

                        else -> null
                    }
                } catch (e: IllegalStateException) {
                    null
                }
            } else {
                // The elvis operator after this branch covers this null, the catch result and
                // every null from the when, mapping all of them to Unknown.
                null
            } ?: Unknown(exclusion = UnknownExclusionError(code = codeExclusion))
        }
    }
}
