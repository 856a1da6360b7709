/*
 * Maps full and partial car-claims declarations into CarClaimsEntity. The full mapper turns four
 * nullable counts into zero. The partial mapper copies every count as it is and returns null when
 * all eight are absent.
 */
package mapper

import car.claims.CarClaimsEntity
import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto

object CarDeclarationMapper {
    /**
     * Material and personal responsible accidents, broken glass and thefts pass straight through.
     * Only the not-responsible, fire and other-claims counts fall back to 0.
     */
    fun toCarDeclaration(from: CarDeclarationDto): CarClaimsEntity {
        return CarClaimsEntity(
            materialResponsible = from.numberOfMaterialAccidents,
            corporalResponsible = from.numberOfPersonalAccidents,
            materialNotResponsible = from.numberOfNotResponsibleMaterialAccidents ?: 0,
            corporalNotResponsible = from.numberOfNotResponsiblePersonalAccidents ?: 0,
            brokenGlass = from.numberOfBrokenGlassAccidents,
            theft = from.numberOfThefts,
            fire = from.numberOfFireAccidents ?: 0,
            otherDamage = from.numberOfOtherClaims ?: 0,
        )
    }

    /**
     * listOfNotNull only tests whether any count is present. For example, a declaration with just
     * numberOfThefts = 2 gives a one-element list, so an entity is built with theft = 2 and the
     * other seven fields null.
     */
    fun toPartialCarDeclaration(declaration: PartialCarDeclarationDto): CarClaimsEntity? = listOfNotNull(
        declaration.numberOfMaterialAccidents,
        declaration.numberOfPersonalAccidents,
        declaration.numberOfNotResponsibleMaterialAccidents,
        declaration.numberOfNotResponsiblePersonalAccidents,
        declaration.numberOfBrokenGlassAccidents,
        declaration.numberOfThefts,
        declaration.numberOfFireAccidents,
        declaration.numberOfOtherClaims,
    ).takeUnless { it.isEmpty() }?.let {
        // Unlike toCarDeclaration, this never substitutes 0, so a missing count stays null in the
        // entity.
        CarClaimsEntity(
            materialResponsible = declaration.numberOfMaterialAccidents,
            corporalResponsible = declaration.numberOfPersonalAccidents,
            materialNotResponsible = declaration.numberOfNotResponsibleMaterialAccidents,
            corporalNotResponsible = declaration.numberOfNotResponsiblePersonalAccidents,
            brokenGlass = declaration.numberOfBrokenGlassAccidents,
            theft = declaration.numberOfThefts,
            fire = declaration.numberOfFireAccidents,
            otherDamage = declaration.numberOfOtherClaims,
        )
    }
}
