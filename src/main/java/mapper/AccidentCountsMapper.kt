/*
 * Builds ClaimsHistory values from a motorbike declaration, either from its car accident and theft
 * counts or from its own counts. The full-declaration methods copy the four counts across as they
 * are. The partial ones return null unless at least one count is set, so an unfilled form yields
 * no history instead of one holding four nulls.
 */
package mapper

import app.claims.ClaimsHistory
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialMotorbikeDeclarationDto

object AccidentCountsMapper {
    fun toCarCounts(declaration: MotorbikeDeclarationDto): ClaimsHistory =
        declaration.run {
            // The arguments are positional, so their order must match the ClaimsHistory
            // constructor: personal, non-responsible material, responsible material, thefts.
            ClaimsHistory(
                numberOfCarPersonalAccidents,
                numberOfCarNonResponsibleMaterialAccidents,
                numberOfCarResponsibleMaterialAccidents,
                numberOfCarThefts
            )
        }

    // null when none of the counts is set
    fun toPartialCarCounts(declaration: PartialMotorbikeDeclarationDto): ClaimsHistory? =
        declaration.run {
            // listOfNotNull drops the unset counts, and ifEmpty turns an empty list into null so
            // that let is skipped. For example, with only numberOfCarThefts = 2 the list has one
            // element, and the history gets 2 for thefts and null for the other three counts.
            listOfNotNull(
                numberOfCarPersonalAccidents,
                numberOfCarResponsibleMaterialAccidents,
                numberOfCarNonResponsibleMaterialAccidents,
                numberOfCarThefts
            ).ifEmpty { null }
                ?.let {
                    // The constructor takes non-responsible before responsible, unlike the check
                    // list above. The check ignores order, so only the order in this call matters.
                    ClaimsHistory(
                        numberOfCarPersonalAccidents,
                        numberOfCarNonResponsibleMaterialAccidents,
                        numberOfCarResponsibleMaterialAccidents,
                        numberOfCarThefts
                    )
                }
        }

    fun toCounts(declaration: MotorbikeDeclarationDto): ClaimsHistory =
        declaration.run {
            ClaimsHistory(
                numberOfPersonalAccidents,
                numberOfNonResponsibleMaterialAccidents,
                numberOfResponsibleMaterialAccidents,
                numberOfThefts
            )
        }

    // null when none of the counts is set
    fun toPartialCounts(declaration: PartialMotorbikeDeclarationDto): ClaimsHistory? =
        declaration.run {
            // This is the same emptiness check as the car version, applied to the declaration's
            // own counts.
            listOfNotNull(
                numberOfPersonalAccidents,
                numberOfResponsibleMaterialAccidents,
                numberOfNonResponsibleMaterialAccidents,
                numberOfThefts
            ).ifEmpty { null }
                ?.let {
                    ClaimsHistory(
                        numberOfPersonalAccidents,
                        numberOfNonResponsibleMaterialAccidents,
                        numberOfResponsibleMaterialAccidents,
                        numberOfThefts
                    )
                }
        }
}
